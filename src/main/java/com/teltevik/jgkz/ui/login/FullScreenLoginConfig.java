/*
 * Full-screen portrait setup of the phone-number auth page. configure() first installs a click
 * listener that logs SDK UI events and handles the back button. It then clears any earlier custom
 * registrations, adds the switch link and the agreement layout, and finally applies the
 * AuthUIConfig. The switch link and the back button both quit the auth page and finish the host
 * activity. phoneLoginFlag decides whether the main screen opens or is forwarded to
 * PhoneLoginActivity.
 */
package com.teltevik.jgkz.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.DeviceUtils;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import org.json.JSONException;
import org.json.JSONObject;

public class FullScreenLoginConfig extends BaseLoginConfig {
/**
 * Used only as the log tag for UI click events.
 */
private final String styleName = "全屏竖屏样式";

public FullScreenLoginConfig(Activity activity, PhoneNumberAuthHelper authHelper, boolean phoneLoginFlag) {
    super(activity, authHelper, phoneLoginFlag);
}

@Override
public void configure() {
    // Height of the bottom privacy-agreement dialog, paired with the full screen width used below.
    final int dialogHeight = DeviceUtils.dpToPx(100);
    int screenWidth = DeviceUtils.getScreenWidth();
    authHelper.setUIClickListener(new AuthUIControlClickListener() {
        @Override
        public void onClick(String code, Context context, String jsonObj) {
            // toastStr is only logged, never shown.
            String toastStr = "";
            JSONObject jsonObject = null;
            try {
                if (!TextUtils.isEmpty(jsonObj)) {
                    jsonObject = new JSONObject(jsonObj);
                }
            } catch (JSONException e) {
                // On malformed JSON an empty object is used, so the opt* calls below fall back to
                // false or empty strings.
                jsonObject = new JSONObject();
            }
            // The codes are matched as strings from the SDK: checkbox change, agreement link,
            // default switch button and default back button, as the log texts say. Unlisted codes
            // do nothing.
            switch (code) {
                case "700003":
                    toastStr = "checkbox状态变为" + jsonObject.optBoolean("isChecked");
                    Log.e(styleName, toastStr);
                    break;
                case "700004":
                    toastStr = "点击协议，name: " + jsonObject.optString("name") + ", url: " + jsonObject.optString("url");
                    Log.e(styleName, toastStr);
                    break;
                case "700001":
                    toastStr = "点击了授权页默认切换其他登录方式";
                    Log.e(styleName, toastStr);
                    break;
                case "700000":
                    toastStr = "点击了授权页默认返回按钮";
                    Log.e(styleName, toastStr);
                    // When set, the main activity is opened before the auth page and host activity
                    // close, so the user lands there instead of the previous screen.
                    if (phoneLoginFlag){
                        AppJumpHelper.openMainActivity(appContext);
                    }
                    authHelper.quitLoginPage();
                    activity.finish();
                    break;
            }
        }
    });

    // Clearing earlier registrations keeps a second configure() call from adding the switch link
    // and agreement layout twice.
    authHelper.removeAuthRegisterXmlConfig();
    authHelper.removeAuthRegisterViewConfig();
    authHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
            .setView(createSwitchView())
            .setRootViewId(0)
            .setCustomInterface(new CustomInterface() {
                @Override
                public void onClick(Context context) {
                    // Hands phoneLoginFlag on under Constants.isFirstStarKey so the SMS login
                    // screen can make the same main-screen decision, then closes the auth page and
                    // host activity.
                    Intent intent = new Intent(activity, PhoneLoginActivity.class);
                    intent.putExtra(Constants.isFirstStarKey,phoneLoginFlag);
                    activity.startActivity(intent);
                    authHelper.quitLoginPage();
                    activity.finish();
                }
            }).build());

