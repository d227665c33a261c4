package com.teltevik.jgkz;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.teltevik.jgkz.push.PushHelper;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.LogUtils;
import com.teltevik.jgkz.utils.SessionManager;
import com.teltevik.jgkz.utils.ShareDataStore;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

/**
 * The app's Application: holds the application context that the utils read, and sets up the SDKs.
 * Umeng is only pre-initialised until the user has agreed to the privacy terms (IS_PRIVATE = 1,
 * written by the privacy dialog); after that push is set up on every launch.
 */
public class TmlApplication extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        MMKV.initialize(this);
        FileDownloader.setup(this);

        String channel = CommonUtils.getChannel();
        UMConfigure.preInit(this, getString(R.string.um_appkey), TextUtils.isEmpty(channel) ? "youchen" : channel);

        if (ShareDataStore.getIntPref(Constants.isPrivateKey, 0) == 1 && PushHelper.isMainProcess(this)) {
            try {
                PushHelper.init(this);
            } catch (ClassNotFoundException e) {
                LogUtils.logEvent("TmlApplication", "push init failed: " + e.getMessage());
            }
            // A session from an earlier launch: resume the daily top-message pull.
            if (CommonUtils.hasToken()) {
                SessionManager.start(this, 30);
            }
        }
    }
}
