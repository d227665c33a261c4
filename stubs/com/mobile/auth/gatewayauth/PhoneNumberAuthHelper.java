// Stand-in for Aliyun one-tap login's PhoneNumberAuthHelper (phone number auth SDK), which can't be had here (offline vendor AAR only).
//
// The device's phone number is a setting: the Java system property "gatewayauth.phone" (tests and
// tries set it). getLoginToken answers onTokenSuccess with code "600000" and a token for that
// number; without a number it answers onTokenFailed with code "600011".
//
// Token format (for the backend stand-in to check):  "pnv1." + B
//   B = the phone number's UTF-8 bytes (digits, an optional leading '+') in URL-safe Base64
//       without padding, e.g. 13800138000 -> "pnv1.MTM4MDAxMzgwMDA".
// Decode with java.util.Base64.getUrlDecoder(); reject a token without the "pnv1." prefix.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * One-tap sign-in with the device's own number (see the top of this file). No authorization page
 * is shown: the page's configuration is kept, and getLoginToken answers at once.
 */
public class PhoneNumberAuthHelper {
    public static final String PHONE_PROPERTY = "gatewayauth.phone";
    public static final String TOKEN_PREFIX = "pnv1.";
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_GET_TOKEN_FAIL = "600011";
    public static final String CODE_SDK_INFO_INVALID = "600017";

    private static final String TAG = "PhoneNumberAuthHelper";
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{5,15}");
    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private final List<AuthRegisterXmlConfig> registerXmls = new ArrayList<>();
    private volatile TokenResultListener listener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig uiConfig;
    private String sdkInfo;

    private PhoneNumberAuthHelper() {
    }

    /** The one helper; each call makes the listener the current one. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        this.sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
        registerViews.put(viewId, config);
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        registerXmls.add(config);
    }

    public void removeAuthRegisterViewConfig() {
        registerViews.clear();
    }

    public void removeAuthRegisterXmlConfig() {
        registerXmls.clear();
    }

    /** Answers the current listener on the main thread (timeout is not needed: no network). */
    public void getLoginToken(Context context, int timeout) {
        final TokenRet ret;
        final boolean success;
        String phone = System.getProperty(PHONE_PROPERTY);
        if (TextUtils.isEmpty(sdkInfo)) {
            ret = new TokenRet(CODE_SDK_INFO_INVALID, "setAuthSDKInfo was not called", null);
            success = false;
        } else if (phone == null || !PHONE.matcher(phone.trim()).matches()) {
            ret = new TokenRet(CODE_GET_TOKEN_FAIL, "no phone number on this device", null);
            success = false;
        } else {
            ret = new TokenRet(CODE_SUCCESS, "获取token成功", tokenFor(phone.trim()));
            success = true;
        }
        log("getLoginToken -> " + ret.getCode());
        final String json = ret.toJsonString();
        mainHandler.post(() -> {
            TokenResultListener current = listener;
            if (current == null) {
                return;
            }
            if (success) {
                current.onTokenSuccess(json);
            } else {
                current.onTokenFailed(json);
            }
        });
    }

    /** The token for a phone number (format at the top of this file). */
    public static String tokenFor(String phone) {
        byte[] bytes = phone.getBytes(StandardCharsets.UTF_8);
        return TOKEN_PREFIX + Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public void hideLoginLoading() {
    }

    /** Closes the authorization page; there is none here, so only the page's state is dropped. */
    public void quitLoginPage() {
        log("quitLoginPage");
    }

    private void log(String message) {
        if (reporter.isLoggerEnable()) {
            Log.i(TAG, message);
        }
    }
}
