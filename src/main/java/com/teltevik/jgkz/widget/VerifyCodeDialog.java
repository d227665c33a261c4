/*
 * Collects a phone number to confirm account cancellation, built on InputDialog. onCreate fills
 * the shared input layout with this dialog's heading, shows the warning hint and switches the
 * keyboard to phone input. onInput receives the non-empty trimmed text; it checks only the length
 * before closing and passing the text to the listener. Set the heading and listener before the
 * first show, because onCreate reads the heading once.
 */
package com.teltevik.jgkz.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.widget.dialog.InputDialog;

/**
 * Account cancellation check: the user types the account's phone number, which goes to the
 * listener. Setters chain.
 */
public class VerifyCodeDialog extends InputDialog {

    public interface OnCodeListener {
        void onCode(String phone);
    }

    /**
     * Used as the dialog title unless setHeading or withTitle replaces it before onCreate runs.
     */
    private String heading = "温馨提示";
    private OnCodeListener listener;

    public VerifyCodeDialog(Context context) {
        super(context);
    }

    public VerifyCodeDialog setOnCodeListener(OnCodeListener listener) {
        this.listener = listener;
        return this;
    }

    public VerifyCodeDialog withCodeListener(OnCodeListener listener) {
        return setOnCodeListener(listener);
    }

    public VerifyCodeDialog setHeading(String heading) {
        this.heading = heading;
        return this;
    }

    public VerifyCodeDialog withTitle(String title) {
        return setHeading(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(heading, "请输入手机号码", "请输入手机号码");
        TextView hint = findViewById(R.id.tv_input_hint);
        hint.setText("注销后账号的所有信息将被清除且无法恢复。请输入当前账号绑定的手机号确认注销。");
        hint.setVisibility(View.VISIBLE);
        // input and sure are only assigned inside setUp, so these calls must follow it.
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        sure.setText("确认注销");
    }

    @Override
    protected void onInput(String phone) {
        // Only the length is checked: any text of 11 or more characters passes. Shorter text shows
        // a toast and keeps the dialog open.
        if (phone.length() < 11) {
            CommonUtils.showToast("请输入正确的手机号码");
            return;
        }
        dismiss();
        if (listener != null) {
            listener.onCode(phone);
        }
    }
}
