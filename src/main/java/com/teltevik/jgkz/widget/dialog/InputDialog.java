package com.teltevik.jgkz.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.DeviceUtils;

/**
 * A dialog with one input (bbjg_dg_common_input): 取消 closes it, 确定 hands the trimmed text to
 * onInput, or shows a message when it is empty.
 */
public abstract class InputDialog extends Dialog {

    protected EditText input;
    protected TextView sure;

    protected InputDialog(Context context) {
        super(context, R.style.Dialog);
    }

    /** Call from onCreate: the dialog's heading, the input's hint and the message for an empty input. */
    protected void setUp(String heading, String hint, String emptyMessage) {
        setContentView(R.layout.bbjg_dg_common_input);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(60);
        getWindow().setAttributes(attributes);

        ((TextView) findViewById(R.id.tv_input_title)).setText(heading);
        input = findViewById(R.id.et_input);
        input.setHint(hint);
        findViewById(R.id.tv_input_cancel).setOnClickListener(v -> dismiss());
        sure = findViewById(R.id.tv_input_sure);
        sure.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                CommonUtils.showToast(emptyMessage);
                return;
            }
            onInput(text);
        });
    }

    /** The input, not empty. */
    protected abstract void onInput(String text);
}
