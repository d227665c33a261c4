/*
 * Full-width dialog that collects a WeChat id, optionally prefilled by setWechat before it is
 * shown. Confirming trims the input, rejects empty text with a toast, otherwise hands it to the
 * OnInputListener and closes; cancelling only closes. No format check beyond emptiness is made.
 */
package com.teltevik.jgkz.ui.chat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.teltevik.jgkz.databinding.BbjgDgReplyWxBinding;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.DeviceUtils;

import com.teltevik.jgkz.listener.OnInputListener;
import com.teltevik.jgkz.R;

/**
 * 回复微信
 */
public class ReplyWxDialog extends Dialog implements View.OnClickListener {

    BbjgDgReplyWxBinding binding;

    OnInputListener listener;
    String wechat;

    public ReplyWxDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }


    /**
     * Must be called before onCreate to prefill the field; returns this so calls can be chained.
     */
    public ReplyWxDialog setWechat(String wechat) {
        this.wechat = wechat;
        return this;
    }

    public ReplyWxDialog setListener(OnInputListener listener) {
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
                // Trimming drops surrounding spaces, so whitespace-only input is refused and the
                // dialog stays open.
                String str1 = binding.etWechat.getText().toString().trim();
                if (TextUtils.isEmpty(str1)) {
                    CommonUtils.showToast("请输入微信号");
                    return;
                }
                // With no listener set, confirming still closes the dialog but the input goes
                // nowhere.
                if (listener != null) {
                    listener.onInput(str1);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        binding = BbjgDgReplyWxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width is applied to the window after inflation.
        params.width = DeviceUtils.getScreenWidth();
        window.setAttributes(params);
        // Null or empty wechat leaves the input blank.
        if (!TextUtils.isEmpty(wechat)) {
            binding.etWechat.setText(wechat);
        }
        binding.btnCancel.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);

    }
}
