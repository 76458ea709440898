package com.selvaren.ts.net.ignoressl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.m.h_2;
import com.bumptech.glide.m.m;
import com.bumptech.glide.p.f_2;

import java.io.File;

public class OkHttpRequestManager extends RequestManager {

    public OkHttpRequestManager(Glide glide, h_2 lifecycle,
                      m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> OkHttpRequestBuilder<ResourceType> as(
            Class<ResourceType> resourceClass) {
        return new OkHttpRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public OkHttpRequestBuilder<Bitmap> j() {
        return (OkHttpRequestBuilder<Bitmap>) super.j();
    }

    @Override
    public OkHttpRequestBuilder<Drawable> k() {
        return (OkHttpRequestBuilder<Drawable>) super.k();
    }

    @Override
    public OkHttpRequestBuilder<Drawable> load(
            Drawable bitmap) {
        return (OkHttpRequestBuilder<Drawable>) super.load(bitmap);
    }

    @Override
    public OkHttpRequestBuilder<Drawable> load(File file) {
        return (OkHttpRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    public OkHttpRequestBuilder<Drawable> load(
            Integer integer) {
        return (OkHttpRequestBuilder<Drawable>) super.load(integer);
    }

    @Override
    public OkHttpRequestBuilder<Drawable> load(String string) {
        return (OkHttpRequestBuilder<Drawable>) super.load(string);
    }


    // Wraps foreign options so this manager always works with OkHttpRequestOptions
    @Override
    protected void y(f_2 requestOptions) {
        if (requestOptions instanceof OkHttpRequestOptions) {
            super.y(requestOptions);
        } else {
            super.y(new OkHttpRequestOptions().apply(requestOptions));
        }
    }
}
