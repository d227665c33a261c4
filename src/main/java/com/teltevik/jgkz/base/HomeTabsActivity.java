package com.teltevik.jgkz.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.bean.CleanMsgBean;
import com.teltevik.jgkz.utils.CommonUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A role's home (MainActivity, StorePageActivity): a pager with the bottom bar's tabs, the unread
 * count on the 消息 tab's badge, and "press back twice to leave".
 */
public abstract class HomeTabsActivity<T extends ViewBinding> extends BaseActivity<T> implements View.OnClickListener {

    private ViewPager pager;
    private View[] tabs;
    private ImageView[] tabImages;
    private TextView[] tabTexts;
    private TextView unreadBadge;
    private long lastBackTime = 0;

    /** Joins the pager to the tabs (each with its image and text, in page order) and the badge. */
    protected void setUpTabs(ViewPager pager, View[] tabs, ImageView[] tabImages, TextView[] tabTexts, TextView unreadBadge) {
        this.pager = pager;
        this.tabs = tabs;
        this.tabImages = tabImages;
        this.tabTexts = tabTexts;
        this.unreadBadge = unreadBadge;
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
        pager.setOffscreenPageLimit(tabs.length - 1);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        unreadBadge.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showPage(i);
                return;
            }
        }
    }

    protected void showPage(int position) {
        if (binding == null || position < 0 || position >= tabs.length) return;
        pager.setCurrentItem(position, false);
        selectTab(position);
    }

    protected void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            boolean selected = i == position;
            tabs[i].setSelected(selected);
            tabImages[i].setSelected(selected);
            tabTexts[i].setSelected(selected);
            tabTexts[i].setTextColor(selected ? 0xFF00B44E : 0xFF999999);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        queryUnreadCount();
    }

    /**
     * 未读消息数，显示在“消息”标签上
     */
    private void queryUnreadCount() {
        if (!CommonUtils.hasToken()) {
            showUnread(0);
            return;
        }
        String agent = CommonUtils.buildAgentString();
        String sign = CommonUtils.buildSignature(null, ApiUrl.IM_MSG_COUNT, agent);
        ApiBase.getHttpService().getUnreadMsgCount(sign, agent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<Integer>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onNext(ResponseTemplate<Integer> response) {
                        showUnread(response.data == null ? 0 : response.data);
                    }
                });
    }

    protected void showUnread(int count) {
        if (binding == null) return;
        if (count > 0) {
            unreadBadge.setText(count > 99 ? "99+" : String.valueOf(count));
            unreadBadge.setVisibility(View.VISIBLE);
        } else {
            unreadBadge.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCleanMsg(CleanMsgBean bean) {
        queryUnreadCount();
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        if (now - lastBackTime > 2000) {
            lastBackTime = now;
            showMessage("再按一次退出程序");
            return;
        }
        super.onBackPressed();
    }
}
