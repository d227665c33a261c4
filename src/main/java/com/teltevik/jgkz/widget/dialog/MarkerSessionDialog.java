package com.teltevik.jgkz.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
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
 * Remark for a chat session (shown as "name-remark" in the message list). Saves it with
 * /im/markerSession {sessionId, marker}; on success the listener gets the remark and the dialog
 * closes, on error the server message is shown and the dialog stays.
 */
public class MarkerSessionDialog extends Dialog {

    public interface OnMarkerListener {
        void onMarked(String marker);
    }

    private final String sessionId;
    private OnMarkerListener listener;

    public MarkerSessionDialog(Context context, String sessionId) {
        super(context, R.style.Dialog);
        this.sessionId = sessionId;
    }

    public void setListener(OnMarkerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbjg_dg_common_input);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(60);
        getWindow().setAttributes(attributes);

        ((TextView) findViewById(R.id.tv_input_title)).setText("备注");
        EditText input = findViewById(R.id.et_input);
        input.setHint("请输入备注（最多10个字）");
        input.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(10)});
        findViewById(R.id.tv_input_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_input_sure).setOnClickListener(v -> {
            String marker = input.getText().toString().trim();
            if (TextUtils.isEmpty(marker)) {
                CommonUtils.showToast("请输入备注");
                return;
            }
            saveMarker(marker);
        });
    }

    private void saveMarker(String marker) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("marker", marker);
        String agent = CommonUtils.buildAgentString();
        Map<String, String> desParams = DesParamCrypto.buildEncryptedParams(params);
        String sign = CommonUtils.buildSignature(desParams, "/im/markerSession", agent);
        ApiBase.getHttpService().markerSession(sign, agent, desParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        CommonUtils.showToast(throwable.message);
                    }

                    @Override
                    public void onNext(ResponseTemplate response) {
                        CommonUtils.showToast("备注成功");
                        if (listener != null) {
                            listener.onMarked(marker);
                        }
                        dismiss();
                    }
                });
    }
}
