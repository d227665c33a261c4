package com.teltevik.jgkz.glide;

import g2.e_2;

import java.io.InputStream;

import m2.g_2;
import m2.n_2;
import m2.o_2;
import m2.r_2;

import okhttp3.Call;

/**
 * Turns each g_2 model into an InputStream using the Call.Factory it was given.
 */
public class OkHttpModelLoader implements n_2<g_2, InputStream> {

    private final Call.Factory callFactory;

    public OkHttpModelLoader(Call.Factory client) {
        this.callFactory = client;
    }

    @Override
    public n_2.a_2<InputStream> b(g_2 url, int width, int height, e_2 options) {
        // The url is passed to n_2.a_2 directly and also to the p1.a_2 built on the shared call
        // factory.
        return new n_2.a_2<>(url, new p1.a_2(callFactory, url));
    }

    @Override
    public boolean a(g_2 url) {
        // Accepts every g_2 model, so no url is turned away here.
        return true;
    }

    public static class Factory implements o_2<g_2, InputStream> {

        private Call.Factory callFactory;

        public Factory(Call.Factory client) {
            this.callFactory = client;
        }

        @Override
        public n_2<g_2, InputStream> c(r_2 multiFactory) {
            // Each loader returned shares the call factory held by this Factory.
            return new OkHttpModelLoader(callFactory);
        }

        @Override
        public void a() {

        }
    }
}
