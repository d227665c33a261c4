/*
 * Device and screen helpers, mainly for the device identifier. On API 29 and above, loadDeviceInfo
 * obtains an OAID: for the Wandoujia channel it uses the Honor or Huawei advertising-id SDK on a
 * new thread, and for other channels it uses UMConfigure. saveOaid stores the id under "dv_oi" and
 * sets Constants.deviceGetKey. getDeviceId prefers that OAID, then the stored "dv_id", then a
 * generated "RD" id, and writes the result back to "dv_id". checkWxInstalled and checkSimState
 * update static flags on CommonUtils.
 */
package com.teltevik.jgkz.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.teltevik.jgkz.TmlApplication;
import com.hihonor.ads.identifier.AdvertisingIdClient;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Random;

import com.teltevik.jgkz.listener.OaidCallback;

public class DeviceUtils {

    /**
     * Rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5, which becomes 28.
     */
    public static int dpToPx(float dp) {
        final float scale = TmlApplication.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    // 通过反射读取系统属性
    public static String getSystemProperty(String key) {
        String value;
        try {
            // android.os.SystemProperties is not public API, so it is reached by reflection. Any
            // failure is logged and gives "", which hasEmui reads as no EMUI.
            Class<?> cl = Class.forName("android.os.SystemProperties");
            Method m = cl.getDeclaredMethod("get", new Class[]{String.class});
            value = (String) m.invoke(cl, key);
        } catch (ClassNotFoundException e) {
            LogUtils.logEvent("HONOR", "getBuildVersion ClassNotFoundException" + e.getMessage());
            value = "";
        } catch (NoSuchMethodException e) {
            LogUtils.logEvent("HONOR", "getBuildVersion NoSuchMethodException" + e.getMessage());
            value = "";
        } catch (IllegalAccessException e) {
            LogUtils.logEvent("HONOR", "getBuildVersion IllegalAccessException" + e.getMessage());
            value = "";
        } catch (InvocationTargetException e) {
            LogUtils.logEvent("HONOR", "getBuildVersion InvocationTargetException" + e.getMessage());
            value = "";
        } catch (Exception e) {
            LogUtils.logEvent("HONOR", "getBuildVersion Exception" + e.getMessage());
            value = "";
        }
        LogUtils.logEvent("HONOR", "getBuildVersion: " + value);
        return value;
    }

    /**
     * 获取设备Id
     */
    public static String getDeviceId() {
        String deviceId = "";
        if (Build.VERSION.SDK_INT >= 29) {
            deviceId = ShareDataStore.getStringPref("dv_oi", "");
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = ShareDataStore.getStringPref("dv_id", "");
        }
        // An id containing "0000-0000-0000" is discarded and replaced by a generated one.
        if (!TextUtils.isEmpty(deviceId) && deviceId.indexOf("0000-0000-0000") > -1) {
            deviceId = "";
        }
        if (TextUtils.isEmpty(deviceId)) {
            Random rand = new Random();    //生成随机数
            int randint = rand.nextInt(1000);
            // The id is "RD" followed by the current milliseconds and a number from 0 to 999.
            deviceId = "RD" + System.currentTimeMillis() + randint;
        }

        // Written on every call, so a generated id is reused next time. On API 29 and above,
        // "dv_id" also takes the OAID's value once one is stored.
        ShareDataStore.putStringPref("dv_id", deviceId);

        return deviceId;
    }

    public static void loadDeviceInfo(final Context context, final OaidCallback oaidCallback) {
        if (Build.VERSION.SDK_INT >= 29) {
            // Only this channel uses the vendor SDKs. Honor devices without the EMUI property use
            // the Honor client, and every other device uses the Huawei one.
            if ("Wandoujia".equalsIgnoreCase(CommonUtils.getChannel())) {
                if (isHonorWithoutEmui()) {
                    fetchHonorOaid(oaidCallback);
                } else {
                    fetchHuaweiOaid(oaidCallback);
                }
            } else {
                // UMConfigure delivers the id through a callback, and saveOaidIfValid drops empty
                // ids.
                UMConfigure.getOaid(context, oaid -> saveOaidIfValid(oaidCallback, oaid));
            }
        }
    }

    public static void fetchHonorOaid(final OaidCallback oaidCallback) {
        LogUtils.logEvent("getOAidHone", "getOAidHone====开始获取=");
        // The SDK call runs on a new thread, here and in fetchHuaweiOaid, so saveOaid and
        // onOaidReady run on that thread, not the caller's.
        new Thread(() -> runHonorOaid(oaidCallback)).start();
    }

    public static void fetchHuaweiOaid(final OaidCallback oaidCallback) {
        LogUtils.logEvent("getOAidHone", "getOAidHone====开始获取=");
        new Thread(() -> runHuaweiOaid(oaidCallback)).start();
    }

    public static int getScreenHeight() {

        return TmlApplication.getAppContext().getResources().getDisplayMetrics().heightPixels;

    }

    public static int getScreenWidth() {
        return TmlApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static String getSecType() throws UnsupportedEncodingException {
        String keyVal = ShareDataStore.getStringPref("SecType", "");
        if (TextUtils.isEmpty(keyVal)) {
            // Without a stored "SecType", the DES-encrypted, URL-encoded device id is computed on
            // each call and not saved. getDeviceId may store a newly generated id as a side
            // effect.
            return URLEncoder.encode(DesParamCrypto.encryptDes(getDeviceId()), "UTF-8");
        }
        return keyVal;
    }

    public static void checkSimState() {
        boolean ready = false;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) TmlApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                ready = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CommonUtils.simReady = ready;
    }

    //获取状态栏高度
    public static int getStatusBarHeight() {
        Resources resources = TmlApplication.getAppContext().getResources();
        // getIdentifier returns 0 if the platform lacks this dimen, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    private static volatile Point[] screenPoints = new Point[2];

    public static int pxToDp(float pxValue) {
        final float scale = TmlApplication.getAppContext().getResources().getDisplayMetrics().density;
        // The same rounding as dpToPx in reverse: 28 px at density 2.75 gives 10.18 + 0.5, which
        // truncates to 10.
        return (int) (pxValue / scale + 0.5f);
    }

    // 适配华为和荣耀的oaid

    public static void saveOaid(final OaidCallback oaidCallback, String oaid) {
        // Stores whatever id it receives. Only the UMeng route drops empty ids before reaching
        // this.
        ShareDataStore.putStringPref("dv_oi", oaid);
        // Constants.deviceGetKey is set to 1 whenever an id has been saved.
        ShareDataStore.putIntPref(Constants.deviceGetKey, 1);
        if (oaidCallback != null) {
            oaidCallback.onOaidReady();
        }
    }

    private static boolean isHonorDevice() {
        return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
    }

    public static boolean isHonorWithoutEmui() {
        return isHonorDevice() && !hasEmui();
    }

    public static boolean hasEmui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"));
    }

    public static void checkWxInstalled(Context context) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
        CommonUtils.wxNotInstalled = !wxApi.isWXAppInstalled();
    }