    // Adds the agreement layout with a delegate that does nothing after the view is created.
    authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder().setLayout(R.layout.bbjg_item_login_agreement, new AbstractPnsViewDelegate() {
        @Override
        public void onViewCreated(View view) {

        }
    }).build());
    int screenOrientation;
    // Android 8.0 (API 26) 跟随下层页面方向，其他版本使用传感器竖屏
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
    } else {
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
    }
    // Login button, slogan and nav texts are set to a single space so only the background images
    // show. The privacy alert is bottom-aligned and as wide as the screen, at 100dp tall with only
    // its two top corners rounded by 16. It appears before login and continues to auto-login after
    // the user agrees.
    authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
            .setAppPrivacyOne("《示例应用隐私协议》", AppJumpHelper.getPvUrl())
            .setAppPrivacyTwo("《示例应用用户协议》", "https://www.sample-app.example/public/uv.html")
            .setAppPrivacyColor(activity.getResources().getColor(R.color.bbjg_title_00B44E), activity.getResources().getColor(R.color.bbjg_text_333333))
            .setUncheckedImgPath("login_uncheck")
            .setCheckedImgPath("login_check")
            .setProtocolGravity(Gravity.LEFT)
            .setProtocolLayoutGravity(Gravity.CENTER_VERTICAL)
            .setCheckBoxHeight(24)
            .setCheckBoxWidth(24)
            .setLogBtnToastHidden(true)
            .setStatusBarColor(activity.getResources().getColor(R.color.bbjg_00000000))
            .setLightColor(true)
            .setWebNavTextSizeDp(20)
            .setAuthPageActIn("in_activity", "out_activity")
            .setAuthPageActOut("in_activity", "out_activity")
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setScreenOrientation(screenOrientation)
            .setNavColor(0)
            .setWebNavColor(activity.getResources().getColor(R.color.bbjg_web_nav))
            .setNavReturnImgPath("login_back")
            .setStatusBarHidden(false)
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)
            .setNavReturnImgHeight(20)
            .setNavReturnImgWidth(20)
            .setNavText(" ")
            .setLogoHidden(true)
            .setNumberColor(Color.parseColor("#333333"))
            .setNumFieldOffsetY(255)
            .setNumberSizeDp(20)
            .setSloganText(" ")
            .setSloganTextColor(Color.parseColor("#B7B7B7"))
            .setSloganOffsetY(210)
            .setSloganTextSizeDp(14)
            .setLogBtnText(" ")
            .setLogBtnOffsetY(412)
            .setLogBtnWidth(234)
            .setLogBtnHeight(74)
            .setLogBtnBackgroundPath("login_btn")
            .setSwitchAccHidden(true)
            .setPrivacyAlertIsNeedShow(true)
            .setPrivacyAlertIsNeedAutoLogin(true)
            .setPrivacyAlertMaskIsNeedShow(true)
            .setPrivacyAlertBackgroundColor(Color.WHITE)
            .setPrivacyAlertMaskAlpha(0.2f)
            .setPrivacyAlertAlignment(Gravity.BOTTOM)
            .setPrivacyAlertWidth(screenWidth)
            .setPrivacyAlertHeight(dialogHeight)
            .setPrivacyAlertCornerRadiusArray(new int[]{16, 16, 0, 0})
            .setPrivacyAlertTitleContent("请阅读并同意以下条款")
            .setPrivacyAlertTitleTextSize(18)
            .setPrivacyAlertTitleColor(Color.BLACK)
            .setPrivacyAlertContentTextSize(15)
            .setPrivacyAlertContentColor(appContext.getResources().getColor(R.color.bbjg_text_333333))
            .setPrivacyAlertContentHorizontalMargin(25)
            .setPrivacyAlertContentVerticalMargin(30)
            .setPrivacyAlertBtnHeigth(50)
            .setPrivacyAlertBtnWidth(300)
            .setPrivacyAlertBtnBackgroundImgDrawable(ContextCompat.getDrawable(activity, R.drawable.bbjg_btn_green_rimless_selector))
            .setPrivacyAlertBtnTextColor(Color.WHITE)
            .create());
}
}
