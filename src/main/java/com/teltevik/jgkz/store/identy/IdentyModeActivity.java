/*
 * Shows the store's two verification entries and their state. Each onResume reloads store-center
 * data, and showAuthStatus restyles the entries from the real-name flags and the sub-status.
 * onClick routes taps using the status field that the last response left behind. That field is the
 * only state shared between the network callback and the click handler, so a tap before any
 * response sees 0 and opens the company form.
 */
package com.teltevik.jgkz.store.identy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.base.BaseActivity;
import com.teltevik.jgkz.bean.UserCenterBean;
import com.teltevik.jgkz.databinding.BbjgAcIdentyModeBinding;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.CommonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IdentyModeActivity extends BaseActivity<BbjgAcIdentyModeBinding> implements View.OnClickListener {

    /**
     * Last sub-status from the server, 0 until a response arrives. Values 1, 3 and 4 send the
     * first entry to the review screen instead of the company form.
     */
    int status = 0;

    /**
     * Null data leaves every view untouched. The second entry is marked verified when realNamed is
     * 1; the first needs both realCmped and realNamed to be 1. The sub-status block runs last, so
     * it overrides the first entry's label and style. Example: realCmped 1, realNamed 1 and
     * subStatus 1 give the badge 审核中 and the label 去查看 on the first entry.
     */
    private void showAuthStatus(UserCenterBean data) {
        if (data != null) {
            if (data.getRealNamed() == 1) {
                binding.secondText.setText("已认证");
                binding.secondText.setBackgroundResource(R.drawable.bb_recharge_layer_bg_el);
                binding.secondText.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            if (data.getRealCmped() == 1 && data.getRealNamed() == 1) {
                binding.firstText.setText("已认证");
                binding.firstText.setBackgroundResource(R.drawable.bb_recharge_layer_bg_el);
                binding.firstText.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            status = data.getSubStatus();
            // Status 3 makes the badge visible but sets no text, so the badge keeps whatever text
            // it already had.
            if (status == 3 || status == 1 || status == 4) {
                binding.shapeText.setVisibility(View.VISIBLE);
                if (status == 1) {
                    binding.shapeText.setText("审核中");
                } else if (status == 4) {
                    binding.shapeText.setText("请补充认证");
                }
                binding.firstText.setText("去查看");
                binding.firstText.setBackgroundResource(R.drawable.bb_recharge_layer_bg_es);
                binding.firstText.setTextColor(getResources().getColor(R.color.white));
            } else {
                binding.shapeText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        immersionBartype = 1091;
        binding.linearLayout.setOnClickListener(this);
        binding.linearLayout.setOnClickListener(this);
        binding.secondShadowLayout.setOnClickListener(this);
        binding.firstShadowLayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once at creation fetches the state again each time the screen
        // returns to the foreground, for example after a verification screen closes.
        loadStoreCenter();
    }

    public void loadStoreCenter() {
        String ua = CommonUtils.buildAgentString();
        // The signature covers no parameters, only the endpoint path and the same agent string
        // sent with the request.
        String sign = CommonUtils.buildSignature(null, ApiUrl.USER_CENTER_STORE, ua);
        ApiBase.getHttpService().getStoreCenterData(sign, ua)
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

                    // Server and parse errors are ignored, so the entries keep their previous look
                    // and status keeps its last value.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onNext(ResponseTemplate<UserCenterBean> data) {
                        showAuthStatus(data.data);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.e_close:
                finish();
                break;
            case R.id.secondShadowLayout:
                AppJumpHelper.openPersonRealName(this, 0);
                break;
            case R.id.f_firstShadowLayout:
                // Uses the same status set as showAuthStatus, so the entry labelled 去查看 is the one
                // that opens the review screen.
                if (status == 1 || status == 3 || status == 4) {
                    startActivity(new Intent(this, ArtificialIndentyActivity.class));
                } else {
                    startActivity(new Intent(this, CompanyIndentyActivity.class));
                }
                break;
        }
    }
}
