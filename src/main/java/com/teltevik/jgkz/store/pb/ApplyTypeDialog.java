/*
 * A full-width dialog lets the user pick one of two options and passes the pick, 0 or 1, to a
 * listener on confirm. onCreate inflates the view binding, stretches the window and marks option 0
 * as chosen. onClick then keeps the two option views' selected states and selectedType in step
 * until confirm or cancel closes the dialog.
 */
package com.teltevik.jgkz.store.pb;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.teltevik.jgkz.databinding.BbjgDgApplyTypeBinding;
import com.teltevik.jgkz.utils.DeviceUtils;
import com.teltevik.jgkz.R;

/**
 * 选择发布方式的对话框，确认后回调所选的 0 或 1
 */

public class ApplyTypeDialog extends Dialog implements View.OnClickListener {
    Context context;
    OnTypeSelectedListener listener;
    /**
     * Starts at 0 to match option 0 being marked selected in onCreate, so confirming without a tap
     * reports 0.
     */
    int selectedType = 0;

    public ApplyTypeDialog(@NonNull Context context, OnTypeSelectedListener listener) {
        super(context, R.style.Dialog);
        this.context = context;
        this.listener = listener;
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(int type);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {//取消
            dismiss();
        } else if (v.getId() == R.id.tv_confirm) {
            // A null listener is allowed; the dialog still closes.
            if (listener != null)
                listener.onTypeSelected(selectedType);
            dismiss();
        } else if (v.getId() == R.id.apply_type_0) {
            binding.applyType0.setSelected(true);
            binding.applyType1.setSelected(false);
            selectedType = 0;
        } else if (v.getId() == R.id.apply_type_1) {
            binding.applyType0.setSelected(false);
            binding.applyType1.setSelected(true);
            selectedType = 1;
        }
    }

    /**
     * Assigned in onCreate, which is also where the click listeners are attached, so onClick never
     * runs before it is set.
     */
    BbjgDgApplyTypeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        binding = BbjgDgApplyTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is changed, to the screen width; the other window attributes stay as the
        // dialog style gives them.
        lp.width = DeviceUtils.getScreenWidth();
        window.setAttributes(lp);

        binding.applyType0.setSelected(true);
        binding.applyType0.setOnClickListener(this);
        binding.applyType1.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }
}
