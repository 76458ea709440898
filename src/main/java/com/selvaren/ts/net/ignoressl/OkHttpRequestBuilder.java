package com.selvaren.ts.net.ignoressl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.p.j_2;
import com.bumptech.glide.load.r.d.m;
import com.bumptech.glide.p.e_2;

import java.io.File;

public class OkHttpRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    OkHttpRequestBuilder(
            Glide glide,
            RequestManager requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> i0(e_2<TranscodeType> requestListener) {
        super.i0(requestListener);
        return this;
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> apply(com.bumptech.glide.p.a<?> that) {
        return (OkHttpRequestBuilder<TranscodeType>) super.apply(that);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> c() {
        return (OkHttpRequestBuilder<TranscodeType>) super.c();
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> clone() {
        return (OkHttpRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> decode(Class<?> decodeClass) {
        return (OkHttpRequestBuilder<TranscodeType>) super.decode(decodeClass);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> g(j_2 diskCacheStrategy) {
        return (OkHttpRequestBuilder<TranscodeType>) super.g(diskCacheStrategy);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> i(m downsampleStrategy) {
        return (OkHttpRequestBuilder<TranscodeType>) super.i(downsampleStrategy);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> j(int resourceId) {
        return (OkHttpRequestBuilder<TranscodeType>) super.j(resourceId);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> v0(e_2<TranscodeType> requestListener) {
        return (OkHttpRequestBuilder<TranscodeType>) super.v0(requestListener);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> load(Drawable drawable) {
        return (OkHttpRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> load(File file) {
        super.load(file);
        return this;
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (OkHttpRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> load(Object o) {
        super.load(o);
        return this;
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> load(String s) {
        super.load(s);
        return this;
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> N() {
        return (OkHttpRequestBuilder<TranscodeType>) super.N();
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> O() {
        return (OkHttpRequestBuilder<TranscodeType>) super.O();
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> P() {
        return (OkHttpRequestBuilder<TranscodeType>) super.P();
    }
    @Override
    public OkHttpRequestBuilder<TranscodeType> override(int width, int height) {
        return (OkHttpRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> T(int resourceId) {
        return (OkHttpRequestBuilder<TranscodeType>) super.T(resourceId);
    }
    @Override
    public OkHttpRequestBuilder<TranscodeType> priority(Priority priority) {
        return (OkHttpRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> OkHttpRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (OkHttpRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> Z(g_2 key) {
        return (OkHttpRequestBuilder<TranscodeType>) super.Z(key);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (OkHttpRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> b0(boolean flag) {
        return (OkHttpRequestBuilder<TranscodeType>) super.b0(flag);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> c0(Transformation<Bitmap> transformation) {
        return (OkHttpRequestBuilder<TranscodeType>) super.c0(transformation);
    }
    @Override
    public OkHttpRequestBuilder<TranscodeType> g0(Transformation<Bitmap>... transformations) {
        return (OkHttpRequestBuilder<TranscodeType>) super.g0(transformations);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> h0(boolean skip) {
        return (OkHttpRequestBuilder<TranscodeType>) super.h0(skip);
    }


}
