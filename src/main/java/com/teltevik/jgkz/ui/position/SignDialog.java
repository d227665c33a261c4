/*
 * Shows a full-width bottom dialog whose header, two info lines and remark are copied into the
 * views once, in onCreate. The setters only store values, so they must be called before the dialog
 * is first shown for their text to appear. A click on either wired button dismisses the dialog;
 * the confirm button first calls the listener's sure method.
 */
package com.teltevik.jgkz.ui.position;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.databinding.BbjgDgSignBinding;

import com.teltevik.jgkz.listener.ConfirmListener;

/**
 * Bottom confirmation dialog with a header and optional info lines.
 */
public class SignDialog extends Dialog implements View.OnClickListener {
    BbjgDgSignBinding binding;
    ConfirmListener listener;
    private String headerTitle;
    private String headerContent;

    private String infoFirst;
    private String infoSecond;

    private String remark;

    // mode 2 hides the info block
    private int mode = 0;

    public SignDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    public void setInfo(String infoFirst, String infoSecond) {
        this.infoFirst = infoFirst;
        this.infoSecond = infoSecond;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setHeader(String title, String content) {
        this.headerTitle = title;
        this.headerContent = content;
    }

    /**
     * Only the value 2 is checked; any other value shows the info block.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Cancel and confirm both end here; only confirm notifies the listener before the shared
        // dismiss.
        if (v.getId() == R.id.confirm_btn) {
            if (listener != null) {
                listener.sure();
            }
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BbjgDgSignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 全屏显示、底部弹出
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = -20;
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);

        // Resize mode makes the window shrink when the keyboard opens rather than being covered by
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setCanceledOnTouchOutside(true);

        binding.cancelBtn.setOnClickListener(this);
        binding.confirmBtn.setOnClickListener(this);

        binding.title.setText(headerTitle);
        binding.content.setText(headerContent);

        // In mode 2 the info values and remark are never applied to the views.
        if (mode == 2) {
            binding.infoContainer.setVisibility(View.GONE);
        } else {
            // A null value shows as empty text.
            binding.name.setText(infoFirst);
            binding.sex.setText(infoSecond);

            // A null or empty remark leaves wlName with whatever text the layout gives it.
            if ( !TextUtils.isEmpty(remark) ){
                binding.wlName.setText(remark);
            }
        }
    }
}
