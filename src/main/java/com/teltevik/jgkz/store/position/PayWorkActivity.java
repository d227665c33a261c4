/*
 * Lets the user confirm, for one job application, that a wage was paid offline, and report the
 * amount and a remark to the server. initAllMembersView reads the applicant's display data and the
 * position and application ids from the launching Intent into fields, then fills the header views.
 * Pressing confirm checks the inputs, shows a confirmation dialog, and only on "sure" builds the
 * request that submitApply encrypts, signs and sends. positionId is used only by the
 * position-detail link, and applyId only by the submission.
 */
package com.teltevik.jgkz.store.position;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.base.BaseActivity;
import com.teltevik.jgkz.databinding.BbjgAcPayWorkBinding;
import com.teltevik.jgkz.utils.MediaUtils;
import com.teltevik.jgkz.utils.MoneyUtils;
import com.teltevik.jgkz.utils.GenderUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.teltevik.jgkz.widget.dialog.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;

import com.teltevik.jgkz.listener.ConfirmListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayWorkActivity extends BaseActivity<BbjgAcPayWorkBinding> implements View.OnClickListener {

    /**
     * Each of these fields is set once from an Intent extra in initAllMembersView and is null when
     * that extra is missing.
     */
    String icon;
    String name;
    String positionTitle;
    String userLab;
    String sex;
    String positionId;
    String applyId;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        ((ImageView) findViewById(R.id.iv_center_more)).setImageResource(R.mipmap.icon_kf);
        findViewById(R.id.rl_back).setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_center_title)).setText("支付工资");
        binding.btnConfirm.setOnClickListener(this);
        binding.tvPositionDetail.setOnClickListener(this);
        Intent intent = getIntent();
        icon = intent.getStringExtra("ico");
        name = intent.getStringExtra("name");
        positionTitle = intent.getStringExtra("positionTitle");
        userLab = intent.getStringExtra("userLab");
        sex = intent.getStringExtra("sex");
        sex = GenderUtils.genderText(sex);
        positionId = intent.getStringExtra(Constants.intentJobId);
        applyId = intent.getStringExtra(Constants.intentSubId);

        // 输入框金额限制
        binding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The amount limit is re-applied to the field on every text change, so the value
                // read at confirm time has already passed through it.
                MoneyUtils.limitAmountInput(binding.etMoney);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        MediaUtils.loadImageDefault(this, icon, binding.ivLogo);
        binding.tvName.setText(name);
        binding.tvPositionDetail.setText(positionTitle);
        // Joined with a middle dot, so "M" and "Driver" show as "M·Driver"; a null userLab would
        // show as "null" through string concatenation.
        binding.tvUserLab.setText(sex + "·" + userLab);
    }

    /**
     * The parameters are encrypted first, and the signature is then computed over the encrypted
     * map together with this endpoint's URL constant and the same agent string sent in the
     * request. The server therefore sees a signature that matches the exact map and agent it
     * receives.
     */
    public void submitApply(Map params) {
        String agent = CommonUtils.buildAgentString();
        Map<String, String> encryptParam = DesParamCrypto.buildEncryptedParams(params);
        String sign = CommonUtils.buildSignature(encryptParam, ApiUrl.JOB_PUB_ADMISSION_APPLY, agent);
        // The request runs on the IO scheduler, and its callbacks are delivered on the main thread
        // because they show messages and finish the activity.
        ApiBase.getHttpService()
                .admissionApply(sign, agent, encryptParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate>() {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        showMessage(e.message);
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onNext(ResponseTemplate baseBean) {
                        showMessage("支付成功");
                        // The result is set before finish() so the launching screen receives
                        // RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // opens the position detail page
            case R.id.tv_position_detail:
                Intent intent = new Intent(this, PositionDetailActivity.class);
                intent.putExtra(Constants.intentJobId, positionId);
                startActivity(intent);
                break;
            case R.id.btn_confirm:
                // Both values are trimmed, so input made only of spaces counts as empty. They are
                // final because the dialog listener below captures them.
                final String salary = binding.etMoney.getText().toString().trim();
                if (TextUtils.isEmpty(salary)) {
                    showMessage("请输入支付金额");
                    return;
                }

                final String remark = binding.etRemark.getText().toString().trim();
                if (TextUtils.isEmpty(remark)) {
                    showMessage("请输入备注信息");
                    return;
                }

                // Nothing is sent until the user presses the dialog's confirm button; cancel() is
                // empty, so the form stays as filled in.
                ConfirmDialog dialog = new ConfirmDialog(PayWorkActivity.this);
                dialog.setHeading("支付工资").setContent("确认线下已支付用户工资？如未支付，求职者可向客服投诉。")
                        .setSureText("确定")
                        .setListener(new ConfirmListener() {
                            @Override
                            public void sure() {
                                Map<String, String> params = new HashMap<>();
                                params.put("remarkder", remark);
                                // The entered amount is converted by MoneyUtils.yuanToCentsString
                                // before sending, so the server receives that converted string
                                // rather than the raw text.
                                params.put("salary", MoneyUtils.yuanToCentsString(salary));
                                params.put("opType", "6");
                                params.put("applyId", applyId);
                                submitApply(params);
                            }

                            @Override
                            public void cancel() {

                            }
                        }).show();
                break;
        }
    }
}
