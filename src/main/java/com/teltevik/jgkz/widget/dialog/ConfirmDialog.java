package com.teltevik.jgkz.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.databinding.BbjgDgCommonBinding;
import com.teltevik.jgkz.utils.DeviceUtils;

import com.teltevik.jgkz.listener.ConfirmListener;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    BbjgDgCommonBinding binding;
    /**
     * Cancel is shown by default. Passing false hides it along with binding.viewDivider.
     */
    boolean showCancel = true;
    /**
     * When true, onCreate centres the message text and gives the message view new wrap-content
     * params that centre it horizontally.
     */
    boolean centered;
    /**
     * A value of 0 means "keep the layout's background", so a resource id of 0 cannot be applied.
     */
    int cancelBackground;
    /**
     * A value of 0 means "keep the layout's colour", so a colour int of 0 (fully transparent)
     * cannot be set through this field.
     */
    int cancelTextColor;

    String content;
    String heading;
    String sureText;
    String cancelText;

    ConfirmListener listener;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    public ConfirmDialog setCentered(boolean centered) {
        this.centered = centered;
        return this;
    }

    public ConfirmDialog setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public ConfirmDialog setCancelBackground(int cancelBackground) {
        this.cancelBackground = cancelBackground;
        return this;
    }

    public ConfirmDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmDialog setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public ConfirmDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public ConfirmDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public ConfirmDialog setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    public ConfirmDialog setHeading(String heading) {
        this.heading = heading;
        return this;
    }

    /**
     * Same as setHeading. It exists so callers can use either name.
     */
    public ConfirmDialog setTitleText(String title) {
        return setHeading(title);
    }

    public ConfirmDialog setMessageText(String message) {
        return setContent(message);
    }

    public ConfirmDialog setConfirmListener(ConfirmListener listener) {
        return setListener(listener);
    }

    public ConfirmDialog withListener(ConfirmListener listener) {
        return setListener(listener);
    }

    public ConfirmDialog withTitle(String title) {
        return setHeading(title);
    }

    public ConfirmDialog withMessage(String message) {
        return setContent(message);
    }

    public ConfirmDialog withSureText(String sureText) {
        return setSureText(sureText);
    }

    public ConfirmDialog withCancelText(String cancelText) {
        return setCancelText(cancelText);
    }

    @Override
    public void onClick(View v) {
        // Each branch calls the listener first and dismisses afterwards. The back key can still
        // dismiss the dialog without calling either callback, because setCancelable is left at its
        // default.
        switch (v.getId()) {
            case R.id.tv_sure:
                if (listener != null) {
                    listener.sure();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        binding = BbjgDgCommonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowManager.LayoutParams params = window.getAttributes();
        // Uses DeviceUtils' screen width for the window width, not the display metrics.
        params.width = DeviceUtils.getScreenWidth();
        window.setAttributes(params);

        // Gives a default heading when none was set, so the title view never shows empty text.
        if(TextUtils.isEmpty(heading)) {
            heading = "温馨提示";
        }
        binding.tvTitle.setText(heading);
        // A null content is set directly here, which leaves the message view empty.
        binding.tvContent.setText(content);

        // Button labels are replaced only when a non-empty text was given; otherwise the layout's
        // labels remain.
        if (!TextUtils.isEmpty(cancelText)) {
            binding.tvCancel.setText(cancelText);
        }

        if (!TextUtils.isEmpty(sureText)) {
            binding.tvSure.setText(sureText);
        }

        if(!TextUtils.isEmpty(content)) {
            binding.tvContent.setText(content);
        }

        if(!TextUtils.isEmpty(heading)) {
            binding.tvTitle.setText(heading);
        }

        // Hiding the divider together with the cancel button leaves a single full-width confirm
        // button.
        if(!showCancel) {
            binding.tvCancel.setVisibility(View.GONE);
            binding.viewDivider.setVisibility(View.GONE);
        }

        if(cancelBackground != 0) {
            binding.tvCancel.setBackgroundResource(cancelBackground);
        }

        if(cancelTextColor != 0) {
            binding.tvCancel.setTextColor(cancelTextColor);
        }

        if(centered) {
            binding.tvContent.setGravity(Gravity.CENTER);
            // New LayoutParams replace the ones from the layout entirely, so any margins or weight
            // defined there for the message view are dropped when centred.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            binding.tvContent.setLayoutParams(layoutParams);
        }

        binding.tvCancel.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
        // Touches outside the dialog do not close it; only the two buttons or the back key do.
        setCanceledOnTouchOutside(false);
    }
}
