/*
 * Shows a bottom-anchored dialog for typing a welfare label and saving it under typeId through the
 * update-type endpoint. Confirm rejects empty or whitespace-only input and otherwise calls
 * submitWelfare. submitWelfare encrypts the parameters, signs them and sends the request off the
 * main thread. A successful response hands the returned item to OnTemplateSavedListener and closes
 * the dialog. An error shows a toast and leaves the dialog open, so the user can retry.
 */
package com.teltevik.jgkz.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.teltevik.jgkz.databinding.BbjgDgEditWalfareBinding;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.DesParamCrypto;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class EditWelfareDialog extends Dialog implements View.OnClickListener {

    BbjgDgEditWalfareBinding binding;
    Context context;
    /**
     * Sent unchanged as "typeId" in the request, so without a setTypeId call the request carries
     * an empty string.
     */
    String typeId = "";

    OnTemplateSavedListener listener;

    public EditWelfareDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    public void setListener(OnTemplateSavedListener listener) {
        this.listener = listener;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * The order matters: the agent string is built once, and the signature covers the encrypted
     * map, the endpoint constant and that same agent. The call then sends exactly that signature,
     * agent and map, so the signed values and the sent values match. The request runs on the io
     * scheduler, and callbacks run on the main thread, where they update views.
     */
    public void submitWelfare(Map param) {
        String agent = CommonUtils.buildAgentString();
        Map<String, String> stringStringMap = DesParamCrypto.buildEncryptedParams(param);
        String signature = CommonUtils.buildSignature(stringStringMap, ApiUrl.SYS_UPDATE_TYPE, agent);
        ApiBase.getHttpService().updateListType(signature,  agent, stringStringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<TemplateCommonBean>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Only shows the error message; the dialog stays open with the input kept.
                        CommonUtils.showToast(e.message);
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onNext(ResponseTemplate<TemplateCommonBean> commonBeanResponseTemplate) {
                        // The listener is called only when both the response and its data are
                        // non-null, but the dialog closes after any onNext.
                        if (listener != null && commonBeanResponseTemplate != null && commonBeanResponseTemplate.getData() != null)
                            listener.onSaved(commonBeanResponseTemplate.getData());
                        dismiss();
                    }
                });
    }

    @Override
    public void dismiss() {
        CommonUtils.hideKeyboard(context, binding.etContent);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;

            case R.id.bt_dialog_sure:
                // Trimmed, so input made only of spaces counts as empty and is rejected.
                String content = binding.etContent.getText().toString().trim();
                if(TextUtils.isEmpty(content)) {
                    CommonUtils.showToast("请输入福利内容");
                    return;
                }
                Map param = new HashMap();
                param.put("label", content);
                param.put("typeId", typeId);
                submitWelfare(param);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BbjgDgEditWalfareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.x = 0;
        windowParams.y = -(20);
        windowParams.width = this.getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(windowParams);
        setCanceledOnTouchOutside(true);

        binding.btCancel.setOnClickListener(this);
        binding.btDialogSure.setOnClickListener(this);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s and counts the trimmed length. For example, " ab "
                // shows "2/4".
                String trim = binding.etContent.getText().toString().trim();
                binding.tvCount.setText(trim.length() + "/4");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etContent.setFocusable(true);
        binding.etContent.setFocusableInTouchMode(true);
        binding.etContent.requestFocus();

        // Runs 200 ms later on the current thread's looper, after onCreate has returned, to bring
        // up the keyboard for the focused field.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showKeyboard(context, binding.etContent);
            }
        }, 200);
    }

    /**
     * Receives the item returned by the server after a successful save.
     */
    public interface OnTemplateSavedListener {
        void onSaved(TemplateCommonBean template);
    }
}
