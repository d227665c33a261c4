package com.teltevik.jgkz.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.teltevik.jgkz.TmlApplication;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.bean.DeviceMsgInfo;
import com.teltevik.jgkz.bean.HostBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Where the API lives, and the switch to another host when the current one can't be reached.
 * The base URL is a setting: the Java system property "jgkz.baseUrl", else the host stored under
 * "base_url" (written when the server hands out a new host), else the built-in default.
 */
public class HostSwitcher {

    public static final String BASE_URL_PROPERTY = "jgkz.baseUrl";
    public static final String BASE_URL_KEY = "base_url";
    public static final String DEFAULT_BASE_URL = "https://api.portal.example/";

    // At most one host check per minute, however many requests fail meanwhile.
    private static final long CHECK_INTERVAL_MS = 60 * 1000;
    private static long lastCheckTime;
    private static volatile boolean checking;

    /**
     * The Retrofit base URL, always ending in "/".
     */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(url) && TmlApplication.getAppContext() != null) {
            url = ShareDataStore.getStringPref(BASE_URL_KEY, "");
        }
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Whether a page's address has the backend's own scheme, host and port: only such pages get the
     * user's token and the device's ids from the web bridges.
     */
    private static boolean isOwnPage(String url) {
        Uri base = Uri.parse(getBaseUrl());
        Uri page = Uri.parse(url == null ? "" : url);
        return TextUtils.equals(page.getScheme(), base.getScheme()) && TextUtils.equals(page.getEncodedAuthority(), base.getEncodedAuthority());
    }

    /**
     * Blanks the user's token and the device's ids in a bridge's device message unless the page at
     * pageUrl is one of the backend's own (isOwnPage).
     */
    public static void withholdIdsFromOtherPages(String pageUrl, DeviceMsgInfo info) {
        if (!isOwnPage(pageUrl)) {
            info.setToken("");
            info.setDeviceId("");
            info.setOaid("");
        }
    }

    /**
     * Called with the message of a failed request. Only failures to reach the host (DNS, connect,
     * timeout, SSL) start a check: in the background it asks /sys/hostChange/check about the
     * current host. A reply with status 1 and a newHost switches to that host: it is stored and
     * the service is rebuilt on the next request. A base URL set by the system property is never
     * switched.
     */
    public static synchronized void checkHostsAsync(String errorMessage) {
        if (!isConnectivityError(errorMessage) || checking
                || !TextUtils.isEmpty(System.getProperty(BASE_URL_PROPERTY))) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastCheckTime < CHECK_INTERVAL_MS) {
            return;
        }
        lastCheckTime = now;
        checking = true;

        Map<String, Object> params = new HashMap<>();
        params.put("host", getBaseUrl());
        String agent = CommonUtils.buildAgentString();
        Map<String, String> cryptMap = DesParamCrypto.buildEncryptedParams(params);
        String sign = CommonUtils.buildSignature(cryptMap, ApiUrl.SYS_HOST_CHECK, agent);
        ApiBase.getHttpService().checkHost(sign, agent, cryptMap)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseTemplate<HostBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseTemplate<HostBean> template) {
                        HostBean host = template.getData();
                        if (host != null && host.getStatus() == 1 && !TextUtils.isEmpty(host.getNewHost())) {
                            switchTo(host.getNewHost());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        checking = false;
                    }

                    @Override
                    public void onComplete() {
                        checking = false;
                    }
                });
    }

    private static void switchTo(String newHost) {
        String url = newHost.endsWith("/") ? newHost : newHost + "/";
        if (url.equals(getBaseUrl())) {
            return;
        }
        LogUtils.logEvent("HostSwitcher", "switch host to " + url);
        ShareDataStore.putStringPref(BASE_URL_KEY, url);
        ApiBase.setService(null);
    }

    private static boolean isConnectivityError(String message) {
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        String m = message.toLowerCase();
        return m.contains("unable to resolve host") || m.contains("timeout") || m.contains("timed out")
                || m.contains("failed to connect") || m.contains("connection refused")
                || m.contains("ssl") || m.contains("certificate");
    }
}
