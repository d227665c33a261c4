/*
 * Lets the employer type a short label and sends it to the server before reporting it. The base
 * input dialog supplies the field and calls onInput with the text; this class builds the request
 * from userId and that text. The call runs on an IO thread and its result is handled on the main
 * thread. Success notifies the listener and closes the dialog, while failure leaves it open with a
 * toast.
 */
package com.teltevik.jgkz.widget.dialog;

import android.content.Context;
import android.os.Bundle;

import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.DesParamCrypto;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Employer's label on an applicant's resume. Saves it with /job/pub/signUserResume
 * {userId, signText}; on success the listener gets the label and the dialog closes.
 */
public class SignResumeDialog extends InputDialog {

    public interface OnSignListener {
        void onSign(String signText);
    }

    /**
     * Empty until setUserId is called; it has to be set before the user submits, since onInput
     * sends whatever is here.
     */
    private String userId = "";
    private OnSignListener listener;

    public SignResumeDialog(Context context) {
        super(context);
    }

    public void setListener(OnSignListener listener) {
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp("标记简历", "请输入标记内容（最多10个字）", "请输入标记内容");
        // Caps the input at 10 characters, matching the hint.
        input.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(10)});
    }

    @Override
    protected void onInput(String signText) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("signText", signText);
        String agent = CommonUtils.buildAgentString();
        // The signature is computed over the encrypted parameters, the endpoint path and the agent
        // string, so all three must be the exact values sent with the request.
        Map<String, String> desParams = DesParamCrypto.buildEncryptedParams(params);
        String sign = CommonUtils.buildSignature(desParams, ApiUrl.JOB_PUB_SIGN_RESUME, agent);
        ApiBase.getHttpService().signUserResume(sign, agent, desParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // On failure the dialog stays open with the typed text, so the user can
                        // retry.
                        CommonUtils.showToast(throwable.message);
                    }

                    @Override
                    public void onNext(ResponseTemplate response) {
                        if (listener != null) {
                            // The listener gets the text as submitted, not anything returned by
                            // the server.
                            listener.onSign(signText);
                        }
                        dismiss();
                    }
                });
    }
}
