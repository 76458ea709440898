/*
 * A Glide request manager that hands out OkHttpRequestBuilder for every typed request and keeps
 * its default options as OkHttpRequestOptions. as is the single place where builders are made.
 * asBitmap, asDrawable and the load overloads reach it through the base class, which is why their
 * casts hold.
 */
package com.selvaren.ts.net.ignoressl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class OkHttpRequestManager extends RequestManager {

    public OkHttpRequestManager(Glide glide, Lifecycle lifecycle,
                      RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> OkHttpRequestBuilder<ResourceType> as(
            Class<ResourceType> resourceClass) {
        // glide and context are fields inherited from RequestManager; this manager becomes the new
        // builder's owner.
        return new OkHttpRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public OkHttpRequestBuilder<Bitmap> asBitmap() {
        return (OkHttpRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public OkHttpRequestBuilder<Drawable> asDrawable() {
        return (OkHttpRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public OkHttpRequestBuilder<Drawable> load(
            Drawable bitmap) {
        // The base starts each load from asDrawable and then sets the model, so the result is
        // typed as Drawable.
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
    protected void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof OkHttpRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // apply copies the given options' settings onto a fresh OkHttpRequestOptions, which is
            // then stored in place of the original object.
            super.setRequestOptions(new OkHttpRequestOptions().apply(requestOptions));
        }
    }
}
