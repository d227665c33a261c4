package com.teltevik.jgkz.ui;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.api.ResponseTemplateList;
import com.teltevik.jgkz.base.LazyBaseFragment;
import com.teltevik.jgkz.bean.CleanMsgBean;
import com.teltevik.jgkz.bean.MsgReceivedBean;
import com.teltevik.jgkz.bean.UserMsgBean;
import com.teltevik.jgkz.cim.CIMEventListener;
import com.teltevik.jgkz.cim.CIMListenerManager;
import com.teltevik.jgkz.cim.model.Message;
import com.teltevik.jgkz.cim.model.ReplyBody;
import com.teltevik.jgkz.cim.model.SentBody;
import com.teltevik.jgkz.databinding.BbjgFgMsgBinding;
import com.teltevik.jgkz.ui.chat.ChatActivity;
import com.teltevik.jgkz.ui.chat.ComplaintListActivity;
import com.teltevik.jgkz.ui.msg.MsgAdapter;
import com.teltevik.jgkz.ui.msg.SystemNotificationActivity;
import com.teltevik.jgkz.ui.position.ChoiceListActivity;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.LogUtils;
import com.teltevik.jgkz.widget.dialog.ConfirmDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParseException;

import java.util.List;


import org.jetbrains.annotations.NotNull;

import com.teltevik.jgkz.listener.ConfirmListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import com.google.gson.Gson;

/**
 * 消息界面
 */
public class MsgFragment extends LazyBaseFragment<BbjgFgMsgBinding> implements View.OnClickListener, CIMEventListener {
    private boolean resumedOnce = false;
    /**
     * 是否在前台
     */
    boolean resumed;
    UserMsgBean systemMsg, serviceMsg;
    MsgAdapter adapter;
    TextView serviceUnreadView, systemUnreadView;
    /**
     * 提示
     */
    View notificationTip;

    @Override
    public int getEventDispatchOrder() {
        return 0;
    }

    private void updateNotificationTip() {
        try {
            if (notificationTip != null) {
                boolean areNotificationsEnabled = NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled();
                LogUtils.logEvent("onReplyReceived", "areNotificationsEnabled===" + areNotificationsEnabled);
                if (areNotificationsEnabled) {
                    notificationTip.setVisibility(View.GONE);
                } else {
                    notificationTip.setVisibility(View.VISIBLE);
                }
            }
        } catch (IllegalStateException e) {
        }
    }

    long lastSendTime = -1;

