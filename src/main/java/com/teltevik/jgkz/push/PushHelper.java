/*
 * Sets up and manages push delivery through Umeng and the vendor push SDKs, choosing the vendor
 * path from Build.MANUFACTURER. init runs the setup chain; the Xiaomi, vivo and Huawei steps do
 * nothing on other makers' phones, and OPPO setup runs only where HeytapPushManager reports
 * support. Huawei and OPPO tokens are saved in ShareDataStore as they arrive. bindAlias later
 * reads them back and posts them through bindToken, so on those phones nothing is sent until a
 * token has been stored. Unbinding clears the Umeng, vivo and MiPush aliases.
 */
package com.teltevik.jgkz.push;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.teltevik.jgkz.utils.LogUtils;
import com.teltevik.jgkz.utils.ShareDataStore;
import com.amap.api.location.AMapLocationClient;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.framework.UMFrUtils;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.schedulers.Schedulers;

/**
 * 推送链接帮助类
 */
public class PushHelper {

    /**
     * Shared log tag, also used by the push receivers and services in this package.
     */
    public static final String TAG = "PushHelper";
    private static final String XM_APP_ID = "YOUR_XM_APP_ID";
    private static final String XM_APP_KEY = "YOUR_XM_APP_KEY";
    private static final String OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";
    private static final String OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET";
    private static final String HW_APP_ID = "YOUR_HW_APP_ID";
    /**
     * Scope passed with HW_APP_ID when asking HMS for a token.
     */
    private static final String HW_TOKEN_SCOPE = "HCM";
    /**
     * Preference key for the Huawei token; getHuaWeiToken writes it and bindAlias reads it.
     */
    public static final String HW_TOKEN_VALUE = "hw_token_value";

    /**
     * Preference key for the OPPO registration id; initOppo's onRegister writes it and bindAlias
     * reads it.
     */
    public static final String OPPO_TOKEN_VALUE = "oppo_token_value";


