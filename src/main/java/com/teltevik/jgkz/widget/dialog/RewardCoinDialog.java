/*
 * Fills the shared tip layout with three strings that must be set before the first show: onCreate
 * copies them into the views once and hides the hint and body lines when they are empty. The
 * window is sized to the screen width less 80 dp. Both buttons call dismiss before the matching
 * ConfirmListener method, so the listener always runs with this dialog already closing.
 */
package com.teltevik.jgkz.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.listener.ConfirmListener;
import com.teltevik.jgkz.utils.DeviceUtils;

/**
 * Apply prompt for a rewarded position: the job title (heading), an optional hint and the pay
 * (body). "立即报名" calls sure(), "再看看" calls cancel(); both close the dialog.
 */
public class RewardCoinDialog extends Dialog {

    /**
     * Empty by default, so a hint or body that is never set is hidden rather than shown blank.
     */
    private String heading = "";
    private String hint = "";
    private String body = "";
    private ConfirmListener listener;

    public RewardCoinDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbjg_dg_common_tip);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(80);
        getWindow().setAttributes(attributes);

        TextView headingText = findViewById(R.id.tv_tip_heading);
        headingText.setText(heading);
        // Made visible even when the heading is empty.
        headingText.setVisibility(View.VISIBLE);
        TextView content = findViewById(R.id.tv_tip_content);
        content.setText(hint);
        content.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        TextView detail = findViewById(R.id.tv_tip_detail);
        detail.setText(body);
        detail.setVisibility(TextUtils.isEmpty(body) ? View.GONE : View.VISIBLE);

        TextView cancel = findViewById(R.id.tv_tip_cancel);
        cancel.setText("再看看");
        cancel.setOnClickListener(v -> {
            // Closing comes first on both buttons, so the listener runs whether or not it leaves
            // this screen.
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
        TextView sure = findViewById(R.id.tv_tip_sure);
        sure.setText("立即报名");
        sure.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.sure();
            }
        });
    }
}
