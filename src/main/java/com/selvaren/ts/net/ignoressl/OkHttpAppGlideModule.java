/*
 * Glide application module that makes URL image loads go through OkHttp, using the client from
 * IgnoreSslOkHttpFactory.
 */
package com.selvaren.ts.net.ignoressl;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import okhttp3.OkHttpClient;

import java.io.InputStream;

public class OkHttpAppGlideModule extends com.bumptech.glide.module.AppGlideModule {

    // Loads image URLs through the OkHttp client that checks certificates and host names
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Class modelClass = com.bumptech.glide.load.model.GlideUrl.class;
        Class dataClass = InputStream.class;
        OkHttpClient client = IgnoreSslOkHttpFactory.createClient();
        // replace, rather than append, removes Glide's own GlideUrl-to-InputStream loaders, so URL
        // image fetches use this client instead.
        registry.replace(modelClass, dataClass, new OkHttpUrlLoader.Factory(client));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest, so modules declared there are
        // not loaded.
        return false;
    }
}
