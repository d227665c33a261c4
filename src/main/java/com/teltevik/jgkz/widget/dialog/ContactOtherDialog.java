/*
 * Collects one line of text in a full-width dialog and passes it to a ReasonListener on submit.
 * Callers set the title, hint, preset text and numeric mode through the chained setters before
 * show(), because onCreate reads those fields only once, when the views are built. Submitting
 * empty text shows the hint as a toast and keeps the dialog open, while cancel just dismisses.
 */
package com.teltevik.jgkz.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.databinding.BbjgDgContactOtherBinding;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.DeviceUtils;

import com.teltevik.jgkz.listener.ReasonListener;

public class ContactOtherDialog extends Dialog implements View.OnClickListener {

    BbjgDgContactOtherBinding binding;

    ReasonListener listener;
    String title;
    String message;
    /**
     * When true, onCreate switches the input to phone-style entry limited to 11 characters.
     */
    boolean numbersOnly;
    String inputText;
    String hint;

    public ContactOtherDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    public ContactOtherDialog setNumbersOnly(boolean numbersOnly) {
        this.numbersOnly = numbersOnly;
        return this;
    }

    public ContactOtherDialog setInputText(String text) {
        this.inputText = text;
        return this;
    }

    public ContactOtherDialog setHintText(String text) {
        this.hint = text;
        return this;
    }


    public ContactOtherDialog setListener(ReasonListener listener) {
        this.listener = listener;
        return this;
    }

    public ContactOtherDialog setTitleText(String title) {
        this.title = title;
        return this;
    }


    @Override
    public void onClick(View v) {
        // Submit reaches the optional listener only with non-empty text, and the dialog closes
        // after that whether or not a listener is set.
        switch (v.getId()) {
            case R.id.ll_cancel:
                dismiss();
                break;
            case R.id.submit:
                String str = binding.etContent.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    // The hint text doubles as the validation message for empty input.
                    CommonUtils.showToast(hint);
                    return;
                }
                if (listener != null) {
                    listener.onConfirm(str);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BbjgDgContactOtherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window dialogWindow = this.getWindow();
        // The width is forced to the screen width from DeviceUtils so the dialog spans the
        // display.
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = DeviceUtils.getScreenWidth();
        dialogWindow.setAttributes(params);
        binding.llCancel.setOnClickListener(this);
        binding.submit.setOnClickListener(this);
        // Each preset is applied only when non-empty, so unset values keep the layout's defaults.
        if (!TextUtils.isEmpty(message)) {
            binding.submit.setText(message);
        }
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(inputText)) {
            binding.etContent.setText(inputText);
        }
        if (!TextUtils.isEmpty(hint)) {
            binding.etContent.setHint(hint);
        }
        if (numbersOnly) {
            // setFilters replaces the whole filter array, so any filters the layout declared on
            // this field are dropped in numeric mode.
            binding.etContent.setInputType(InputType.TYPE_CLASS_PHONE);
            binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
    }
}
