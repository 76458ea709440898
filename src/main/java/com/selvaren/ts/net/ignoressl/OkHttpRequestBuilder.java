/*
 * A Glide request builder whose overrides only narrow the return type, so a chain such as
 * load(url).centerCrop().placeholder(id) keeps the OkHttpRequestBuilder type from start to finish.
 * Each override calls the base method and either returns this or casts the base result. The casts
 * hold as long as the base hands back this builder or a clone of it, since cloning keeps the
 * runtime class. OkHttpRequestManager.as creates the instances, so its typed calls end up here.
 */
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
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class OkHttpRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private: instances come from OkHttpRequestManager.as, which passes itself in as the
     * owning manager.
     */
    OkHttpRequestBuilder(
            Glide glide,
            RequestManager requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        // Returns this rather than the base result, because addListener adds to the listeners
        // already set.
        super.addListener(requestListener);
        return this;
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> that) {
        // Copies the given options onto this builder; if the base returns a clone instead, the
        // cast still accepts it.
        return (OkHttpRequestBuilder<TranscodeType>) super.apply(that);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> centerCrop() {
        return (OkHttpRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> clone() {
        // Object-level cloning keeps the runtime class, so the copy is again an
        // OkHttpRequestBuilder with the same settings.
        return (OkHttpRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> decode(Class<?> decodeClass) {
        return (OkHttpRequestBuilder<TranscodeType>) super.decode(decodeClass);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (OkHttpRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (OkHttpRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> error(int resourceId) {
        return (OkHttpRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        // Unlike addListener, listener replaces any listeners set before it with this one.
        return (OkHttpRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> load(Drawable drawable) {
        // Loads a Drawable that is already in memory, so nothing is fetched over the network.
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
        // Takes a generic model such as a GlideUrl; with OkHttpAppGlideModule registered, URL
        // models are fetched through its OkHttp client.
        super.load(o);
        return this;
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> load(String s) {
        // A string model is resolved by Glide's own loaders, and http or https strings end up in
        // the GlideUrl loader that OkHttpAppGlideModule replaced.
        super.load(s);
        return this;
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> optionalCenterCrop() {
        // The optional transforms apply only to resource types Glide knows how to transform and
        // are skipped for others, instead of failing the load.
        return (OkHttpRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> optionalCenterInside() {
        return (OkHttpRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (OkHttpRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }
    @Override
    public OkHttpRequestBuilder<TranscodeType> override(int width, int height) {
        // Fixed target size in pixels; Glide's Target.SIZE_ORIGINAL asks for the size of the
        // source.
        return (OkHttpRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (OkHttpRequestBuilder<TranscodeType>) super.placeholder(resourceId);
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
    public OkHttpRequestBuilder<TranscodeType> signature(Key key) {
        return (OkHttpRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Scales the target size before decoding; Glide accepts values from 0 to 1 and throws for
        // anything else.
        return (OkHttpRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        // Passing true keeps this result out of the memory cache and skips reading from it.
        return (OkHttpRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (OkHttpRequestBuilder<TranscodeType>) super.transform(transformation);
    }
    @Override
    public OkHttpRequestBuilder<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        // Several transformations are combined and run in the order given.
        return (OkHttpRequestBuilder<TranscodeType>) super.transform(transformations);
    }

    @Override
    public OkHttpRequestBuilder<TranscodeType> useAnimationPool(boolean skip) {
        // Chooses whether this load's work runs on Glide's animation executor.
        return (OkHttpRequestBuilder<TranscodeType>) super.useAnimationPool(skip);
    }


}