    /**
     * 绑定别名
     */
    public static void bindAlias(Context context, String alias) {
        // The maker is matched case-insensitively, so "HUAWEI" takes the same branch as "Huawei".
        // Only the first matching branch runs, and the Umeng alias is set only for makers not
        // listed here.
        if (Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
            // The vivo SDK reports a result code i, which is only logged.
            PushClient.getInstance(context).bindAlias(alias, i -> LogUtils.logEvent("OpenClientPushMessageReceiverImpl", "注册别名：= " + i));
        } else if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            MiPushClient.setAlias(context, alias, "");
        } else if (Build.MANUFACTURER.equalsIgnoreCase("Huawei")) {
            // The Huawei and OPPO branches do not use alias; they send the stored token with the
            // user id instead. With no token stored yet, bindToken receives the default and
            // returns without sending anything.
            bindToken(ShareDataStore.getStringPref(HW_TOKEN_VALUE, ""));
        } else if (Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
            bindToken(ShareDataStore.getStringPref(OPPO_TOKEN_VALUE, ""));
        } else{
            //友盟注册别名
            PushAgent.getInstance(context).setAlias(alias, Constants.userIdKey, new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    // The Umeng result flag and message are logged together, for example
                    // "注册别名trueok".
                    LogUtils.logEvent("registerPush", "注册别名" + b + s);
                }
            });
        }

    }

    /**
     * 绑定token
     */
    private static void bindToken(String token) {
        // TextUtils.isEmpty also covers null, so neither a missing nor an empty token produces a
        // request.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Concatenation turns whatever getUserId returns into its string form for the request
        // body.
        String uid = "" + CommonUtils.getUserId();
        Map<String, Object> params = new HashMap<>();
        params.put("channel", CommonUtils.getChannel());
        params.put("userId", uid);
        params.put("token", token);
        String agent = CommonUtils.buildAgentString();
        // The signature below is computed over this encrypted map, so encryption has to happen
        // first.
        Map<String, String> results = DesParamCrypto.buildEncryptedParams(params);
        // The same agent string is used both in the signature and in the request, so it is built
        // once and reused.
        String signature = CommonUtils.buildSignature(results, ApiUrl.IM_PUSH_BIND, agent);
        // The request runs on the IO scheduler and its callbacks arrive on the main thread.
        // Success and error are not acted on, and network errors fall through to MySubscriber's
        // own handling.
        ApiBase.getHttpService()
                .bindToken(signature, agent, results)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate>() {
                    @Override
                    public void onNext(ResponseTemplate template) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }
                });
    }

    /**
     * 获取华为推送token并存储
     */
    public static void getHuaWeiToken(Context mContext) {
        // Only Huawei phones fetch a token; on other makers this method starts no thread.
        if (Build.MANUFACTURER.equalsIgnoreCase("Huawei")) {
            // getToken returns the token directly, so it waits for it; running the call on a new
            // thread keeps the caller from blocking.
            new Thread() {
                @Override
                public void run() {
                    try {
                        String token = HmsInstanceId.getInstance(mContext).getToken(HW_APP_ID, HW_TOKEN_SCOPE);
                        LogUtils.logEvent(TAG, "get token: " + token);
                        // Only a non-empty token is saved, so an earlier stored token is not
                        // overwritten by an empty result.
                        if (!TextUtils.isEmpty(token)) {
                            ShareDataStore.putStringPref(HW_TOKEN_VALUE, token);
                        }
                    } catch (ApiException e) {
                        // On ApiException the failure is logged and nothing is stored, so
                        // bindAlias on Huawei sends nothing until a later fetch succeeds.
                        LogUtils.logEvent(TAG, "get token failed, " + e);
                    }
                }
            }.start();
        }
    }

    /**
     * Runs once the user has agreed to the privacy terms (the privacy dialog, and every later
     * launch): AMap's privacy compliance, which any AMapLocationClient needs, then Umeng and the
     * vendor channels (each acts only on its own maker's phones; OPPO only where its push runs).
     */
    public static void init(Context context) throws ClassNotFoundException {
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        // Umeng is set up on every phone, before any vendor channel, whatever the maker.
        initUm(context);
        initXiaoMi(context);
        initVivoPush(context);
        getHuaWeiToken(context);
        // The support check gates the OPPO path; initOppo checks again only to log the result.
        if (HeytapPushManager.isSupportPush(context)) {
            initOppo(context);
        }
    }

    /**
     * 初始化OPPO推送
     */
    public static void initOppo(Context context) {
        // The SDK is initialised before register is called with the app key and secret.
        HeytapPushManager.init(context,true);
        LogUtils.logEvent(TAG, "isSupportPush= " + HeytapPushManager.isSupportPush(context));
        HeytapPushManager.register(context, OPPO_APP_KEY, OPPO_APP_SECRET, new ICallBackResultService() {
            @Override
            public void onGetPushStatus(int i, int i1) {
                // The two ints are joined as text, so i = 0 and i1 = 1 log "onGetPushStatus= 01".
                LogUtils.logEvent(TAG, "onGetPushStatus= " + i + i1);
            }

            @Override
            public void onGetNotificationStatus(int i, int i1) {
                LogUtils.logEvent(TAG, "onGetNotificationStatus= " + i + i1);
            }

            @Override
            public void onRegister(int i, String s) {
                LogUtils.logEvent(TAG, "onRegister= " + i + s);
                // The registration id s is kept only when it is non-empty; this is the value
                // bindAlias later sends for OPPO phones.
                if (!TextUtils.isEmpty(s)) {
                    //获取Token 存储
                    ShareDataStore.putStringPref(OPPO_TOKEN_VALUE, s);
                }
            }

            @Override
            public void onUnRegister(int i) {
                LogUtils.logEvent(TAG, "onUnRegister= " + i + i);
            }

            @Override
            public void onSetPushTime(int i, String s) {
                LogUtils.logEvent(TAG, "onSetPushTime= " + i + i);
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.logEvent(TAG, "onGetNotificationStatus= " + i + s);
            }
        });
    }

    /**
     * 初始化友盟推送
     */
    public static void initUm(Context context) {
        LogUtils.logEvent("initUm", "initUm====");
        // The Umeng app key and push secret are read from string resources.
        UMConfigure.init(context, context.getResources().getString(R.string.um_appkey), "", UMConfigure.DEVICE_TYPE_PHONE, context.getResources().getString(R.string.um_appkey_secret));
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO); //统计SDK
        UMConfigure.setProcessEvent(true);
        final PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setPackageListenerEnable(false);
        // On success the device token is not stored or sent anywhere. On failure the code and
        // description are written to the error log under the tag "TAG".
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken
                String appDebug = "注册成功：deviceToken：--> " + deviceToken;

            }

            @Override
            public void onFailure(String s, String s1) {
                String appDebug = "注册失败：--> " + "code:" + s + ", desc:" + s1;
                Log.e("TAG", appDebug);
            }
        });
    }


    /**
     * 判断是否是主进程
     */
    public static boolean isMainProcess(Context context) {
        // Delegates the main-process check to Umeng's utility.
        return UMUtils.isMainProgress(context);
    }

    /**
     * 判断是否初始化sdk（包括主进程或channel子进程）
     *
     * @return 主进程或channel子进程为true，否则为false
     */
    private static boolean shouldInitPush(Context context) {
        // Returns true for the main process or a process whose name ends in ":channel". For
        // example, "com.teltevik.jgkz:channel" gives true, while "com.teltevik.jgkz:remote" gives
        // false.
        if (isMainProcess(context)) {
            return true;
        }
        String processName = UMFrUtils.getCurrentProcessName(context);
        // A null process name counts as false, like any other non-matching name.
        if (processName != null && processName.endsWith(":channel")) {
            return true;
        }
        return false;
    }

    /**
     * 解绑推送
     */
    public static void unBindAlias(Context context, String aliasName) {
        // The Umeng alias is removed under the same Constants.userIdKey type that bindAlias uses
        // to set it.
        PushAgent.getInstance(context).deleteAlias(aliasName, Constants.userIdKey, new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                LogUtils.logEvent("registerPush", "解除" + isSuccess + message);
            }
        });
        // The vivo unbind acts only on vivo phones.
        vivoUnBindAlias(context, aliasName);
        // The MiPush alias is unset whatever the maker.
        MiPushClient.unsetAlias(context, aliasName, "");
    }


    /**
     * 初始化VIVO推送
     */
    public static void initVivoPush(Context mContext) {
        try {
            // Only vivo phones are initialised; on other makers this method does nothing.
            if (Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
                // initialize runs before turnOnPush on the same PushClient instance.
                PushClient.getInstance(mContext).initialize();
                PushClient.getInstance(mContext).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int i) {
                        LogUtils.logEvent("OpenClientPushMessageReceiverImpl", "是否打开： turnOffPush= " + i);
                        // State 0 is the only case where the registration id is read and logged.
                        if (i == 0) {
                            LogUtils.logEvent("OpenClientPushMessageReceiverImpl", "是否打开： regId= " + PushClient.getInstance(mContext).getRegId());
                        }

                    }
                });
            }
        } catch (VivoPushException e) {
            // A VivoPushException from either call is printed, not rethrown, so init carries on
            // with the remaining steps.
            e.printStackTrace();
        }
    }

    /**
     * 小米push 初始化
     */
    public static void initXiaoMi(Context context) {
        // MiPush registration and logger routing happen only on Xiaomi phones.
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            // Registers with the app id and key first, then routes the SDK's logging below.
            MiPushClient.registerPush(context, XM_APP_ID, XM_APP_KEY);
            // Sends MiPush's own log output to LogUtils under PushHelper.TAG. A tag passed to
            // setTag is logged as a message, and a Throwable passed to log is not logged.
            Logger.setLogger(context, new LoggerInterface() {
                @Override
                public void setTag(String tag) {
                    LogUtils.logEvent(PushHelper.TAG, tag);
                }

                @Override
                public void log(String content, Throwable t) {
                    LogUtils.logEvent(PushHelper.TAG, content);
                }

                @Override
                public void log(String content) {
                    LogUtils.logEvent(PushHelper.TAG, content);
                }
            });
        }
    }

    /**
     * 绑定VIVO
     */
    public static void vivoBindAlias(Context context, String alias) {
        // Binds the vivo alias only on vivo phones, like the vivo branch of bindAlias.
        if (Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
            PushClient.getInstance(context).bindAlias(alias, i -> LogUtils.logEvent("OpenClientPushMessageReceiverImpl", "注册别名：= " + i));
        }
    }

    /**
     * 解绑VIVO
     */
    public static void vivoUnBindAlias(Context context, String alias) {
        // Unbinds only on vivo phones; unBindAlias calls this as part of clearing all aliases.
        if (Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
            PushClient.getInstance(context).unBindAlias(alias, i -> LogUtils.logEvent("OpenClientPushMessageReceiverImpl", "注销别名：= " + i));
        }
    }
}
