package com.teltevik.jgkz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.api.ResponseTemplateList;
import com.teltevik.jgkz.base.LazyBaseFragment;
import com.teltevik.jgkz.bean.AdBean;
import com.teltevik.jgkz.bean.FootBean;
import com.teltevik.jgkz.bean.JobBean;
import com.teltevik.jgkz.bean.JobHomeBean;
import com.teltevik.jgkz.bean.UserCenterBean;
import com.teltevik.jgkz.databinding.BbjgFgMyBinding;
import com.teltevik.jgkz.ui.find.BannerImageLoader;
import com.teltevik.jgkz.ui.person.CollectionActivity;
import com.teltevik.jgkz.ui.person.FollowActivity;
import com.teltevik.jgkz.ui.person.FootPrintActivity;
import com.teltevik.jgkz.ui.person.PersonSetActivity;
import com.teltevik.jgkz.ui.position.ChangeRoleActivity;
import com.teltevik.jgkz.ui.position.PositionAdapter;
import com.teltevik.jgkz.ui.position.PositionListActivity;
import com.teltevik.jgkz.ui.vita.VitaStepOneActivity;
import com.teltevik.jgkz.utils.AdUtil;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.teltevik.jgkz.utils.MediaUtils;
import com.teltevik.jgkz.widget.AdMorePopup;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.youth.banner.Transformer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import com.teltevik.jgkz.R;

/**
 * 个人中心
 */
public class MeFragment extends LazyBaseFragment<BbjgFgMyBinding> implements View.OnClickListener {

    PositionAdapter positionAdapter = null;
    List<JobBean> jobs = null;
    List<AdBean> ads = null;

    /** 更新未读消息数量角标 */
    private void updateUnreadBadge(int count) {
        if (binding == null) return;
        if (count > 0) {
            binding.unreadBadge.setVisibility(View.VISIBLE);
            String text = count > 9 ? "9+" : String.valueOf(count);
            binding.unreadBadge.setText(text);
        } else {
            binding.unreadBadge.setVisibility(View.GONE);
        }
    }

    /** 刷新 收藏/足迹/关注 数量显示 */
    private void showFootCounts(FootBean footBean) {
        if (footBean == null || binding == null) return;
        binding.collectCount.setText("" + footBean.getCollects());
        binding.footprintCount.setText("" + footBean.getLogs());
        binding.followCount.setText("" + footBean.getFollows());
    }

