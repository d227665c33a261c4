/*
 * Two-button notice on the shared tip layout. The values set through the chained setters are read
 * once in onCreate, so they take effect only if set before the first show. Each button maps to one
 * ConfirmListener method and closes the dialog before calling it. Because the dialog is not
 * cancelable, these two buttons are the only way the user can close it.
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
 * Notice with an optional picture, a message (title) and two buttons: subtitleText is the left
 * button (cancel()), messageText the right one (sure()). Both close the dialog. Setters chain.
 */
public class SinglePhotoTwoDialog extends Dialog {

    private String titleText = "";
    private String subtitleText = "";
    private String messageText = "";
    /**
     * 0 means no picture; any other value is set on the image view and made visible.
     */
    private int imageRes = 0;
    private ConfirmListener listener;

    public SinglePhotoTwoDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public SinglePhotoTwoDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public SinglePhotoTwoDialog setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
        return this;
    }

    public SinglePhotoTwoDialog setMessageText(String messageText) {
        this.messageText = messageText;
        return this;
    }

    public SinglePhotoTwoDialog setImageRes(int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    public SinglePhotoTwoDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbjg_dg_common_tip);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(80);
        getWindow().setAttributes(attributes);
        // Blocks both the back key and outside taps, so the user has to pick one of the two
        // buttons.
        setCancelable(false);

        ImageView image = findViewById(R.id.iv_tip_image);
        if (imageRes != 0) {
            image.setImageResource(imageRes);
            image.setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.tv_tip_content)).setText(titleText);
        TextView cancel = findViewById(R.id.tv_tip_cancel);
        // An empty subtitleText keeps the layout's own cancel label.
        if (!TextUtils.isEmpty(subtitleText)) {
            cancel.setText(subtitleText);
        }
        // dismiss runs before cancel(), so the listener sees the dialog already closing.
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
        TextView sure = findViewById(R.id.tv_tip_sure);
        // An empty messageText keeps the layout's own confirm label.
        if (!TextUtils.isEmpty(messageText)) {
            sure.setText(messageText);
        }
        sure.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.sure();
            }
        });
    }
}
