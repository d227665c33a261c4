package com.teltevik.jgkz.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.teltevik.jgkz.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Employer's label on an applicant's resume. Saves it with /job/pub/signUserResume
 * {userId, signText}; on success the listener gets the label and the dialog closes.
 */
public class SignResumeDialog extends Dialog {

    public interface OnSignListener {
        void onSign(String signText);
    }

    private String userId = "";
    private OnSignListener listener;

    public SignResumeDialog(Context context) {
        super(context, R.style.Dialog);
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
        setContentView(R.layout.bbjg_dg_common_input);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(60);
        getWindow().setAttributes(attributes);

        ((TextView) findViewById(R.id.tv_input_title)).setText("标记简历");
        EditText input = findViewById(R.id.et_input);
        input.setHint("请输入标记内容（最多10个字）");
        input.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(10)});
        findViewById(R.id.tv_input_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_input_sure).setOnClickListener(v -> {
            String signText = input.getText().toString().trim();
            if (TextUtils.isEmpty(signText)) {
                CommonUtils.showToast("请输入标记内容");
                return;
            }
            saveSign(signText);
        });
    }

    private void saveSign(String signText) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("signText", signText);
        String agent = CommonUtils.buildAgentString();
        Map<String, String> desParams = DesParamCrypto.buildEncryptedParams(params);
        String sign = CommonUtils.buildSignature(desParams, ApiUrl.JOB_PUB_SIGN_RESUME, agent);
        ApiBase.getHttpService().signUserResume(sign, agent, desParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        CommonUtils.showToast(throwable.message);
                    }

                    @Override
                    public void onNext(ResponseTemplate response) {
                        if (listener != null) {
                            listener.onSign(signText);
                        }
                        dismiss();
                    }
                });
    }
}
