/*
 * Builds and caches one Retrofit client for the app's API. The first getHttpService call creates
 * an OkHttpClient with 25-second connect and read timeouts and a TLS socket factory built on
 * getX509TrustManager's result. It also adds an interceptor that stamps every request with token,
 * channel and device headers. Retrofit then binds that client to HostSwitcher's base URL with a
 * Gson converter and an RxJava2 call adapter. The proxy is kept in the static service field and
 * returned on every later call until setService replaces it.
 */
package com.teltevik.jgkz.api;

import android.os.Build;
import android.text.TextUtils;

import com.teltevik.jgkz.api.gson.GsonConverterFactory;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.DeviceUtils;
import com.teltevik.jgkz.utils.HostSwitcher;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;

public class ApiBase {
    /**
     * Public and mutable. Passing null through setService makes the next getHttpService build a
     * fresh client, which reads HostSwitcher's base URL again; otherwise the URL captured on first
     * build stays in use.
     */
    public static IApiService service;

    public static IApiService getHttpService(){
        if (service == null) {
            // Both timeouts are 25 seconds; the write timeout keeps OkHttp's default.
            OkHttpClient.Builder b = new OkHttpClient.Builder();
            b.readTimeout(25, TimeUnit.SECONDS);
            b.connectTimeout(25, TimeUnit.SECONDS);

            try {
                // validate server certificates against the platform's default trust store
                final X509TrustManager trustManager = getX509TrustManager();
                final TrustManager[] trustManagers = new TrustManager[]{trustManager};

                final SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustManagers, new SecureRandom());
                final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                // OkHttp needs the trust manager passed alongside the factory so it can clean
                // certificate chains with the same trust source the SSLContext was initialised
                // with.
                b.sslSocketFactory(sslSocketFactory, trustManager);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }

            // Runs on every request, so token, channel and the CommonUtils flags are read per
            // call; changes after the client is built still reach the headers, unlike the base
            // URL.
            b.addInterceptor(chain -> {
                Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("accept", "application/json");
                String token = CommonUtils.getToken();
                // TextUtils.isEmpty covers both null and "", so a logged-out user sends no token
                // header at all rather than an empty one.
                if (!TextUtils.isEmpty(token)) {
                    builder.addHeader("token", token);
                }
                String channel = CommonUtils.getChannel();
                // Falls back to the fixed channel "youchen" whenever no channel is stored.
                channel = TextUtils.isEmpty(channel) ? "youchen" : channel;
                builder.addHeader("channel", channel);
                // Always sent: "1" on API 29 (Q) and above, "0" below, e.g. an API 28 device sends
                // isOaid: 0.
                builder.addHeader("isOaid", Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "1" : "0");
                builder.addHeader("mtype", Build.MODEL);
                builder.addHeader("mobileBrand", Build.MANUFACTURER);
                // OkHttp rejects null header values, so getFlag and getSecType must return
                // non-null strings or the request fails inside this interceptor.
                builder.addHeader("appId", CommonUtils.getFlag());
                builder.addHeader("proxyFlag", String.valueOf(CommonUtils.networkType));
                builder.addHeader("secType", DeviceUtils.getSecType());
                builder.addHeader("enc", "des101");

                String encodedStoredValue = CommonUtils.getEncodedStoredValue();
                if (!TextUtils.isEmpty(encodedStoredValue)) {
                    builder.addHeader("pos", encodedStoredValue);
                }
                // nx and sim are sent only when true, as "1"; when false the header is absent
                // rather than "0".
                if (CommonUtils.wxNotInstalled) {
                    builder.addHeader("nx", "1");
                }
                if (CommonUtils.simReady) {
                    builder.addHeader("sim", "1");
                }
                return chain.proceed(builder.build());
            });

            OkHttpClient okHttpClient = b.build();
            service = new Retrofit.Builder()
                    .baseUrl(HostSwitcher.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(IApiService.class);
        }

        return service;
    }

    /**
     * Returns the platform's default X509 trust manager, or null if it can't be obtained.
     */
    public static X509TrustManager getX509TrustManager() {
        X509TrustManager trustManager = null;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default CA certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            // Requires exactly one manager and that it be an X509TrustManager. The exception
            // thrown here is caught by the catch below, so in that case the method returns null.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            trustManager = (X509TrustManager) trustManagers[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return trustManager;
    }

    public static void setService(IApiService service) {
        ApiBase.service = service;
    }
}
