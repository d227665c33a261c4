/*
 * Base activity that builds its view binding from the subclass's type argument and sets it as the
 * content view. It then applies an ImmersionBar status bar style and hands off to
 * initAllMembersView. From its first onResume until onDestroy it is registered on the default
 * EventBus. It shows TopShowMsgBean events as a top popup, with isTopView limiting this to the
 * window between onResume and onPause. It owns one LoadingDialog and a CompositeDisposable, and
 * both are torn down in onDestroy.
 */
package com.teltevik.jgkz.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.bean.TopShowMsgBean;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.widget.LoadingDialog;
import com.teltevik.jgkz.widget.TopMsgPopup;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ConcurrentModificationException;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends ViewBinding> extends FragmentActivity {

    public T binding;
    public LoadingDialog loadDialog;
    public CompositeDisposable disposables = new CompositeDisposable();
    public ImmersionBar mImmersionBar;
    /**
     * Style code passed to setmImmersionBar at the end of onCreate. The default, 1086, falls into
     * the white-bar branch. A subclass can change it in initAllMembersView, because setCommonView
     * runs after that.
     */
    public int immersionBartype = 1086;
    public boolean isTopView = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Precondition: the subclass is declared as Foo extends BaseActivity<FooBinding>, so type
        // argument 0 is the binding class. Its static inflate(LayoutInflater) is then invoked with
        // a null receiver. On a reflection failure the exception is only printed.
        Type type = getClass().getGenericSuperclass();

        if (type instanceof ParameterizedType) {
            // 通过反射获取ViewBinding实现类中的inflate
            try {
                Class<T> clazz = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
                Method method = clazz.getMethod("inflate", LayoutInflater.class);
                binding = (T) method.invoke(null, getLayoutInflater());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        setContentView(binding.getRoot());

        // 沉浸式
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }

        initAllMembersView(savedInstanceState);
        setCommonView();
    }

    private void setCommonView() {
        // top bar 状态栏修改
        setmImmersionBar(immersionBartype);
    }

    /**
     * The popup is anchored to the binding root, so it needs the binding and is only called while
     * it is set.
     */
    private void showTopMsg(TopShowMsgBean topShowMsgBean) {
        TopMsgPopup topMsgPopup = new TopMsgPopup(BaseActivity.this, topShowMsgBean);
        topMsgPopup.showAtLocation(binding.getRoot(), Gravity.TOP, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        dismiss();
        binding = null;
        mImmersionBar = null;
        try {
            // Disposal stops pending subscriptions from delivering into a torn-down activity. A
            // ConcurrentModificationException raised during disposal is printed rather than
            // propagated.
            if (disposables != null) disposables.dispose();
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }
        disposables = null;
    }

    /**
     * Runs on the UI thread, so it can be called from worker threads. The dialog is dismissed only
     * if its owning activity is this one or is not destroyed. The reference is cleared in every
     * case, so the next showLoading builds a fresh dialog.
     */
    public void dismiss() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (null != loadDialog) {
                        if (loadDialog.isShowing()) {
                            Context baseContext = ((ContextWrapper) loadDialog.getContext()).getBaseContext();
                            if (baseContext instanceof Activity) {
                                if (baseContext == BaseActivity.this || !((Activity) baseContext).isDestroyed()) {
                                    loadDialog.dismiss();
                                }
                            } else {
                                loadDialog.dismiss();
                            }
                        }
                        loadDialog = null;
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        // While paused, incoming top messages are dropped rather than queued.
        isTopView = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // the top message (getEventBusData) reaches the screen on top; subclasses may have registered already
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        isTopView = true;
    }

    protected abstract void initAllMembersView(Bundle savedInstanceState);

    /**
     * MAIN delivery puts the event on the UI thread, so the popup can be shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusData(TopShowMsgBean topShowMsgBean) {
        if (isTopView) {
            showTopMsg(topShowMsgBean);
        }
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        //设置共同沉浸式样式
        try {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * -1 and 1088 leave the bar unchanged. 1091 makes it transparent, with dark icons and content
     * drawn underneath it. Every other value, including the default 1086, gives a white bar with
     * dark icons and content laid out below it. Nothing happens before initImmersionBar has set
     * mImmersionBar.
     */
    public void setmImmersionBar(int _immersionBartype) {
        if (mImmersionBar != null) {
            if (_immersionBartype != -1) {
                // 1091: 透明状态栏；1088: 不修改；其余: 白色状态栏
                if (_immersionBartype == 1091) {
                    mImmersionBar.statusBarColor(android.R.color.transparent)
                            .statusBarDarkFont(true, 0.2f)
                            .fitsSystemWindows(false)
                            .init();
                } else if (_immersionBartype != 1088) {
                    mImmersionBar.statusBarColor(R.color.colorWhite)
                            .statusBarDarkFont(true, 0.2f)
                            .fitsSystemWindows(true)
                            .init();
                }
            }
        }
    }

    /**
     * A single dialog is created once and reused. Showing is skipped while the activity is
     * finishing.
     */
    public void showLoading() {
        if (null == loadDialog) {
            loadDialog = new LoadingDialog(this);
        }
        if (!loadDialog.isShowing()) {
            if (!isFinishing()) {
                loadDialog.show();
            }
        }
    }

    public void showMessage(String msg) {
        CommonUtils.showToast(msg);
    }

}
