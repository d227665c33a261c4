/*
 * A full-width dialog that asks for a phone number for a reply. The caller chains setText and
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
import com.teltevik.jgkz.databinding.BbjgDgReplyPhoneBinding;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.DeviceUtils;

import com.teltevik.jgkz.listener.ReplyListener;

public class ReplyPhoneDialog extends Dialog implements View.OnClickListener {

    /**
     * Optional prefill text. It is read only in onCreate, so it has an effect only if set before
     * the dialog is first shown.
     */
    String text;
    ReplyListener listener;
    /**
     * Created in onCreate. onClick reads the input through it.
     */
    BbjgDgReplyPhoneBinding binding;


    public ReplyPhoneDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    public ReplyPhoneDialog setText(String text) {
        this.text = text;
        return this;
    }

    public ReplyPhoneDialog setListener(ReplyListener listener) {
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
                // Trimming first means input made only of whitespace counts as empty, so it shows
                // the toast and keeps the dialog open.
                String phone = binding.etContent.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    CommonUtils.showToast("请输入手机号码");
                    return;
                }
                // A missing listener still lets the dialog close; the entered value is then
                // dropped.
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
        binding = BbjgDgReplyPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is overridden, to the full screen width. The other window attributes from
        // the Dialog style stay as they were.
        lp.width = DeviceUtils.getScreenWidth();
        window.setAttributes(lp);
        if (!TextUtils.isEmpty(text)) {
            binding.etContent.setText(text);
        }
        binding.tvCancel.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
    }
}
