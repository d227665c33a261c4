/*
 * Edits one contact entry for a job, either as typed text or as an uploaded QR image, and saves it
 * through the signed saveConcatWX request. Callers set the mode, title, listener and optional
 * existing content before show(). onCreate then chooses which inputs are visible and, when content
 * is given, copies its id, status, value and remark into the form. setQrUrl is the public way to
 * supply a picked image's URL. Submit checks the fields, builds a parameter map and posts it, and
 * the listener runs only from onNext.
 */
package com.teltevik.jgkz.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.bean.WxContentBean;
import com.teltevik.jgkz.databinding.BbjgDgContactWxBinding;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.teltevik.jgkz.utils.DeviceUtils;
import com.teltevik.jgkz.utils.MediaUtils;

import java.util.HashMap;
import java.util.Map;

import com.teltevik.jgkz.listener.SubmitListener;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ContactWxDialog extends Dialog implements View.OnClickListener {

    BbjgDgContactWxBinding binding;
    SubmitListener listener;
    String title;
    String subtitle;
    Context context;
    int sourceType = -1;
    /**
     * Mode 1 takes the value from the uploaded image (qrUrl). Any other value, including the
     * default 0, takes it from the etWx text field.
     */
    int mode = 0;
    /**
     * An empty string means no image. The delete button resets it to "", and a mode 1 submit is
     * rejected while it is empty.
     */
    private String qrUrl = "";
    WxContentBean content;
    /**
     * Defaults to 1 and is sent as is unless content supplies its own status.
     */
    private int status = 1;
    /**
     * -1 marks a new entry. Only positive ids are put into the request, so an id is sent only when
     * existing content was loaded.
     */
    private long id = -1;
    private String jobId;


    /**
     * context is cast to Activity when the image picker opens, so it must be an Activity.
     */
    public ContactWxDialog(@NonNull Context context, String id) {
        super(context, R.style.Dialog);
        this.jobId = id;
        this.context = context;
    }

    /**
     * Returns true for every mode except 1. True leads to the text-input branches in onClick and
     * onCreate, and mode 1 leads to the image branches.
     */
    private boolean isQrMode() {
        return mode != 1;
    }

    /**
     * The encrypted params are signed with this exact path, so it must match the endpoint called.
     * On success the listener runs and the dialog closes. On error a toast is shown and the dialog
     * stays open.
     */
    private void submitContact(Map<String, Object> bean) {
        String agent = CommonUtils.buildAgentString();
        Map<String, String> params = DesParamCrypto.buildEncryptedParams(bean);
        String sign = CommonUtils.buildSignature(params, "/job/pub/saveConcatWX", agent);
        ApiBase.getHttpService().saveConcatWX(sign, agent, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<ResponseTemplate>() {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable ex) {
                CommonUtils.showToast(ex.message);
            }

            @Override
            public void onNetWorkError() {
                super.onNetWorkError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onNext(ResponseTemplate query) {
                if (listener != null) {
                    listener.onSubmit();
                }
                dismiss();
            }
        });
    }

    /**
     * Uses binding, so it works only after onCreate has inflated the views. onCreate calls it
     * itself when content is present in mode 1. It shows the delete button and loads the image
     * with a cross-fade.
     */
    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
        binding.ivDelete.setVisibility(View.VISIBLE);
        MediaUtils.loadImageCrossFade(context, qrUrl, binding.ivPic);
    }

    public ContactWxDialog setListener(SubmitListener listener) {
        this.listener = listener;
        return this;
    }

    public ContactWxDialog setSourceType(int sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public ContactWxDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    public ContactWxDialog setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public ContactWxDialog setContent(WxContentBean content) {
        this.content = content;
        return this;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cancel:
                dismiss();
                break;
            case R.id.iv_delete:
                qrUrl = "";
                binding.ivDelete.setVisibility(View.GONE);
                binding.ivPic.setImageResource(R.mipmap.bbjg_add_photo);
                break;
            case R.id.iv_pic:
                // Request code 1 is passed to the picker so the host Activity can identify its
                // result.
                MediaUtils.openImagePicker((Activity) context, 1);
                break;
            case R.id.submit:
                // Checks run in order: first the value (image URL in mode 1, typed text
                // otherwise), then the remark. The first failure shows a toast and returns without
                // sending anything.
                String remark = binding.etRemark.getText().toString();
                Map<String, Object> bean = new HashMap<>();
                if (!isQrMode()) {
                    if (TextUtils.isEmpty(qrUrl)) {
                        CommonUtils.showToast("请上传二维码");
                        return;
                    }
                    bean.put("value",qrUrl);
                } else {
                    String weixin = binding.etWx.getText().toString();
                    if (TextUtils.isEmpty(weixin)) {
                        CommonUtils.showToast("请输入微信号");
                        return;
                    }
                    bean.put("value",weixin);
                }
                if (TextUtils.isEmpty(remark)) {
                    CommonUtils.showToast("请输入备注");
                    return;
                }
                bean.put("jobId",jobId);
                bean.put("remarker",remark);
                bean.put("status",status);
                // For example, content with id 42 sends "id":42, but a fresh dialog keeps -1 and
                // omits the key.
                if (id > 0) {
                    bean.put("id",id);
                }
                submitContact(bean);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BbjgDgContactWxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = DeviceUtils.getScreenWidth();
        dialogWindow.setAttributes(params);

        binding.llCancel.setOnClickListener(this);
        binding.submit.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.ivPic.setOnClickListener(this);
        if (!TextUtils.isEmpty(subtitle)) {
            binding.submit.setText(subtitle);
        }
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }

        // Mode 1 shows the QR tip and hides both text-input views.
        if (!isQrMode()) {
            binding.llQrTip.setVisibility(View.VISIBLE);
            binding.etWx.setVisibility(View.GONE);
            binding.llWx.setVisibility(View.GONE);
        }
        // The id and status are copied here, before any submit is possible, so an edit resends the
        // stored status rather than the default 1.
        if (content != null) {
            id = content.getId();
            status = content.getStatus();
            if (!isQrMode()) {
                setQrUrl(content.getValue());
                binding.etRemark.setText(content.getRemarker());
            } else {
                binding.etWx.setText(content.getValue());
                binding.etRemark.setText(content.getRemarker());
            }
        }
    }
}
