/*
 * Dialog for writing one common phrase. If setWord is called before the dialog is created,
 * onCreate prefills the text and switches opType to 1. In that mode confirming hands a new bean
 * with the text straight to the listener and closes, with no request. Without a word opType stays
 * 2, and confirming sends the text through saveWord. The listener gets the bean, and the dialog
 * closes, only after the server answers successfully.
 */
package com.teltevik.jgkz.ui.chat;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.teltevik.jgkz.databinding.BbjgDgEditWordBinding;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.teltevik.jgkz.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.teltevik.jgkz.listener.OnWordListener;
import io.reactivex.schedulers.Schedulers;
import com.teltevik.jgkz.R;

/**
 * 编辑常用语
 */
public class EditWordDialog extends Dialog implements View.OnClickListener {

    BbjgDgEditWordBinding binding;

    OnWordListener listener;
    TemplateCommonBean word;
    /**
     * Sent as opType in the request body; 2 until onCreate finds a preset word and sets 1.
     */
    int opType=2;

    public EditWordDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    public void saveWord(String str) {
        Map<String, Object> bodyMap = new HashMap<>();
        // The body carries opType, a fixed typeId of 11 and a one-element commonWords list.
        bodyMap.put("opType", opType);
        bodyMap.put("typeId", 11);

        TemplateCommonBean bean = new TemplateCommonBean();
        bean.setLabel(str);
        // New phrases get index "0"; the other branch reads word's index, and opType only leaves 2
        // when onCreate saw a non-null word.
        if (opType == 2) {
            bean.setIndexNo("0");
        } else {
            bean.setIndexNo(word.getIndexNo());
        }
        List<TemplateCommonBean> words = new ArrayList<>();
        words.add(bean);
        bodyMap.put("commonWords", words);

        String userInfo = CommonUtils.buildAgentString();

        // The body is encrypted first and the signature covers the encrypted parameters, endpoint
        // path and agent string, so signing must follow encryption.
        Map<String, String> encryptedParams = DesParamCrypto.buildEncryptedParams(bodyMap);
        String sign = CommonUtils.buildSignature(encryptedParams, ApiUrl.SYS_SAVE_COMMON, userInfo);

        ApiBase.getHttpService().saveUserCommons(sign, userInfo, encryptedParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate>() {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // On failure the server's message is toasted and the dialog stays open, so
                        // the text can be resent.
                        CommonUtils.showToast(e.message);
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();

                    }

                    @Override
                    public void onNext(ResponseTemplate res) {
                        // The listener receives the locally built bean, not data from the
                        // response.
                        if (listener != null) {
                            listener.onWord(bean);
                        }
                        dismiss();

                    }
                });
    }

    public EditWordDialog setWord(TemplateCommonBean word) {
        this.word = word;
        return this;
    }

    public EditWordDialog setListener(OnWordListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_confirm:
                // Trimming makes whitespace-only input count as empty, which is rejected with a
                // toast and keeps the dialog open.
                String str = binding.etContent.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    CommonUtils.showToast("请输入内容");
                    return;
                }
                //如果是直接处理模式，则不进入保存话术流程，直接回调
                if (opType == 1) {
                    if (listener != null) {
                        TemplateCommonBean bean = new TemplateCommonBean();
                        bean.setLabel(str);
                        listener.onWord(bean);
                    }
                    dismiss();
                } else {
                    saveWord(str);
                }

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        binding = BbjgDgEditWordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowManager.LayoutParams params = window.getAttributes();
        // Widens the dialog window to the full screen width; done after setContentView so the
        // window already exists.
        params.width = DeviceUtils.getScreenWidth();
        window.setAttributes(params);

        // setWord must have run before this point, since the edit mode is decided only here.
        if (word != null) {
            binding.etContent.setText(word.getLabel());
            opType=1;
            binding.btnConfirm.setText("确定修改");
        }

        binding.btnCancel.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);

    }
}
