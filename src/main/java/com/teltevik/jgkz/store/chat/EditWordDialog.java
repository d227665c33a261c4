/*
 * Lets the user type a quick-reply phrase and either save it to the server as a new entry or, when
 * word was set before the dialog first shows, return the edited text to the listener without a
 * request. onCreate inflates the layout, stretches the window to screen width and switches to edit
 * mode when word is present. onClick reads the trimmed text on confirm, and saveCommonWord sends
 * an encrypted, signed request that, on success, hands the saved bean to the listener and closes
 * the dialog.
 */
package com.teltevik.jgkz.store.chat;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.teltevik.jgkz.listener.WordListener;

import com.teltevik.jgkz.R;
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
import io.reactivex.schedulers.Schedulers;

public class EditWordDialog extends Dialog implements View.OnClickListener {
    /**
     * Created in onCreate, so it is only usable once the dialog has been shown.
     */
    BbjgDgEditWordBinding binding;
    /**
     * When set before the dialog is first shown, it prefills the text and switches the dialog to
     * edit mode.
     */
    TemplateCommonBean word;
    WordListener listener;
    /**
     * The mode value is also sent to the server as opType.
     */
    int mode = 2;    // 1编辑 2添加

    public EditWordDialog(@NonNull Context context) {
        super(context, R.style.bbjg_dialogMiddle);
    }

    /**
     * opType carries the current mode and typeId is fixed at 10; the phrase travels as a
     * one-element commonWords list.
     */
    public void saveCommonWord(String content) {
        Map<String, Object> commonParams = new HashMap<>();
        commonParams.put("opType", mode);
        commonParams.put("typeId", 10);
        TemplateCommonBean commonBean = new TemplateCommonBean();
        commonBean.setLabel(content);
        // A new phrase is sent with index "0"; an edit keeps the edited word's index, which needs
        // word to be non-null in mode 1.
        if (mode == 2) {
            commonBean.setIndexNo("0");
        } else {
            commonBean.setIndexNo(word.getIndexNo());
        }
        List<TemplateCommonBean> beans = new ArrayList<>();
        beans.add(commonBean);
        commonParams.put("commonWords", beans);
        String agentStr = CommonUtils.buildAgentString();
        Map<String, String> finalParams = DesParamCrypto.buildEncryptedParams(commonParams);
        String sign = CommonUtils.buildSignature(finalParams, ApiUrl.SYS_SAVE_COMMON, agentStr);

        ApiBase.getHttpService().saveUserCommons(sign, agentStr, finalParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // On failure the server's message is shown and the dialog stays open for
                        // another try.
                        CommonUtils.showToast(responeThrowable.message);
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onNext(ResponseTemplate o) {
                        if (listener != null) {
                            // The listener receives the same bean that was sent, not data from the
                            // response.
                            listener.onWordSaved(commonBean);
                        }
                        dismiss();
                    }
                });
    }

    /**
     * Returns the dialog so calls can be chained before show().
     */
    public EditWordDialog setListener(WordListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_close: {
                dismiss();
                break;
            }
            case R.id.txt_del: {
                // The text is trimmed, so input of only spaces counts as empty and is rejected.
                String content = binding.editContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    CommonUtils.showToast("请输入内容");
                    return;
                }

                // In edit mode the listener gets a bean with only the new label and no index, and
                // no request is made.
                if (mode == 1) {
                    //本地保存
                    if (listener != null) {
                        TemplateCommonBean commonBean = new TemplateCommonBean();
                        commonBean.setLabel(content);
                        listener.onWordSaved(commonBean);
                    }
                    dismiss();
                } else {
                    //服务器保存
                    saveCommonWord(content);
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        binding = BbjgDgEditWordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The width is applied after setContentView so the dialog fills the screen width.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DeviceUtils.getScreenWidth();
        window.setAttributes(params);

        if (word != null) {
            binding.editContent.setText(word.getLabel());
            mode = 1;
            binding.txtDel.setText("确定修改");
        }

        binding.txtClose.setOnClickListener(this);
        binding.txtDel.setOnClickListener(this);
    }
}
