/*
 * Collects one skill or certificate name from a full-width dialog with cancel and confirm buttons.
 * onCreate builds the view and routes both buttons to onClick. On confirm, onClick trims the text,
 * rejects it with a toast if empty, and otherwise hands it to the listener before closing. Unlike
 * the school-name dialog, the field always starts blank.
 */
package com.teltevik.jgkz.ui.vita;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.teltevik.jgkz.databinding.BbjgDgAddSkillBinding;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.R;

public class AddSkillDialog extends Dialog implements View.OnClickListener{
    BbjgDgAddSkillBinding binding;
    OnSkillNameListener listener;

    public void setListener(OnSkillNameListener listener) {
        this.listener = listener;
    }

    public AddSkillDialog(Context context) {
        super(context, R.style.Dialog);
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
                // The binding is created in onCreate, so this path relies on the dialog having
                // been shown first.
                String skillName = binding.etSkill.getText().toString().trim();
                if (TextUtils.isEmpty(skillName)) {
                    CommonUtils.showToast("请添加技能证书，如英语四级");
                    // The dialog stays open on empty input; only a non-blank name reaches the
                    // listener and closes it.
                    return;
                }
                if (listener != null) {
                    // A missing listener is tolerated: the name is simply dropped and the dialog
                    // still dismisses.
                    listener.onConfirm(skillName);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BbjgDgAddSkillBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window=getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Matches the width to the display's pixel width so the dialog fills the screen
        // horizontally.
        lp.width=getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    public interface OnSkillNameListener{
        void onConfirm(String skillName);
    }
}
