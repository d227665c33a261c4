/*
 * Single-button notice reusing the shared tip layout. The setters only store values, and onCreate
 * places them into the views once, so all values must be set before the first show. Empty strings
 * leave the layout's own text and visibility in place, and a zero image resource leaves the
 * picture as the layout defines it.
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
import com.teltevik.jgkz.listener.ConfirmListener;
import com.teltevik.jgkz.utils.DeviceUtils;

/**
 * Notice with an optional picture, a heading (subtitle), a message (title) and one button
 * (messageText). The button calls sure() and closes the dialog.
 */
public class SinglePhotoDialog extends Dialog {

    private String titleText = "";
    private String subtitleText = "";
    private String messageText = "";
    private int imageRes = 0;
    private ConfirmListener listener;

    public SinglePhotoDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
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
        // A tap outside does not close it, but the dialog stays cancelable, so the back key still
        // closes it without calling the listener.
        setCanceledOnTouchOutside(false);

        ImageView image = findViewById(R.id.iv_tip_image);
        if (imageRes != 0) {
            image.setImageResource(imageRes);
            image.setVisibility(View.VISIBLE);
        }
        TextView heading = findViewById(R.id.tv_tip_heading);
        if (!TextUtils.isEmpty(subtitleText)) {
            heading.setText(subtitleText);
            heading.setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.tv_tip_content)).setText(titleText);
        // The cancel button is hidden, leaving the single confirm button.
        findViewById(R.id.tv_tip_cancel).setVisibility(View.GONE);
        TextView sure = findViewById(R.id.tv_tip_sure);
        // With no messageText the button keeps the layout's default label.
        if (!TextUtils.isEmpty(messageText)) {
            sure.setText(messageText);
        }
        sure.setOnClickListener(v -> {
            // Unlike the other tip dialogs here, the listener runs before dismiss.
            if (listener != null) {
                listener.sure();
            }
            dismiss();
        });
    }
}
