/*
 * Asks for privacy consent in a dialog that back presses and outside taps cannot close, so the
 * user must pick a button. onCreate sizes the window and builds the message with two clickable
 * agreement titles that open pages through AppJumpHelper. It then wires the agree and disagree
 * buttons, which both close the dialog first.
 */
package com.teltevik.jgkz.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.DeviceUtils;
import com.teltevik.jgkz.utils.ShareDataStore;

/**
 * First-start privacy consent. "Agree" stores IS_PRIVATE=1 and runs the callback; "disagree"
 * closes the host activity, so the app does not start without consent.
 */
public class PrivacyTipDialog extends Dialog {

    public interface OnAgreeListener {
        void onAgree();
    }

    private final Context mContext;
    private final OnAgreeListener listener;

    public PrivacyTipDialog(Context context, OnAgreeListener listener) {
        super(context, R.style.LoadingDialogTheme);
        this.mContext = context;
        this.listener = listener;
        // With back and outside taps ignored, leaving the dialog always goes through agree or
        // disagree.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbjg_dg_privacy_tip);
        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Screen width less 60 dp.
            attributes.width = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(60);
            getWindow().setAttributes(attributes);
        }

        TextView content = findViewById(R.id.tv_privacy_content);
        String userAgreement = "《用户协议》";
        String privacyPolicy = "《隐私政策》";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("感谢您使用本应用！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读");
        // Each span's start is taken before its append and its end after, so each ClickableSpan
        // covers exactly its title, 《》 included.
        int userStart = builder.length();
        builder.append(userAgreement);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppJumpHelper.openUvAgreement(mContext);
            }
        }, userStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("和");
        int privacyStart = builder.length();
        builder.append(privacyPolicy);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppJumpHelper.openUserAgreement(mContext);
            }
        }, privacyStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("，了解我们收集、使用、存储个人信息的情况以及您享有的权利。点击“同意”即表示您已阅读并同意上述协议。");
        content.setText(builder);
        // Without LinkMovementMethod the spans would still draw, but taps would not reach their
        // onClick.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tv_privacy_agree).setOnClickListener(v -> {
            // Stored before the listener runs, so code in onAgree already reads consent as given.
            ShareDataStore.putIntPref(Constants.isPrivateKey, 1);
            dismiss();
            if (listener != null) {
                listener.onAgree();
            }
        });
        findViewById(R.id.tv_privacy_disagree).setOnClickListener(v -> {
            dismiss();
            // Only an Activity context is finished; with any other context, disagreeing just
            // closes the dialog.
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        });
    }
}