    private void handleIncomingMessage(MsgReceivedBean msg) {
        if (adapter == null || !isVisible || !resumed) {
            return;
        }
        LogUtils.logEvent("onReplyReceived", "msg=add");
        if (lastSendTime == msg.getSendTime()) {
            return;
        }
        lastSendTime = msg.getSendTime();
        boolean added = false;
        String sessionId = msg.getSessionId();
        List<UserMsgBean> data = adapter.getData();
        int index = -1;
        if (data != null && !data.isEmpty()) {
            UserMsgBean bean;
            for (int i = 0; i < data.size(); i++) {
                bean = data.get(i);
                if (bean.getSessionType() == 2) {
                    index = i;
                }
                if (sessionId.equals(bean.getId())) {
                    bean.setLastTime(msg.getSendTime());
                    bean.setUnRead(bean.getUnRead() + 1);
                    bean.setLastContent(formatContentPreview(msg.getContent()));
                    adapter.notifyDataSetChanged();
                    added = true;
                    break;
                }
            }
        }
        if (!added) {
            UserMsgBean bean = new UserMsgBean();
            bean.setIco(msg.getSendIco());
            bean.setSessionType(msg.getSessionType());
            bean.setId(sessionId);
            bean.setTruename(msg.getSenderName());
            bean.setLastContent(formatContentPreview(msg.getLastContent()));
            bean.setLastTime(msg.getSendTime());
            bean.setUnRead(1);
            if (index > -1) {
                try {
                    adapter.addData(index, bean);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onMessageReceived(final Message message) {
        //收到消息（action为msg的消息）
        LogUtils.logEvent("onReplyReceived", "msg==" + isVisible + resumed);
        if (message == null) {
            return;
        }
        LogUtils.logEvent("onReplyReceived", "msg=onMessage=" + new Gson().toJson(message));
        if ("msg".equals(message.getAction()) && !TextUtils.isEmpty(message.getExtra())) {
            MsgReceivedBean msg = null;
            try {
                msg = new Gson().fromJson(message.getExtra(), MsgReceivedBean.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
            if (msg == null) {
                return;
            }
            if (msg.getSessionType() == 2) {
                handleIncomingMessage(msg);
            }
        }
    }

    @Override
    public void onReplyReceived(final ReplyBody reply) {
    }

    @Override
    public void onSendFinished(@NonNull SentBody sentBody) {
    }

    @Override
    public void onConnectFinished(boolean hasLogined) {

    }

    @Override
    public void onConnectFailed() {

    }

    @Override
    public void onConnectionClosed() {

    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new MsgAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onSessionItemClick(adapter, view, position));
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.bbjg_ac_msg_listview_items, null);
        headerView.findViewById(R.id.ll_complaints).setOnClickListener(this);
        headerView.findViewById(R.id.ll_notification).setOnClickListener(this);
        headerView.findViewById(R.id.ll_pick).setOnClickListener(this);
        notificationTip = headerView.findViewById(R.id.cl_notification_tip);
        headerView.findViewById(R.id.tv_notification_tip).setOnClickListener(view -> onTipClick(view));
        serviceUnreadView = headerView.findViewById(R.id.service_unread);
        systemUnreadView = headerView.findViewById(R.id.system_unread);
        adapter.addHeaderView(headerView);
        isPrepared = true;
        setListener();
        CIMListenerManager.registerMessageListener(this);
    }

    private void onTipClick(View view) {
        AppJumpHelper.openNotificationSettings(requireActivity());
    }

    private void updateSessionList(List<UserMsgBean> data) {
        if (data != null && data.size() > 0) {
            UserMsgBean bean;
            for (int i = 0; i < data.size(); ) {
                bean = data.get(i);
                int sessionType = bean.getSessionType();
                if (sessionType == 1) {
                    systemMsg = bean;
                    data.remove(i);
                } else if (sessionType == 3) {
                    serviceMsg = bean;
                    data.remove(i);
                } else if (sessionType == 12 || sessionType == 4) {
                    data.remove(i);
                } else {
                    i++;
                }
            }
        }
        if (systemUnreadView != null && serviceUnreadView != null) {
            if (systemMsg != null && systemMsg.getUnRead() > 0) {
                systemUnreadView.setText(systemMsg.getUnRead() + "");
                systemUnreadView.setVisibility(View.VISIBLE);
            } else {
                systemUnreadView.setVisibility(View.GONE);
            }
            if (serviceMsg != null && serviceMsg.getUnRead() > 0) {
                serviceUnreadView.setText(serviceMsg.getUnRead() + "");
                serviceUnreadView.setVisibility(View.VISIBLE);
            } else {
                serviceUnreadView.setVisibility(View.GONE);
            }
        }
        adapter.setNewData(data);
    }

    private String formatContentPreview(String content) {
        if (!TextUtils.isEmpty(content)) {
            if (content.indexOf(".jpg") > -1 || content.indexOf(".png") > -1) {
                return "【图片】";
            } else if (content.indexOf(".mp4") > -1) {
                return "【视频】";
            }
        }
        return content;
    }

    private void onSessionItemClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
        if (CommonUtils.checkLogin(getActivity())) {
            UserMsgBean item = this.adapter.getItem(position);
            if (item != null && item.getSessionType() == 2) {//聊天界面
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra(Constants.intentSessionId, item.getId());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_notification) {
            if (systemMsg != null) {
                Intent intent = new Intent(getActivity(), SystemNotificationActivity.class);
                intent.putExtra(Constants.intentSessionId, systemMsg.getId());
                startActivity(intent);
            }
        } else if (view.getId() == R.id.ll_complaints) {//投诉
            startActivity(new Intent(getActivity(), ComplaintListActivity.class));
        } else if (view.getId() == R.id.ll_pick) {//评选
            startActivity(new Intent(getActivity(), ChoiceListActivity.class));
        }
    }

    private void setListener() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                if (CommonUtils.hasToken()) {
                    loadSessions();
                }
            }
        });
        binding.tvReadAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ConfirmDialog(MsgFragment.this.requireActivity()).setHeading("标为已读提示").setContent("将所有消息标记为已读？").setListener(new ConfirmListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void sure() {
                        markAllRead();
                    }
                }).show();
            }
        });
    }

    /**
     * 清空未读数量
     */
    public void markAllRead() {
        String agentString = CommonUtils.buildAgentString();
        String signature = CommonUtils.buildSignature(null, "/im/clearUnRead", agentString);
        ApiBase.getHttpService().clearUnRead(signature, agentString).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<ResponseTemplate>() {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable ex) {

            }

            @Override
            public void onNetWorkError() {
                super.onNetWorkError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            @Override
            public void onNext(ResponseTemplate t) {
                EventBus.getDefault().post(new CleanMsgBean());
                loadSessions();
            }
        });
    }

    public void dismiss() {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh();
        }
    }

    public void loadSessions() {
        String agentString = CommonUtils.buildAgentString();
        String signature = CommonUtils.buildSignature(null, ApiUrl.IM_QUERY_SESSIONS, agentString);
        ApiBase.getHttpService().querySessions(signature, agentString).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<ResponseTemplateList<UserMsgBean>>() {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable ex) {
                dismiss();
            }

            @Override
            public void onNetWorkError() {
                super.onNetWorkError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            @Override
            public void onNext(ResponseTemplateList<UserMsgBean> t) {
                dismiss();
                updateSessionList(t.getData());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible) {
            if (CommonUtils.hasToken()) {
                loadSessions();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumedOnce) {
            lazyLoad();
        }
        resumedOnce = true;
        resumed = true;
        updateNotificationTip();
    }

}
