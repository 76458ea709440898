package com.selvaren.ts.net.ignoressl;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.p.j_2;
import com.bumptech.glide.load.r.d.m;
import com.bumptech.glide.p.f_2;

public final class OkHttpRequestOptions extends f_2 implements Cloneable {

    @Override
    public OkHttpRequestOptions priority(Priority priority) {
        return (OkHttpRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> OkHttpRequestOptions set(Option<Y> option, Y value) {
        return (OkHttpRequestOptions) super.set(option, value);
    }

    @Override
    public OkHttpRequestOptions Z(g_2 key) {
        return (OkHttpRequestOptions) super.Z(key);
    }

    @Override
    public OkHttpRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (OkHttpRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public OkHttpRequestOptions b0(boolean flag) {
        return (OkHttpRequestOptions) super.b0(flag);
    }

    @Override
    public OkHttpRequestOptions c0(Transformation<Bitmap> transformation) {
        return (OkHttpRequestOptions) super.c0(transformation);
    }

    @Override
    public OkHttpRequestOptions h0(boolean skip) {
        return (OkHttpRequestOptions) super.h0(skip);
    }

    @Override
    public OkHttpRequestOptions apply(com.bumptech.glide.p.a<?> that) {
        return (OkHttpRequestOptions) super.apply(that);
    }

    @Override
    public OkHttpRequestOptions b() {
        return (OkHttpRequestOptions) super.b();
    }

    @Override
    public OkHttpRequestOptions clone() {
        return (OkHttpRequestOptions) super.clone();
    }

    @Override
    public OkHttpRequestOptions decode(Class<?> decodeClass) {
        return (OkHttpRequestOptions) super.decode(decodeClass);
    }

    @Override
    public OkHttpRequestOptions g(j_2 diskCacheStrategy) {
        return (OkHttpRequestOptions) super.g(diskCacheStrategy);
    }

    @Override
    public OkHttpRequestOptions h() {
        return (OkHttpRequestOptions) super.h();
    }

    @Override
    public OkHttpRequestOptions i(m downsampleStrategy) {
        return (OkHttpRequestOptions) super.i(downsampleStrategy);
    }

    @Override
    public OkHttpRequestOptions j(int resourceId) {
        return (OkHttpRequestOptions) super.j(resourceId);
    }

    @Override
    public OkHttpRequestOptions M() {
        super.M();
        return this;
    }

    @Override
    public OkHttpRequestOptions N() {
        return (OkHttpRequestOptions) super.N();
    }

    @Override
    public OkHttpRequestOptions O() {
        return (OkHttpRequestOptions) super.O();
    }

    @Override
    public OkHttpRequestOptions P() {
        return (OkHttpRequestOptions) super.P();
    }

    @Override
    public OkHttpRequestOptions override(int width, int height) {
        return (OkHttpRequestOptions) super.override(width, height);
    }

    @Override
    public OkHttpRequestOptions T(int resourceId) {
        return (OkHttpRequestOptions) super.T(resourceId);
    }
}
