package com.teltevik.jgkz.glide;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.Options;

import java.io.InputStream;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import okhttp3.Call;

/**
 * Turns each GlideUrl model into an InputStream using the Call.Factory it was given.
 */
public class OkHttpModelLoader implements ModelLoader<GlideUrl, InputStream> {

    private final Call.Factory callFactory;

    public OkHttpModelLoader(Call.Factory client) {
        this.callFactory = client;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
        // The url is passed to LoadData directly and also to the OkHttpStreamFetcher built on the shared call
        // factory.
        return new ModelLoader.LoadData<>(url, new OkHttpStreamFetcher(callFactory, url));
    }

    @Override
    public boolean handles(GlideUrl url) {
        // Accepts every GlideUrl model, so no url is turned away here.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private Call.Factory callFactory;

        public Factory(Call.Factory client) {
            this.callFactory = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Each loader returned shares the call factory held by this Factory.
            return new OkHttpModelLoader(callFactory);
        }

        @Override
        public void teardown() {

        }
    }
}
