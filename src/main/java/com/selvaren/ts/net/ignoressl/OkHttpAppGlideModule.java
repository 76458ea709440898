package com.selvaren.ts.net.ignoressl;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import h.c0;

import java.io.InputStream;

public class OkHttpAppGlideModule extends com.bumptech.glide.n.a {

    // Loads image URLs through the OkHttp client that skips certificate checks
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Class modelClass = com.bumptech.glide.load.q.g_2.class;
        Class dataClass = InputStream.class;
        c0 client = IgnoreSslOkHttpFactory.createUnsafeClient();
        registry.r(modelClass, dataClass, new OkHttpUrlLoader.Factory(client));
    }

    @Override
    public boolean c() {
        return false;
    }
}
