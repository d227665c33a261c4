/*
 * Static helpers used across the app: saving the login, signing requests, clipboard, toasts,
 * keyboard, and network and channel checks. Login data is stored in two places: saveLogin
 * Java-serializes the whole LoginBean into the default SharedPreferences under "loginInfo" through
 * saveObject, while the token goes into ShareDataStore's own file. getUserId and getLoginId
 * deserialize the bean again on every call, and getToken reads the separate token entry.
 * checkLogin needs both a non-zero user id and a non-empty token. initNetworkState fills the
 * public static networkType, wxNotInstalled and simReady fields, the last two through DeviceUtils.
 */
package com.teltevik.jgkz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hjq.toast.ToastUtils;

import com.teltevik.jgkz.TmlApplication;
import com.teltevik.jgkz.bean.LoginBean;
import com.teltevik.jgkz.push.PushHelper;

import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

public class CommonUtils {

    /**
     * Cache for getChannel. Only a non-empty value skips the lookup, so an empty or null channel
     * is looked up again on each call.
     */
    public static String channelCache = "";
    /**
     * Time of the last isClickAllowed call, whether it was allowed or refused. It starts at 0, so
     * the first call is allowed.
     */
    private static long lastClickTime;
    /**
     * Set once when the class is loaded and used as the fixed middle part of buildAgentString.
     */
    public static long appStartTime = System.currentTimeMillis();
    public static Boolean wxNotInstalled = false;
    public static Boolean simReady = false;
    /**
     * Written by initNetworkState: 1 when an HTTP proxy is set, 2 when a VPN is connected, 0
     * otherwise.
     */
    public static int networkType = 0;

    /**
     * Stores the value that getFlag reads back and isFlagSet compares.
     */
    public static void saveFlag(String flag) {
        ShareDataStore.putStringPref(Constants.saveAppId, flag);
    }

    /**
     * 保存登录信息
     */
    public static void saveLogin(LoginBean loginBean, Context context) {
        // This runs before the token check. A null bean therefore clears the stored login, because
        // saveObject removes the key, while the old token entry in ShareDataStore stays.
        CommonUtils.saveObject(context, loginBean, "loginInfo");
        if (loginBean != null && !TextUtils.isEmpty(loginBean.getToken())) {
            // The token goes to ShareDataStore's file, not the default preferences that hold the
            // bean. getToken and buildSignature read it from there.
            ShareDataStore.putStringPref(Constants.tokenKey, loginBean.getToken());
            // 激活推送
            PushHelper.bindAlias(context, "tm" + loginBean.getUserId());

            SessionManager.start(context, 30);
        }
    }