    private static void saveOaidIfValid(OaidCallback oaidCallback, String oaid) {
        if (!TextUtils.isEmpty(oaid)) {
            saveOaid(oaidCallback, oaid);
        }
    }

    private static void runHonorOaid(final OaidCallback oaidCallback) {
        try {
            loadHonorOaid(oaidCallback);
        } catch (IOException e) {
            LogUtils.logEvent("getOAidHone", "getOAidHone=====失败");
        }
    }

    private static void runHuaweiOaid(final OaidCallback oaidCallback) {
        try {
            loadHuaweiOaid(oaidCallback);
        } catch (IOException e) {
            LogUtils.logEvent("getOAidHone", "getOAidHone=====失败");
        }
    }

    public static void loadHonorOaid(final OaidCallback oaidCallback) throws IOException {
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(TmlApplication.getAppContext());
        // A null info is logged and nothing is saved.
        if (info != null) {
            String oaid = info.id;
            saveOaid(oaidCallback, oaid);
            LogUtils.logEvent("getOAidHone", "getOAidHone=====" + oaid);
        } else {
            LogUtils.logEvent("getOAidHone", "getOAidHone=====失败");
        }
    }

    public static void loadHuaweiOaid(final OaidCallback oaidCallback) throws IOException {
        com.huawei.hms.ads.identifier.AdvertisingIdClient.Info info = com.huawei.hms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(TmlApplication.getAppContext());
        if (info != null) {
            String oaid = info.getId();
            saveOaid(oaidCallback, oaid);
            LogUtils.logEvent("getOAidHone", "getOAidHone=====" + oaid);
        } else {
            LogUtils.logEvent("getOAidHone", "getOAidHone=====失败");
        }
    }
}
