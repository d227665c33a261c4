/*
 * Base for configuring the PhoneNumberAuthHelper login page. It keeps the activity, its
 * application context, the helper and phoneLoginFlag for subclasses to use in configure(). The
 * create factory returns the concrete config, and createSwitchView builds a text link that
 * subclasses register as a custom view on that page.
 */
package com.teltevik.jgkz.ui.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.DeviceUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class BaseLoginConfig {
    public Activity activity;
    public Context appContext;
    public PhoneNumberAuthHelper authHelper;
    /**
     * Passed unchanged to subclasses, which use it to decide where the user goes when leaving the
     * auth page.
     */
    public boolean phoneLoginFlag;
    /**
     * 创建授权页配置，flagUp 未使用，总是返回全屏竖屏配置。
     */
    public static BaseLoginConfig create(int flagUp, Activity activity,boolean phoneLoginFlag,PhoneNumberAuthHelper authHelper){
        return new FullScreenLoginConfig(activity,authHelper,phoneLoginFlag);
    }

    public BaseLoginConfig(Activity activity, PhoneNumberAuthHelper authHelper, boolean phoneLoginFlag) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.authHelper = authHelper;
        this.phoneLoginFlag = phoneLoginFlag;
    }

    public abstract void configure();

    protected View createSwitchView() {
        TextView textView = new TextView(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DeviceUtils.dpToPx(50));
        // The link sits 315dp below its RelativeLayout parent's top, is 50dp tall and is centred
        // horizontally.
        layoutParams.setMargins(0, DeviceUtils.dpToPx(315), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The label depends on CommonUtils.isFlagSet(): other_import_code when the flag is unset,
        // other_regist_code when it is set.
        if (!CommonUtils.isFlagSet()){
            textView.setText(R.string.other_import_code);
        }else {
            textView.setText(R.string.other_regist_code);
        }
        textView.setTextColor(Color.parseColor("#D2D4FD"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setLayoutParams(layoutParams);
        return textView;
    }
}
