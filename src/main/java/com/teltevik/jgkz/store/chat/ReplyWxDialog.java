/*
 * A full-width dialog that asks for a WeChat ID for a reply. The caller chains setText and
 * setListener before show. onCreate inflates the layout, prefills the input and wires both
 * buttons. onClick passes the trimmed, non-empty input to the listener and then closes the dialog.
 */
package com.teltevik.jgkz.store.chat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.databinding.BbjgDgReplyWxBinding;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.DeviceUtils;

import com.teltevik.jgkz.listener.ReplyListener;

public class ReplyWxDialog extends Dialog implements View.OnClickListener {

    /**
     * Optional prefill text. It is read only in onCreate, so it must be set before the dialog is
     * first shown to appear in the input.
     */
    String text;
    ReplyListener listener;
    BbjgDgReplyWxBinding binding;


    public ReplyWxDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    public ReplyWxDialog setText(String text) {
        this.text = text;
        return this;
    }

    public ReplyWxDialog setListener(ReplyListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_sure:
                // The variable is named phone, but it holds the trimmed WeChat ID. A value of only
                // spaces becomes empty and is rejected below.
                String phone = binding.etContent.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    CommonUtils.showToast("请输入微信号");
                    return;
                }
                // Without a listener the dialog still closes and the value is discarded.
                if (listener != null) {
                    listener.onReply(phone);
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
        WindowManager.LayoutParams lp = window.getAttributes();
        // Widens the window to the screen width. The other attributes keep the values from the
        // Dialog style.
        lp.width = DeviceUtils.getScreenWidth();
        window.setAttributes(lp);
        if (!TextUtils.isEmpty(text)) {
            binding.etContent.setText(text);
        }
        binding.tvCancel.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
    }
}
