package com.teltevik.jgkz.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.DeviceUtils;

/**
 * Account cancellation check: the user types the account's phone number, which goes to the
 * listener. Setters chain.
 */
public class VerifyCodeDialog extends Dialog {

    public interface OnCodeListener {
        void onCode(String phone);
    }

    private String heading = "温馨提示";
    private OnCodeListener listener;

    public VerifyCodeDialog(Context context) {
        super(context, R.style.Dialog);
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
        setContentView(R.layout.bbjg_dg_common_input);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(60);
        getWindow().setAttributes(attributes);

        ((TextView) findViewById(R.id.tv_input_title)).setText(heading);
        TextView hint = findViewById(R.id.tv_input_hint);
        hint.setText("注销后账号的所有信息将被清除且无法恢复。请输入当前账号绑定的手机号确认注销。");
        hint.setVisibility(View.VISIBLE);
        EditText input = findViewById(R.id.et_input);
        input.setHint("请输入手机号码");
        input.setInputType(InputType.TYPE_CLASS_PHONE);

        findViewById(R.id.tv_input_cancel).setOnClickListener(v -> dismiss());
        TextView sure = findViewById(R.id.tv_input_sure);
        sure.setText("确认注销");
        sure.setOnClickListener(v -> {
            String phone = input.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                CommonUtils.showToast("请输入手机号码");
                return;
            }
            if (phone.length() < 11) {
                CommonUtils.showToast("请输入正确的手机号码");
                return;
            }
            dismiss();
            if (listener != null) {
                listener.onCode(phone);
            }
        });
    }
}
