/*
 * Builds a top banner from a TopShowMsgBean. The constructor inflates the view, fills the title
 * and message and arms a timer that closes the banner after SHOW_TIME, so the caller only has to
 * show it. A tap closes the banner and, when CommonUtils.checkLogin passes, opens ChatActivity for
 * the bean's session. The dismiss override clears the pending timer, so an early close leaves
 * nothing behind.
 */
package com.teltevik.jgkz.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.bean.TopShowMsgBean;
import com.teltevik.jgkz.ui.chat.ChatActivity;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;

/**
 * Banner at the top of the screen for a pushed chat message (SessionManager posts the bean,
 * BaseActivity shows it). Tapping it opens the chat session; it closes itself after a few seconds.
 */
public class TopMsgPopup extends PopupWindow {

    /**
     * 4 seconds, counted from construction rather than from when the popup is shown.
     */
    private static final long SHOW_TIME = 4000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public TopMsgPopup(Activity activity, TopShowMsgBean bean) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.bbjg_pop_top_msg, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // Not focusable, so the activity beneath keeps focus and key input while the banner is up.
        setFocusable(false);

        TextView nameText = view.findViewById(R.id.tv_top_msg_name);
        TextView contentText = view.findViewById(R.id.tv_top_msg_content);
        String title = bean.getCmpName();
        if (!TextUtils.isEmpty(bean.getName())) {
            // The title is cmpName alone, name alone, or cmpName · name when both are present.
            title = TextUtils.isEmpty(title) ? bean.getName() : title + " · " + bean.getName();
        }
        nameText.setText(title);
        contentText.setText(bean.getMsg());

        view.setOnClickListener(v -> {
            dismiss();
            // The login check only decides whether chat opens; the banner has already closed
            // either way.
            if (CommonUtils.checkLogin(activity)) {
                Intent intent = new Intent(activity, ChatActivity.class);
                intent.putExtra(Constants.intentSessionId, bean.getSessionId());
                if (!TextUtils.isEmpty(bean.getJobId())) {
                    intent.putExtra(Constants.intentJobId, bean.getJobId());
                }
                activity.startActivity(intent);
            }
        });
        handler.postDelayed(() -> {
            // Skips closing a popup that is already gone or whose activity is finishing.
            if (isShowing() && !activity.isFinishing()) {
                dismiss();
            }
        }, SHOW_TIME);
    }

    @Override
    public void dismiss() {
        // A null token removes every callback on this handler, which is the auto-close.
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }
}
