/*
 * Shows a dialog that collects a free-text reason for giving up. A text watcher refreshes an
 * HTML-formatted counter comparing the trimmed length with 200. Confirm passes the text to
 * ReasonListener.onReason and dismisses; cancel dismisses without calling the listener.
 */
package com.teltevik.jgkz.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.databinding.BbjgDgGiveUpBinding;
import com.teltevik.jgkz.utils.DeviceUtils;

import com.teltevik.jgkz.listener.ReasonListener;

public class GiveUpDialog extends Dialog implements View.OnClickListener {

    BbjgDgGiveUpBinding binding;
    ReasonListener listener;

    public GiveUpDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    public void setListener(ReasonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // The text is passed untrimmed, even though the counter counts trimmed characters.
                String reason = binding.etReason.getText().toString();
                // Turns null or empty text into "" so the listener always receives a non-null
                // string.
                if(TextUtils.isEmpty(reason)) {
                    reason = "";
                }
                if(listener != null) {
                    listener.onReason(reason);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BbjgDgGiveUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width comes from DeviceUtils; the window keeps its default gravity.
        params.width = DeviceUtils.getScreenWidth();
        window.setAttributes(params);

        binding.tvCancel.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);

        binding.etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = binding.etReason.getText().toString().trim();
                // Fills the two arguments of the format string with the trimmed length and "200",
                // then parses the markup with Html.fromHtml. For example, "  ok " produces the
                // arguments "2" and "200". The counter changes only after the first edit, so
                // before that the layout's text is shown.
                binding.tvContent.setText(Html.fromHtml(getContext().getResources().getString(R.string.dialog_give_up_content, "" + content.length(), "200")));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