    /** 获取未读消息数 */
    private void queryUnreadCount() {
        if (!CommonUtils.hasToken()) return;
        String params = CommonUtils.buildAgentString();
        String key = CommonUtils.buildSignature(null, ApiUrl.IM_CUST_UNREAD, params);
        ApiBase.getHttpService().getCustUnread(key, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<Integer>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {}

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onNext(ResponseTemplate<Integer> response) {
                        updateUnreadBadge(response.data);
                    }
                });
    }

    /** 获取收藏/足迹/关注数量 */
    private void queryFootStats() {
        String params = CommonUtils.buildAgentString();
        String key = CommonUtils.buildSignature(null, ApiUrl.USER_CENTER_DATA2, params);
        ApiBase.getHttpService().getFoot(key, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<FootBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {}

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onNext(ResponseTemplate<FootBean> response) {
                        MeFragment.this.showFootCounts(response.getData());
                    }
                });
    }

    /** 打开职位列表页 */
    private void openPositionList(int type) {
        Intent intent = new Intent(getActivity(), PositionListActivity.class);
        intent.putExtra(Constants.intentType, type);
        startActivity(intent);
    }

    /** 配置广告轮播 */
    private void setupBanner() {
        binding.banner.setImageLoader(new BannerImageLoader());
        binding.banner.setBannerAnimation(Transformer.Default);
        binding.banner.setIndicatorGravity(17);
        binding.banner.setBannerStyle(1);
        binding.banner.setDelayTime(4000);
        binding.banner.setOnBannerListener(position -> {
            onBannerClick(position);
        });
        binding.adMoreButton.setOnClickListener(v -> {
            showAdMorePopup(v);
        });
    }

    /** 显示未登录状态 */
    private void showLoggedOutState() {
        binding.userName.setText("立即登录");
        binding.vitaProgress.setProgress(0);
        binding.vitaHint.setText("请尽快完善简历");
        binding.avatar.setImageResource(R.mipmap.bbjg_img_user_logo);
        binding.followCount.setText("0");
        binding.footprintCount.setText("0");
        binding.collectCount.setText("0");
    }

    /** 广告轮播点击 */
    private void onBannerClick(int position) {

        if (ads == null || position >= ads.size()) return;
        AdBean bean = ads.get(position);
        if (bean != null) {
            AppJumpHelper.openAd(requireActivity(), bean);
        }
    }

    /** 获取广告列表 */
    private void queryAdList() {

        String personCode = AdUtil.Companion.getPersonCode();
        if (TextUtils.isEmpty(personCode)) return;

        Map<String, String> params = new HashMap<>();
        params.put("id", personCode);

        ApiBase.getHttpService().queryAdList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplateList<AdBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {}

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onNext(ResponseTemplateList<AdBean> response) {
                        ads = response.getData();
                        if (ads != null && ads.size() > 0) {
                            binding.bannerLayout.setVisibility(View.VISIBLE);
                            binding.banner.startAutoPlay();
                            binding.banner.update(ads);
                        }
                    }
                });
    }

    /** 获取推荐职位 */
    private void queryRecommendJob() {

        Map<String, Object> params = new HashMap<>();
        params.put("poolId", "10114");
        params.put("shoped", "1");

        String agent = CommonUtils.buildAgentString();
        Map<String, String> encryptedParams = DesParamCrypto.buildEncryptedParams(params);
        String key = CommonUtils.buildSignature(encryptedParams, ApiUrl.JOB_SUB_QUERY_JOB, agent);

        ApiBase.getHttpService().queryJobList(key, agent, encryptedParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<JobHomeBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {}

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onNext(ResponseTemplate<JobHomeBean> response) {
                        MeFragment.this.updateJobList(response.data);
                    }
                });
    }

    /** 显示广告更多弹窗 */
    private void showAdMorePopup(View view) {
        AdMorePopup popup = new AdMorePopup(requireActivity(), i -> {
            binding.bannerLayout.setVisibility(View.GONE);
            binding.banner.stopAutoPlay();
            return null;
        });
        popup.showAsDropDown(view, 0, 0, Gravity.RIGHT);
    }

    /** 职位列表项点击 */
    private void onPositionItemClick(BaseQuickAdapter adapter, View view, int item) {
        JobBean bean = positionAdapter.getItem(item);
        if (bean != null) {
            AppJumpHelper.openJobDetail(requireActivity(), bean.getId());
        }
    }

    /** 刷新用户中心信息 */
    private void updateUserCenter(UserCenterBean data) {
        if (data == null) return;
        binding.userName.setText(data.getTruename());
        int stepStatus = data.getStepStatus();
        if (stepStatus > 0) {
            stepStatus += 30;
        }
        if (stepStatus > 100) {
            stepStatus = 100;
        }
        binding.vitaProgress.setProgress(stepStatus);
        binding.vitaHint.setText("完善简历");
        MediaUtils.loadCircleImage(getActivity(), data.getIco(), binding.avatar, 0);
    }

    /** 刷新职位列表 */
    private void updateJobList(JobHomeBean jobData) {
        if (jobData == null || jobData.getItems() == null) return;
        jobs = jobData.getItems();
        positionAdapter.setNewData(jobs);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        // 点击事件注册
        binding.positionType0Button.setOnClickListener(this);
        binding.positionType1Button.setOnClickListener(this);
        binding.positionType2Button.setOnClickListener(this);
        binding.positionType3Button.setOnClickListener(this);
        binding.collectCount.setOnClickListener(this);
        binding.footprintCount.setOnClickListener(this);
        binding.followCount.setOnClickListener(this);
        binding.settingsButton.setOnClickListener(this);
        binding.contactServiceButton.setOnClickListener(this);
        binding.userName.setOnClickListener(this);
        binding.avatar.setOnClickListener(this);
        binding.helpButton.setOnClickListener(this);
        binding.changeRoleButton.setOnClickListener(this);
        binding.vitaHint.setOnClickListener(this);
        binding.reportButton.setOnClickListener(this);
        binding.servicePageButton.setOnClickListener(this);

        // 职位列表
        positionAdapter = new PositionAdapter();
        binding.jobList.setLayoutManager(new LinearLayoutManager(requireActivity(),
                LinearLayoutManager.VERTICAL, false));
        binding.jobList.setAdapter(positionAdapter);
        positionAdapter.setOnItemClickListener((adapter, view, i) -> {
            onPositionItemClick(adapter, view, i);
        });

        isPrepared = true;
        setupBanner();
        lazyLoad();
    }


    /** 获取用户中心数据 */
    public void queryUserCenter() {
        String params = CommonUtils.buildAgentString();
        String key = CommonUtils.buildSignature(null, ApiUrl.USER_CENTER_DATA, params);
        ApiBase.getHttpService().getCenterData(key, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<UserCenterBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {}

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onNext(ResponseTemplate<UserCenterBean> response) {
                        updateUserCenter(response.data);
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) return;

        if (CommonUtils.hasToken()) {
            queryUserCenter();
            queryFootStats();
        } else {
            showLoggedOutState();
        }

        queryUnreadCount();

        if (jobs == null || jobs.isEmpty()) {
            queryRecommendJob();
        }
        if (ads == null || ads.isEmpty()) {
            queryAdList();
        }
    }

    @Override
    public void onClick(View v) {
	
		if(v.getId()==R.id.ll_person_set){
            startActivity(new Intent(getActivity(), PersonSetActivity.class));
			return;
		}
		if(v.getId()==R.id.help_button){
			Intent it = new Intent(getActivity(),CommonWebActivity.class);
			it.putExtra(Constants.intentTitle, "帮助中心");
			it.putExtra(Constants.intentWebUrl, "https://www.jobsite.example/public/help_user.html");
			startActivity(it);
			return;
		}
        // 需要登录权限检查（其余按钮）
        if (!CommonUtils.checkLogin(getActivity())) return;
        switch (v.getId()) {
            case R.id.position_type0_button:
                openPositionList(0);
                break;
            case R.id.rl_role_change:
                // 切换身份
                if (CommonUtils.hasToken()) {
                    Intent noLoginIntent = new Intent(getActivity(), ChangeRoleActivity.class);
                    startActivity(noLoginIntent);
                } else {
                    Intent noLoginIntent = new Intent(getActivity(), StartActivity.class);
                    startActivity(noLoginIntent);
                    getActivity().finish();
                }
                break;
            case R.id.collect_count:
                // 收藏
                startActivity(new Intent(getActivity(), CollectionActivity.class));
                break;
            case R.id.btn_phone:
                AppJumpHelper.openCustomerService(getActivity());
                break;
            case R.id.btn_invite:
                openPositionList(3);
                break;
            case R.id.follow_count:
                startActivity(new Intent(getActivity(), FollowActivity.class));
                break;
            case R.id.footprint_count:
                startActivity(new Intent(getActivity(), FootPrintActivity.class));
                break;
            case R.id.service_page_button:
                AppJumpHelper.openServicePage(requireActivity());
                break;
            case R.id.label_text:
                if (CommonUtils.checkLogin(requireActivity())) {
                    startActivity(new Intent(requireActivity(), ReportStoreActivity.class));
                }
                break;
            case R.id.btn_paipai:
                openPositionList(1);
                break;
            case R.id.position_type2_button:
                openPositionList(2);
                break;
            case R.id.iv_ico:
            case R.id.tv_user_name:
                if (CommonUtils.checkLogin(getActivity())) {
                    Intent vitaIntent = new Intent(getActivity(), VitaStepOneActivity.class);
                    startActivity(vitaIntent);
                }
                break;
            default:
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }
}
