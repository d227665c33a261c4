package com.teltevik.jgkz.store;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.base.HomeTabsActivity;
import com.teltevik.jgkz.bean.CandidatePageEvent;
import com.teltevik.jgkz.bean.ClosePage;
import com.teltevik.jgkz.bean.ImPortBean;
import com.teltevik.jgkz.bean.LoginOutEvent;
import com.teltevik.jgkz.bean.PageEvent;
import com.teltevik.jgkz.cim.CIMPushManager;
import com.teltevik.jgkz.databinding.BbjgAcMainStoreBinding;
import com.teltevik.jgkz.store.adapter.HomeVPAdapter;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.DesParamCrypto;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Employer home: 候选人 / 职位 / 发布 / 消息 / 我的 (store.adapter.HomeVPAdapter) with the bottom bar.
 * With the extra Constants.intentConnectIm it connects the IM client itself, as the login screens
 * do for applicants.
 */
public class StorePageActivity extends HomeTabsActivity<BbjgAcMainStoreBinding> {

    public static final int PAGE_CANDIDATE = 0;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        binding.viewPager.setAdapter(new HomeVPAdapter(getSupportFragmentManager()));
        setUpTabs(binding.viewPager,
                new View[]{binding.firstLinearLayout, binding.secondLinearLayout, binding.thirdLinearLayout,
                        binding.firstRelativeLayout, binding.secondRelativeLayout},
                // the image and text inside each of the tabs above
                new ImageView[]{binding.firstImage, binding.secondImage, binding.fifthImage,
                        binding.thirdImage, binding.fourthImage},
                new TextView[]{binding.firstText, binding.secondText, binding.fifthText,
                        binding.thirdText, binding.fourthText},
                binding.firstShapeText);
        binding.secondShapeText.setVisibility(View.GONE);
        selectTab(PAGE_CANDIDATE);

        if (getIntent().getBooleanExtra(Constants.intentConnectIm, false)) {
            queryImServer();
        }
    }

    //获取IM服务器地址，然后连接
    private void queryImServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        String agent = CommonUtils.buildAgentString();
        Map<String, String> desParams = DesParamCrypto.buildEncryptedParams(params);
        String sign = CommonUtils.buildSignature(desParams, ApiUrl.IM_QUERY_SERVER, agent);
        ApiBase.getHttpService().queryImserverList(sign, agent, desParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<List<ImPortBean>>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        showMessage(throwable.message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onNext(ResponseTemplate<List<ImPortBean>> response) {
                        List<ImPortBean> list = response.data;
                        if (list != null && !list.isEmpty()) {
                            CIMPushManager.connect(StorePageActivity.this, list.get(0).getHost(), list.get(0).getPort());
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCandidatePage(CandidatePageEvent event) {
        showPage(PAGE_CANDIDATE);
        Object fragment = binding.viewPager.getAdapter() == null ? null
                : ((HomeVPAdapter) binding.viewPager.getAdapter()).getItem(PAGE_CANDIDATE);
        if (fragment instanceof CandidateHomeFragment && ((CandidateHomeFragment) fragment).binding != null) {
            ((CandidateHomeFragment) fragment).setCurrentPage(event.getTab());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageEvent(PageEvent event) {
        showPage(event.getPage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePage(ClosePage closePage) {
        if (closePage.getType() == 3) {
            // 退出登录或切换身份
            finish();
        } else if (closePage.getType() == 0) {
            // 发布成功后“返回首页”
            showPage(PAGE_CANDIDATE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOut(LoginOutEvent event) {
        // 登录失效：断开IM，重新登录
        CIMPushManager.stop(this);
        AppJumpHelper.startLoginIfAllowed(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
