/*
 * Shows the store user's personal center and routes taps to related screens. fetchStoreCenter
 * makes a signed request whose result goes to showUserCenter, which fills name, avatar,
 * verification badge, form counts, review status and balance figures, hiding panels that would
 * only show zeros. The loaded bean is kept in userCenter so onClick can choose a destination from
 * the verification state. lazyLoad triggers the fetch only once the views are bound and the
 * fragment is visible; it is called after setup and again on every resume.
 */
package com.teltevik.jgkz.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.base.LazyBaseFragment;
import com.teltevik.jgkz.bean.UserCenterBean;
import com.teltevik.jgkz.bean.UserCountBean;
import com.teltevik.jgkz.databinding.BbjgFgHomeMeBinding;
import com.teltevik.jgkz.store.identy.IdentyModeActivity;
import com.teltevik.jgkz.store.person.PersonSetActivity;
import com.teltevik.jgkz.ui.position.ChangeRoleActivity;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.MediaUtils;
import com.teltevik.jgkz.utils.MoneyUtils;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MeHomeFragment extends LazyBaseFragment<BbjgFgHomeMeBinding> implements View.OnClickListener {

    /**
     * Last loaded center data; set to null when a response carries no data, and read by onClick.
     */
    UserCenterBean userCenter;

    private void showUserCenter(UserCenterBean userCenterBean) {
        // Stored before the null check, so an empty response also resets the state that onClick
        // reads.
        this.userCenter = userCenterBean;
        if (userCenterBean != null) {
            binding.textBoldStyle4.setText(userCenterBean.getTruename());
            MediaUtils.loadImageWithPlaceholder(getActivity(),
                    userCenterBean.getIco(), binding.imageView4, R.mipmap.icon_ld_user);
            // The badge only shows for verified users; getRealCmped() == 1 selects the company
            // icon and text, any other value the personal ones.
            if (userCenterBean.getRealNamed() == 1) {
                binding.linearLayout2.setVisibility(View.VISIBLE);
                if (userCenterBean.getRealCmped() == 1) {
                    binding.imageView3.setImageResource(R.mipmap.me_job_create_icon);
                    binding.textView8.setText("企业认证");
                } else {
                    binding.imageView3.setImageResource(R.mipmap.me_job_purson_icon);
                    binding.textView8.setText("个人认证");
                }
            } else {
                binding.linearLayout2.setVisibility(View.GONE);
            }

            UserCountBean userCountBean = userCenterBean.getFormDto();
            // The counts panel shows when any of the three counts is positive, for example today
            // 2, yesterday 0, balance 0.
            if (userCountBean != null && (userCountBean.getTodayForms() > 0
                    || userCountBean.getYesterdayForms() > 0 || userCountBean.getBalForms() > 0)) {
                binding.linearLayout.setVisibility(View.VISIBLE);
                binding.textView4.setText(String.valueOf(userCountBean.getBalForms()));
                binding.textView6.setText(String.valueOf(userCountBean.getTodayForms()));
                binding.textView11.setText(String.valueOf(userCountBean.getYesterdayForms()));
                // Uses <=, so equal counts also show textView10: with balance 3 and yesterday 5 it
                // shows, with balance 6 and yesterday 5 it hides, and with both 0 while today is 2
                // it shows.
                if (userCountBean.getBalForms() <= userCountBean.getYesterdayForms()) {
                    binding.textView10.setVisibility(View.VISIBLE);
                } else {
                    binding.textView10.setVisibility(View.GONE);
                }
            } else {
                binding.linearLayout.setVisibility(View.GONE);
                binding.textView10.setVisibility(View.GONE);
            }


            int subStatus = userCenterBean.getSubStatus();
            //状态信息 1-审核中，3-认证失败，4-需补充认证
            if (subStatus == 3 || subStatus == 1 || subStatus == 4) {
                if (subStatus == 1) {
                    binding.shapeTextView2.setText("审核中");
                } else if (subStatus == 3) {
                    binding.shapeTextView2.setText("认证失败");
                } else if (subStatus == 4) {
                    binding.shapeTextView2.setText("请补充认证");
                }

                binding.shapeTextView2.setVisibility(View.VISIBLE);
            } else {
                binding.shapeTextView2.setVisibility(View.GONE);
            }

            // The balance field is passed through MoneyUtils.centsToYuanLong before display, and
            // the result is reused in the zero check below.
            String balance = MoneyUtils.centsToYuanLong(userCenterBean.getUserPointDto().getBalance());
            binding.textBoldStyle2.setText(balance);
            binding.textBoldStyle3.setText(userCenterBean.getRefreshTimes());
            binding.textBoldStyle.setText(userCenterBean.getJobs());
            // The panel hides only when all three strings equal "0" exactly; a null or differently
            // formatted value keeps it visible.
            if ("0".equals(balance)
                    && "0".equals(userCenterBean.getRefreshTimes())
                    && "0".equals(userCenterBean.getJobs())) {
                binding.linearLayout3.setVisibility(View.GONE);
            } else {
                binding.linearLayout3.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * 获取个人中心数据
     */
    public void fetchStoreCenter() {
        // Same signing scheme as the other requests: a timestamp plus a signature over the
        // endpoint path and that timestamp.
        String timestamp = CommonUtils.buildAgentString();
        String sign = CommonUtils.buildSignature(null, ApiUrl.USER_CENTER_STORE, timestamp);
        ApiBase.getHttpService().getStoreCenterData(sign, timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((new MySubscriber<ResponseTemplate<UserCenterBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Added to the base class's disposables so the request can be cancelled
                        // together with the fragment's other subscriptions.
                        if (disposables != null) {
                            disposables.add(d);
                        }

                    }

                    @Override
                    public void onNext(@NotNull ResponseTemplate<UserCenterBean> templates) {
                        UserCenterBean tabBarItem = templates.getData();
                        // The data may be null, which showUserCenter handles by only clearing
                        // userCenter.
                        showUserCenter(tabBarItem);
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    // No UI change on a parsed error; the views keep their previous values.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }
                }));
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        binding.imageView2.setOnClickListener(this);
        binding.imageView4.setOnClickListener(this);
        binding.textView.setOnClickListener(this);
        binding.textView2.setOnClickListener(this);
        binding.relativeLayout2.setOnClickListener(this);
        binding.relativeLayout.setOnClickListener(this);
        binding.imageView.setOnClickListener(this);
        binding.textView3.setOnClickListener(this);
        // Set before lazyLoad so the call below can go through when the fragment is already
        // visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Both flags are needed: setup must be finished so the binding exists, and the fragment
        // must be visible so hidden tabs do not fetch.
        if (!isPrepared || !isVisible) {
            return;
        }
        // Runs on every qualifying call, so each resume while visible fetches fresh data.
        fetchStoreCenter();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_protsit_pay) {
            AppJumpHelper.openMemberPackage(getActivity(), 0);
        } else if (id == R.id.ll_user_info) {
            // Verified users go to the real-name page; unverified users, or a click before any
            // data has loaded, go to the settings screen.
            if (userCenter != null && userCenter.getRealNamed() == 1) {
                AppJumpHelper.openPersonRealName(getActivity(), 0);
            } else {
                startActivity(new Intent(getActivity(), PersonSetActivity.class));
            }
        } else if (id == R.id.rl_role_change) {
            startActivity(new Intent(getActivity(), ChangeRoleActivity.class));
        } else if (id == R.id.ll_person_set) {
            startActivity(new Intent(getActivity(), PersonSetActivity.class));
        } else if (id == R.id.ll_my_complain) {
            AppJumpHelper.openReportPage(getActivity());

        } else if (id == R.id.ll_help_center) {
            Intent intent01 = new Intent(getActivity(), CommonWebActivity.class);
            intent01.putExtra(Constants.intentTitle, "帮助中心");
            // Passing a direct URL makes CommonWebActivity load it at once instead of fetching the
            // help URL by page type.
            intent01.putExtra(Constants.intentWebUrl, "https://www.jobsite.example/public/help_mch.html");
            startActivity(intent01);
        } else if (id == R.id.btn_phone) {
            AppJumpHelper.openCustomerService(getActivity());

        } else if (id == R.id.rl_identy_auth) {
            startActivity(new Intent(getActivity(), IdentyModeActivity.class));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the center data each time the fragment resumes, through the same visibility
        // gate.
        lazyLoad();
    }
}
