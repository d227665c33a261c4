/*
 * Polls the server for a top message, posts each one that carries a session id to EventBus, and
 * schedules the next poll 60 seconds later. Scheduling goes through one main-looper handler, which
 * start creates and stop clears. scheduleNextPull does nothing while the handler is null, so
 * replies that arrive after stop schedule nothing. A per-day pair of preferences (the last pull
 * date and an ended flag) stops polling for the rest of the day once the server reports the
 * messages have ended, and is reset when the date changes.
 */
package com.teltevik.jgkz.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.bean.TopShowMsgBean;

import java.lang.ref.WeakReference;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SessionManager {
    /**
     * Shared by every call; null means polling is stopped or was never started.
     */
    public static ContextHandler handler;

    private static void requestTopMsg() {
        // Signs the agent string for the message path, fetches on an IO thread and handles the
        // reply on the main thread.
        String agentString = CommonUtils.buildAgentString();
        String sign = CommonUtils.buildSignature(null, "/sys/dailyPush/getMsg", agentString);
        ApiBase.getHttpService().getTopMsg(sign, agentString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<TopShowMsgBean>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // A 400 error stops polling, while any other server error retries in 60
                        // seconds. A network error schedules nothing, so polling then waits for
                        // the next start or scheduleNextPull call.
                        if (e.code != 400) {
                            scheduleNextPull(60);
                        }
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseTemplate<TopShowMsgBean> topShowMsgBeanResponseTemplate) {
                        TopShowMsgBean topShowMsgBean = topShowMsgBeanResponseTemplate.data;
                        // An ended value of 1 sets the day's flag, which scheduleNextPull checks
                        // until the date changes, and queues nothing further.
                        if (topShowMsgBean.getEnded() == 1) {
                            // 显示完毕
                            ShareDataStore.putIntPref("is_pull_null", 1);
                            return;
                        }
                        // Only a response with a session id is dispatched and reschedules. Any
                        // other response leaves nothing queued; onError schedules the next pull unless the session ended.
                        if (!TextUtils.isEmpty(topShowMsgBean.getSessionId())) {
                            dispatchMsg(topShowMsgBean);
                        }
                    }

                });
    }

    private static void pullTopMsg() {
        requestTopMsg();
    }

    private static void dispatchMsg(TopShowMsgBean msg) {
        // The message goes to every EventBus subscriber first; then the next pull is queued 60
        // seconds out.
        EventBus.getDefault().post(msg);
        scheduleNextPull(60);
    }

    /**
     * 创建下一次拉取定时任务
     */
    public static void scheduleNextPull(int delay) {
        // With no handler, no pull is queued.
        if (handler == null) return;

        // pull_time holds the day of the last scheduling in DateUtils.dateFormatDay form. On the
        // same day, a set is_pull_null flag blocks scheduling; on a new day the date is stored and
        // the flag cleared, so polling resumes.
        String pullDay = ShareDataStore.getStringPref("pull_time", "");
        String currentDate = DateUtils.formatTimestamp(System.currentTimeMillis(), DateUtils.dateFormatDay);
        if (currentDate.equals(pullDay)) {
            // 表示当天服务端不存在一条消息 下次定时任务不做处理
            int isPullNull = ShareDataStore.getIntPref("is_pull_null", 0);
            if (isPullNull == 1) {
                return;
            }
        } else {
            ShareDataStore.putStringPref("pull_time", currentDate);
            ShareDataStore.putIntPref("is_pull_null", 0);
        }

        // Clearing every pending callback first keeps at most one pull queued. The delay is in
        // seconds, so 60 becomes 60000 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> pullTopMsg(), delay * 1000);
    }

    /**
     * The handler is created only on the first start, so a later start keeps the first context.
     * interval is the first delay, in seconds.
     */
    public static void start(Context context, int interval) {
        if (handler == null) {
            handler = new ContextHandler(context);
        }
        scheduleNextPull(interval);
    }

    public static void stop() {
        // Clearing the handler also turns any reply still in flight into a no-op, since
        // scheduleNextPull returns when the handler is null.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Bound to the main looper, so queued pulls run on the main thread; it holds the context only
     * through a weak reference, so the handler does not keep the context alive.
     */
    private static class ContextHandler extends Handler {
        private final WeakReference<Context> contextRef;

        public ContextHandler(Context ctx) {
            super(Looper.getMainLooper());
            this.contextRef = new WeakReference<>(ctx);
        }

        @Override
        public void handleMessage(Message msg) {
            // Pulls queued with postDelayed run as Runnables and do not pass through this method.
            Context ctx = contextRef.get();
        }
    }
}
