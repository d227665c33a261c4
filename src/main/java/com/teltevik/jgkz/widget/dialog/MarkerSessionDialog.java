/*
 * Saves a remark for one chat session. onCreate sets up the shared input with a 10-character
 * limit. onInput builds the request from the remark InputDialog passes in: it encrypts the
 * parameters with DesParamCrypto, signs them together with the endpoint path and agent string, and
 * sends them through ApiBase on an IO thread. Results arrive on the main thread.
 */
package com.teltevik.jgkz.widget.dialog;

import android.content.Context;
import android.os.Bundle;

import com.teltevik.jgkz.api.ApiBase;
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
 * Remark for a chat session (shown as "name-remark" in the message list). Saves it with
 * /im/markerSession {sessionId, marker}; on success the listener gets the remark and the dialog
 * closes, on error the server message is shown and the dialog stays.
 */
public class MarkerSessionDialog extends InputDialog {

    public interface OnMarkerListener {
        void onMarked(String marker);
    }

    private final String sessionId;
    private OnMarkerListener listener;

    public MarkerSessionDialog(Context context, String sessionId) {
        super(context);
        this.sessionId = sessionId;
    }

    /**
     * Set before the user confirms; without a listener, a successful save still shows the toast
     * and closes the dialog.
     */
    public void setListener(OnMarkerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp("备注", "请输入备注（最多10个字）", "请输入备注");
        // LengthFilter stops typing at 10 characters; the text is trimmed afterwards, so the
        // remark sent can be shorter.
        input.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(10)});
    }

    @Override
    protected void onInput(String marker) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("marker", marker);
        // The same agent string goes into the signature and the request, so both must come from
        // this one call.
        String agent = CommonUtils.buildAgentString();
        Map<String, String> desParams = DesParamCrypto.buildEncryptedParams(params);
        // The signature covers the encrypted parameters, not the plain map, so it must be built
        // after encryption.
        String sign = CommonUtils.buildSignature(desParams, "/im/markerSession", agent);
        // The network call runs on an IO thread and the callbacks run on the main thread, where
        // the toasts and dismiss are made.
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
