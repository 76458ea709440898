/*
 * A final Glide RequestOptions subclass whose overrides narrow each setter's return type, so
 * option chains stay typed as OkHttpRequestOptions. Most overrides call the base method and cast
 * the result, while lock returns this. OkHttpRequestManager wraps any other kind of options in
 * this type through apply.
 */
package com.selvaren.ts.net.ignoressl;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class OkHttpRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public OkHttpRequestOptions priority(Priority priority) {
        // The casts hold because the base returns this or, once autoClone is on, a clone with the
        // same runtime class.
        return (OkHttpRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> OkHttpRequestOptions set(Option<Y> option, Y value) {
        // Stores one typed option value under its Option key, replacing any earlier value for that
        // key.
        return (OkHttpRequestOptions) super.set(option, value);
    }

    @Override
    public OkHttpRequestOptions signature(Key key) {
        return (OkHttpRequestOptions) super.signature(key);
    }

    @Override
    public OkHttpRequestOptions sizeMultiplier(float sizeMultiplier) {
        // The multiplier scales the requested size and must lie between 0 and 1, or Glide throws.
        return (OkHttpRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public OkHttpRequestOptions skipMemoryCache(boolean flag) {
        return (OkHttpRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public OkHttpRequestOptions transform(Transformation<Bitmap> transformation) {
        return (OkHttpRequestOptions) super.transform(transformation);
    }

    @Override
    public OkHttpRequestOptions useAnimationPool(boolean skip) {
        return (OkHttpRequestOptions) super.useAnimationPool(skip);
    }

    @Override
    public OkHttpRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> that) {
        // Merges the settings the other options have set into these, and leaves the rest as they
        // are.
        return (OkHttpRequestOptions) super.apply(that);
    }

    @Override
    public OkHttpRequestOptions autoClone() {
        // Locks these options and makes later changes go to modified clones instead of changing
        // this object.
        return (OkHttpRequestOptions) super.autoClone();
    }

    @Override
    public OkHttpRequestOptions clone() {
        // The copy gets its own option map and transformations and starts unlocked, so changing it
        // leaves this object as it is.
        return (OkHttpRequestOptions) super.clone();
    }

    @Override
    public OkHttpRequestOptions decode(Class<?> decodeClass) {
        return (OkHttpRequestOptions) super.decode(decodeClass);
    }

    @Override
    public OkHttpRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (OkHttpRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public OkHttpRequestOptions dontAnimate() {
        // Turns off transition animations for loads that use these options.
        return (OkHttpRequestOptions) super.dontAnimate();
    }

    @Override
    public OkHttpRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (OkHttpRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public OkHttpRequestOptions error(int resourceId) {
        return (OkHttpRequestOptions) super.error(resourceId);
    }

    @Override
    public OkHttpRequestOptions lock() {
        // Returns this; once locked, any change throws unless autoClone is enabled.
        super.lock();
        return this;
    }

    @Override
    public OkHttpRequestOptions optionalCenterCrop() {
        return (OkHttpRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public OkHttpRequestOptions optionalCenterInside() {
        return (OkHttpRequestOptions) super.optionalCenterInside();
    }

    @Override
    public OkHttpRequestOptions optionalCircleCrop() {
        return (OkHttpRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public OkHttpRequestOptions override(int width, int height) {
        // Width and height are in pixels, and Glide's Target.SIZE_ORIGINAL keeps the size of the
        // source.
        return (OkHttpRequestOptions) super.override(width, height);
    }

    @Override
    public OkHttpRequestOptions placeholder(int resourceId) {
        return (OkHttpRequestOptions) super.placeholder(resourceId);
    }
}
