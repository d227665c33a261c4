/*
 * Shows a full-width dialog in which the user types a school name, which can be pre-filled through
 * the constructor. onCreate inflates the layout, sizes the window and wires both buttons to
 * onClick. onClick either dismisses the dialog or trims and checks the text, then passes it to the
 * listener set by setListener. The listener may be set before or after show(), because it is read
 * only when confirm is tapped.
 */
package com.teltevik.jgkz.ui.vita;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.teltevik.jgkz.databinding.BbjgDgAddSchoolNameBinding;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.R;

public class AddSchoolNameDialog extends Dialog implements View.OnClickListener{
    BbjgDgAddSchoolNameBinding binding;
    OnClickSchoolNameListener listener;
    /**
     * Held until onCreate runs, since the binding whose field displays it does not exist before
     * then.
     */
    String initialName;

    public void setListener(OnClickSchoolNameListener listener) {
        this.listener = listener;
    }

    public AddSchoolNameDialog(Context context,String initialName) {
        super(context, R.style.Dialog);
        this.initialName=initialName;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // cancel button
            case R.id.tv_cancel:
                dismiss();
                break;
            // confirm button
            case R.id.tv_confirm:
                // Trimming means input of only spaces becomes empty and is rejected below, so "  "
                // never reaches the listener.
                String schoolName = binding.etSchoolName.getText().toString().trim();
                if (TextUtils.isEmpty(schoolName)) {
                    CommonUtils.showToast("请输入学校名称");
                    // Returning before dismiss() keeps the dialog open after the toast, so the
                    // user can correct the entry.
                    return;
                }
                if (listener != null) {
                    listener.onClick(schoolName);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BbjgDgAddSchoolNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window=getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the window to the screen's full pixel width, so the dialog spans edge to edge
        // regardless of the style's default width.
        lp.width=getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        // Runs after the listeners are attached and the layout is set, so the field opens showing
        // the name passed to the constructor.
        binding.etSchoolName.setText(initialName);
    }

    public interface OnClickSchoolNameListener{
        void onClick(String schoolName);
    }
}
