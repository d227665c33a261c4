// Stand-in for Aliyun one-tap login's AuthUIConfig (phone number auth SDK), which can't be had here (offline vendor AAR only).
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The look of the authorization page, kept as named values. The stand-in shows no page, so
 * {@link PhoneNumberAuthHelper} only keeps it.
 */
public class AuthUIConfig {
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public Builder setAppPrivacyOne(String value0, String value1) {
            values.put("appPrivacyOne", new Object[]{value0, value1});
            return this;
        }

        public Builder setAppPrivacyTwo(String value0, String value1) {
            values.put("appPrivacyTwo", new Object[]{value0, value1});
            return this;
        }

        public Builder setAppPrivacyColor(int value0, int value1) {
            values.put("appPrivacyColor", new Object[]{value0, value1});
            return this;
        }

        public Builder setUncheckedImgPath(String value) {
            values.put("uncheckedImgPath", value);
            return this;
        }

        public Builder setCheckedImgPath(String value) {
            values.put("checkedImgPath", value);
            return this;
        }

        public Builder setProtocolGravity(int value) {
            values.put("protocolGravity", value);
            return this;
        }

        public Builder setProtocolLayoutGravity(int value) {
            values.put("protocolLayoutGravity", value);
            return this;
        }

        public Builder setCheckBoxHeight(int value) {
            values.put("checkBoxHeight", value);
            return this;
        }

        public Builder setCheckBoxWidth(int value) {
            values.put("checkBoxWidth", value);
            return this;
        }

        public Builder setLogBtnToastHidden(boolean value) {
            values.put("logBtnToastHidden", value);
            return this;
        }

        public Builder setStatusBarColor(int value) {
            values.put("statusBarColor", value);
            return this;
        }

        public Builder setLightColor(boolean value) {
            values.put("lightColor", value);
            return this;
        }

        public Builder setWebNavTextSizeDp(int value) {
            values.put("webNavTextSizeDp", value);
            return this;
        }

        public Builder setAuthPageActIn(String value0, String value1) {
            values.put("authPageActIn", new Object[]{value0, value1});
            return this;
        }

        public Builder setAuthPageActOut(String value0, String value1) {
            values.put("authPageActOut", new Object[]{value0, value1});
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            values.put("vendorPrivacyPrefix", value);
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            values.put("vendorPrivacySuffix", value);
            return this;
        }

        public Builder setScreenOrientation(int value) {
            values.put("screenOrientation", value);
            return this;
        }

        public Builder setNavColor(int value) {
            values.put("navColor", value);
            return this;
        }

        public Builder setWebNavColor(int value) {
            values.put("webNavColor", value);
            return this;
        }

        public Builder setNavReturnImgPath(String value) {
            values.put("navReturnImgPath", value);
            return this;
        }

        public Builder setStatusBarHidden(boolean value) {
            values.put("statusBarHidden", value);
            return this;
        }

        public Builder setStatusBarUIFlag(int value) {
            values.put("statusBarUIFlag", value);
            return this;
        }

        public Builder setNavReturnImgHeight(int value) {
            values.put("navReturnImgHeight", value);
            return this;
        }

        public Builder setNavReturnImgWidth(int value) {
            values.put("navReturnImgWidth", value);
            return this;
        }

        public Builder setNavText(String value) {
            values.put("navText", value);
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            values.put("logoHidden", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            values.put("numberColor", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            values.put("numFieldOffsetY", value);
            return this;
        }

        public Builder setNumberSizeDp(int value) {
            values.put("numberSizeDp", value);
            return this;
        }

        public Builder setSloganText(String value) {
            values.put("sloganText", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            values.put("sloganTextColor", value);
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            values.put("sloganOffsetY", value);
            return this;
        }

        public Builder setSloganTextSizeDp(int value) {
            values.put("sloganTextSizeDp", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            values.put("logBtnText", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            values.put("logBtnOffsetY", value);
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            values.put("logBtnWidth", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            values.put("logBtnHeight", value);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String value) {
            values.put("logBtnBackgroundPath", value);
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            values.put("switchAccHidden", value);
            return this;
        }

        public Builder setPrivacyAlertIsNeedShow(boolean value) {
            values.put("privacyAlertIsNeedShow", value);
            return this;
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean value) {
            values.put("privacyAlertIsNeedAutoLogin", value);
            return this;
        }

        public Builder setPrivacyAlertMaskIsNeedShow(boolean value) {
            values.put("privacyAlertMaskIsNeedShow", value);
            return this;
        }

        public Builder setPrivacyAlertBackgroundColor(int value) {
            values.put("privacyAlertBackgroundColor", value);
            return this;
        }

        public Builder setPrivacyAlertMaskAlpha(float value) {
            values.put("privacyAlertMaskAlpha", value);
            return this;
        }

        public Builder setPrivacyAlertAlignment(int value) {
            values.put("privacyAlertAlignment", value);
            return this;
        }

        public Builder setPrivacyAlertWidth(int value) {
            values.put("privacyAlertWidth", value);
            return this;
        }

        public Builder setPrivacyAlertHeight(int value) {
            values.put("privacyAlertHeight", value);
            return this;
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] value) {
            values.put("privacyAlertCornerRadiusArray", value);
            return this;
        }

        public Builder setPrivacyAlertTitleContent(String value) {
            values.put("privacyAlertTitleContent", value);
            return this;
        }

        public Builder setPrivacyAlertTitleTextSize(int value) {
            values.put("privacyAlertTitleTextSize", value);
            return this;
        }

        public Builder setPrivacyAlertTitleColor(int value) {
            values.put("privacyAlertTitleColor", value);
            return this;
        }

        public Builder setPrivacyAlertContentTextSize(int value) {
            values.put("privacyAlertContentTextSize", value);
            return this;
        }

        public Builder setPrivacyAlertContentColor(int value) {
            values.put("privacyAlertContentColor", value);
            return this;
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int value) {
            values.put("privacyAlertContentHorizontalMargin", value);
            return this;
        }

        public Builder setPrivacyAlertContentVerticalMargin(int value) {
            values.put("privacyAlertContentVerticalMargin", value);
            return this;
        }

        public Builder setPrivacyAlertBtnHeigth(int value) {
            values.put("privacyAlertBtnHeigth", value);
            return this;
        }

        public Builder setPrivacyAlertBtnWidth(int value) {
            values.put("privacyAlertBtnWidth", value);
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable value) {
            values.put("privacyAlertBtnBackgroundImgDrawable", value);
            return this;
        }

        public Builder setPrivacyAlertBtnTextColor(int value) {
            values.put("privacyAlertBtnTextColor", value);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(values);
        }
    }
}
