/*
 * Registers an OkHttp-backed loader with Glide so that GlideUrl models are fetched into
 * InputStreams through one shared client. applyOptions leaves Glide's builder unchanged, and
 * registerComponents does all the setup.
 */
package com.teltevik.jgkz.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.load.model.GlideUrl;

import okhttp3.OkHttpClient;

import com.bumptech.glide.module.GlideModule;

public class OkHttpGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    /**
     * 用OkHttp3来加载Glide网络图片
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Retries failed connections, waits up to 15 seconds to connect, and waits up to 60
        // seconds (60 * 1000 ms) between reads.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        OkHttpClient client = builder.build();
        // replace, unlike append, drops Glide's existing GlideUrl-to-InputStream loaders, so every
        // GlideUrl load goes through this client.
        registry.replace(
                GlideUrl.class,
                InputStream.class,
                new OkHttpModelLoader.Factory(client)
        );
    }
}