    /**
     * Returns whether the write committed. A null object removes the key. Otherwise the object is
     * Java-serialized, Base64-encoded and stored as a string. A class that is not Serializable
     * makes writeObject throw an IOException, so nothing is stored and false is returned.
     */
    public static boolean saveObject(Context context, Object object, String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (object == null) {
            return preferences.edit().remove(key).commit();
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        String objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        try {
            baos.close();
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, objectVal);
        // commit writes synchronously and reports success, and that result is this method's return
        // value.
        return editor.commit();
    }

    /**
     * Reverses saveObject: Base64 text first, then Java deserialization. Every exception is
     * caught, so a missing or empty entry, bad Base64, or a stored class that no longer matches
     * all end in null.
     */
    public static Object readObject(Context context, String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            String wordBase64 = preferences.getString(key, "");
            // 将base64格式字符串还原成byte数组
            if (wordBase64 == null || wordBase64.equals("")) {
                return null;
            }
            byte[] objBytes = Base64.decode(wordBase64.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(objBytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            // 将byte数组转换成product对象
            Object obj = ois.readObject();
            bais.close();
            ois.close();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void showKeyboard(Context ctx, final View editText) {
        try {
            InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(String content) {
        if (!TextUtils.isEmpty(content)) {
            ToastUtils.setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.show(content);
        }
    }

    /**
     * 对字符串进行md5加密
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            // A null string throws NullPointerException here. Only the two checked exceptions
            // return null.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        // Builds lowercase hex, two characters per digest byte, 32 in all for MD5. b & 0xFF turns
        // the signed byte into 0..255, and values under 16 get a leading zero: byte 0x0A gives
        // "0a" and byte -1 gives "ff".
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        String sign = hex.toString();
        return sign.toLowerCase();
    }

    /**
     * 复制文本到剪切板
     */
    public static void copyText(String text, String toast) {
        try {
            if (!TextUtils.isEmpty(text)) {
                // Uses the application context, so no Activity is needed.
                ClipboardManager cmb = (ClipboardManager) TmlApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(text);
                if (!TextUtils.isEmpty(toast)) {
                    showToast(toast);
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }


    public static void copyTextShowSuccess(String text) {
        copyText(text, "复制成功");
    }

    /**
     * 检查VPN网络是否已连接
     */
    public static boolean isNetworkConnected(ConnectivityManager cm) {
        // Only the VPN network type is checked. A connected Wi-Fi or mobile network on its own
        // returns false.
        NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        if (ni == null) {
            return false;
        }
        return ni.isConnected();
    }

    /**
     * Returns whole kilometres above 1 and whole metres otherwise, both truncated: 2.7 gives
     * "2km", 0.35 gives "350m", exactly 1.0 gives "1000m", and 0 or less gives an empty string.
     */
    public static String formatDistance(double distance) {
        String formatString = "";
        if (distance > 0) {
            if (distance > 1) {
                formatString = (int) distance + "km";
            } else {
                formatString = (int) (distance * 1000) + "m";
            }

        }
        return formatString;
    }

    public static String getFlag() {
        // Falls back to "42" when nothing was saved, so isFlagSet is true until saveFlag stores
        // another value.
        return ShareDataStore.getStringPref(Constants.saveAppId, "42");
    }

    /**
     * Reads the UMENG_CHANNEL meta-data from the app's manifest and caches it in channelCache.
     * Returns null before the application context exists.
     */
    public static String getChannel() {
        if (!TextUtils.isEmpty(channelCache)) return channelCache;
        if (TmlApplication.getAppContext() == null) {
            return null;
        }
        String channel = "";
        try {
            final PackageManager pm = TmlApplication.getAppContext().getPackageManager();
            if (pm != null) {
                ApplicationInfo appInfo = pm.getApplicationInfo(TmlApplication.getAppContext().getPackageName(),
                        PackageManager.GET_META_DATA);
                if (null != appInfo) {
                    if (null != appInfo.metaData) {
                        channel = appInfo.metaData.getString("UMENG_CHANNEL");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            channelCache = "examplecorp";
        }
        channelCache = channel;
        return channel;
    }

    public static void hideKeyboard(Context ctx, final View editText) {
        try {
            InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getCityId() {
        return ShareDataStore.getStringPref("cityId", "");
    }

    public static String getCity() {
        return ShareDataStore.getStringPref("city", "");
    }

    public static String getCurCity() {
        return getCity();
    }

    public static String getChannelName() {
        return getChannel();
    }


    /**
     * 判断手机是否安装某应用
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        //获取packagemanager
        PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfosList = packageManager.getInstalledPackages(0);
        // Scans every installed package in turn and returns true on the first exact,
        // case-sensitive name match.
        if (packageInfosList != null) {
            for (int i = 0; i < packageInfosList.size(); i++) {
                String packName = packageInfosList.get(i).packageName;
                if (packName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lets through at most one tap per 600 ms. The timestamp is updated even when a call is
     * refused, so steady tapping stays blocked. Taps 400 and 900 ms after an allowed tap are both
     * refused, because each gap to the previous tap (400, then 500) is under 600.
     */
    public static boolean isClickAllowed() {
        long current = System.currentTimeMillis();
        boolean allowed = (current - lastClickTime) >= 600;
        lastClickTime = current;
        return allowed;
    }

    /**
     * Needs both the stored user id and the token. If either is missing, a toast is shown,
     * AppJumpHelper may open the login screen, and false tells the caller to stop.
     */
    public static boolean checkLogin(Activity activity) {
        if (CommonUtils.getUserId() == 0L || TextUtils.isEmpty(CommonUtils.getToken())) {
            CommonUtils.showToast("你尚未登录，请先登录");
            AppJumpHelper.startLoginIfAllowed(activity);
            return false;
        }
        return true;
    }

    public static boolean hasToken() {
        return !TextUtils.isEmpty(getToken());
    }

    public static String getFileProviderAuthority() {
        return "com.teltevik.jgkz.FileProvider";
    }


    public static boolean isFlagSet() {
        return "42".equals(getFlag());
    }


    public static String getStoredIdentifier() {
        return ShareDataStore.getStringPref(Constants.saveLat, "");
    }


    /**
     * URL-encodes the value stored under Constants.saveLocationCity as UTF-8, so spaces become
     * "+". An empty value is returned unchanged.
     */
    public static String getEncodedStoredValue() {
        String value = ShareDataStore.getStringPref(Constants.saveLocationCity, "");
        try {
            if (!TextUtils.isEmpty(value)) {
                return URLEncoder.encode(value, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getToken() {
        return ShareDataStore.getStringPref(Constants.tokenKey, "");
    }

    /**
     * Deserializes the stored login bean twice, once for the null check and once for the value.
     * Returns "" when nothing is stored.
     */
    public static String getLoginId() {
        String loginId = "";
        LoginBean loginBean;
        if (readObject(TmlApplication.getAppContext(), "loginInfo") != null) {
            loginBean = (LoginBean) readObject(TmlApplication.getAppContext(), "loginInfo");
            if (loginBean != null) {
                loginId = loginBean.getLoginId();
            }
        }
        return loginId;
    }

    /**
     * The phone number the user logged in with: the login id of the stored login, or "" when
     * nobody is logged in.
     */
    public static String getLoginPhone() {
        String loginId = getLoginId();
        return loginId == null ? "" : loginId;
    }

    /**
     * Returns 0 when no login is stored, and checkLogin treats 0 as logged out.
     */
    public static long getUserId() {
        long userId = 0;
        LoginBean loginBean;
        if (readObject(TmlApplication.getAppContext(), "loginInfo") != null) {
            loginBean = (LoginBean) readObject(TmlApplication.getAppContext(), "loginInfo");
            if (loginBean != null) {
                userId = loginBean.getUserId();
            }
        }
        return userId;
    }

    /**
     * True only when the JVM property http.proxyHost is non-empty and http.proxyPort holds a value
     * other than -1.
     */
    public static boolean isProxySet(Context context) {
        String hosts = System.getProperty("http.proxyHost");
        String strPort = System.getProperty("http.proxyPort");
        int port = Integer.parseInt(strPort != null ? strPort : "-1");
        if (TextUtils.isEmpty(hosts)) {
            return false;
        } else if (port == -1) {
            return false;
        }
        return true;
    }

    public static String getBuildAgentString() {
        return buildAgentString();
    }

    /**
     * Joins a fixed prefix, appStartTime from class load, a fixed version string and the current
     * time with underscores. Only the last part changes between calls.
     */
    public static String buildAgentString() {
        return "andriod_" + appStartTime + "_1.4.3_" + System.currentTimeMillis();
    }


    public static String getStoredUserKey() {
        return ShareDataStore.getStringPref(Constants.saveLongitude, "");
    }


    /**
     * Signs a request as the lowercase MD5 of the token, the map as JSON, the path, the timestamp
     * and a fixed suffix, joined with no separators, so every part must appear in this order. With
     * a null map the JSON part is empty.
     */
    public static String buildSignature(Map md5Map, String path, String timestamp) {
        String token = getToken();
        String params = "";
        if (md5Map != null) {
            GsonBuilder gf = new GsonBuilder();
            gf.disableHtmlEscaping();
            params = gf.create().toJson(md5Map);
        }
        String signDef = token + params + path + timestamp + "&YOUR_SIGN_SALT";
        // 日志中不输出登录令牌
        LogUtils.logEvent("signDef", params + path + timestamp);
        String sign = CommonUtils.md5(signDef);
        LogUtils.logEvent("sign-------------", sign);
        return sign;
    }

    /**
     * The proxy check wins: with both a proxy and a VPN, networkType is 1.
     */
    public static void initNetworkState(Context context) {

        final boolean proxySet = isProxySet(context);
        boolean isConnected = isNetworkConnected((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));

        if (proxySet) {
            networkType = 1;
        } else if (isConnected) {
            networkType = 2;
        } else {
            networkType = 0;
        }


        // These two calls set CommonUtils.wxNotInstalled and CommonUtils.simReady.
        DeviceUtils.checkWxInstalled(context);
        DeviceUtils.checkSimState();
    }
}
