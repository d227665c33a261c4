/*
 * Confirmation popup built from the shared tip layout, with its text and image filled in from
 * fields set beforehand. setContent stores everything, and onCreate reads the fields once. Content
 * therefore has to be set before the first show, and later calls don't update the views. The
 * confirm button's wording and whether the detail line appears both depend on showInfo.
 */
package com.teltevik.jgkz.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.utils.DeviceUtils;

/**
 * Shown after a successful application: the tip, the optional step detail and an image. With
 * showInfo 1 the button says "联系商家", otherwise "去沟通"; it runs the listener and closes.
 */
public class SignSuccessDialog extends Dialog {

    public interface OnActionListener {
        void onAction();
    }

    private String tip = "";
    private int showInfo = 0;
    private String detail = "";
    /**
     * -1 and 0 both mean no image; the image view stays as the layout defines it.
     */
    private int imageRes = -1;
    private OnActionListener listener;

    public SignSuccessDialog(Context context) {
        super(context, R.style.Dialog);
    }

    /**
     * Call before show; onCreate copies these into the views only on first creation.
     */
    public void setContent(String tip, int showInfo, String detail, int imageRes) {
        this.tip = tip;
        this.showInfo = showInfo;
        this.detail = detail;
        this.imageRes = imageRes;
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbjg_dg_common_tip);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The popup is 80dp narrower than the screen.
        attributes.width = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(80);
        getWindow().setAttributes(attributes);

        ImageView image = findViewById(R.id.iv_tip_image);
        if (imageRes != -1 && imageRes != 0) {
            image.setImageResource(imageRes);
            image.setVisibility(View.VISIBLE);
        }
        TextView heading = findViewById(R.id.tv_tip_heading);
        heading.setText("报名成功");
        heading.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_tip_content)).setText(tip);
        TextView detailText = findViewById(R.id.tv_tip_detail);
        // The detail line needs both showInfo 1 and non-empty text; otherwise it keeps the
        // layout's visibility.
        if (showInfo == 1 && !TextUtils.isEmpty(detail)) {
            detailText.setText(detail);
            detailText.setVisibility(View.VISIBLE);
        }
        TextView cancel = findViewById(R.id.tv_tip_cancel);
        cancel.setText("稍后再说");
        cancel.setOnClickListener(v -> dismiss());
        TextView sure = findViewById(R.id.tv_tip_sure);
        sure.setText(showInfo == 1 ? "联系商家" : "去沟通");
        sure.setOnClickListener(v -> {
            // Closes first, then runs the listener, so whatever the listener opens appears after
            // the popup is gone.
            dismiss();
            if (listener != null) {
                listener.onAction();
            }
        });
    }
}
