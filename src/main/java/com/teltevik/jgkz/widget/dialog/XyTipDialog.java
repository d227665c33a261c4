/*
 * Agreement prompt on the shared tip layout, whose message text carries two tappable titles. The
 * text is assembled piece by piece. Each title's start index is recorded before it is appended, so
 * its clickable span covers exactly that title. Both buttons close the dialog, but only the agree
 * button reports back.
 */
package com.teltevik.jgkz.widget.dialog;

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
import com.teltevik.jgkz.utils.DeviceUtils;

/**
 * Asked at login when the agreement box is not ticked. "同意并继续" runs the listener (which ticks
 * the box and logs in); "取消" only closes.
 */
public class XyTipDialog extends Dialog {

    public interface OnAgreeListener {
        void onAgree();
    }

    /**
     * Kept for the span click handlers, which open the documents from this context.
     */
    private final Context mContext;
    private OnAgreeListener listener;

    public XyTipDialog(Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
    }

    public void setListener(OnAgreeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbjg_dg_common_tip);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(80);
        getWindow().setAttributes(attributes);

        TextView heading = findViewById(R.id.tv_tip_heading);
        heading.setText("服务协议及隐私保护");
        heading.setVisibility(View.VISIBLE);
        TextView content = findViewById(R.id.tv_tip_content);
        // Plain lead-in text; spans are attached only to the titles appended after it.
        SpannableStringBuilder builder = new SpannableStringBuilder("为了更好地保障您的合法权益，请阅读并同意");
        // The start is taken before appending, so the span runs from here to the new end of the
        // builder and covers just 《用户协议》.
        int userStart = builder.length();
        builder.append("《用户协议》");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppJumpHelper.openUvAgreement(mContext);
            }
        }, userStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("和");
        // Same pattern for the second title, starting after the 和 separator.
        int privacyStart = builder.length();
        builder.append("《隐私政策》");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppJumpHelper.openUserAgreement(mContext);
            }
        }, privacyStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(builder);
        // Without a link movement method, taps on the text would not reach the clickable spans.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        // The cancel button keeps the layout's label and only closes the dialog.
        findViewById(R.id.tv_tip_cancel).setOnClickListener(v -> dismiss());
        TextView sure = findViewById(R.id.tv_tip_sure);
        sure.setText("同意并继续");
        sure.setOnClickListener(v -> {
            // Closes before calling the listener, so anything the listener starts happens after
            // the prompt is gone.
            dismiss();
            if (listener != null) {
                listener.onAgree();
            }
        });
    }
}
