/*
 * Counts down on a verification-code TextView, keeping it unclickable while ticking and
 * re-enabling it with a retry label when time runs out.
 */
package com.teltevik.jgkz.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class VerifyCodeTimer extends CountDownTimer {

    private TextView textView;
    private Context context;

    public VerifyCodeTimer(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onFinish() {
        if (textView != null) {
            textView.setText("重新获取验证码");
            textView.setClickable(true);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView != null) {
            textView.setClickable(false);
            // Whole seconds come from integer division, so 59400 ms remaining shows as 59s重新获取.
            String s = millisUntilFinished / 1000 + "s重新获取";
            textView.setText(s);
        }
    }

}
