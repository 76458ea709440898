/*
 * Static Glide helpers, each building one request tied to the given view's lifecycle and
 * delivering into the given ImageView. Every request uses the ic_default placeholder, the
 * ic_default_error error image and the DATA disk cache strategy, which caches the fetched source
 * data rather than transformed results. The helpers differ in source type (resource id, Drawable,
 * URL or File), in whether centerCrop is applied, and in optional rounding or blur transforms.
 */
package com.selvaren.ts.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selvaren.ts.R;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideImageLoader {

    /**
     * centerCrop scales the image to fill the ImageView and crops whatever overflows.
     */
    public static void loadResourceImage(View view, int resId, ImageView imageView) {
        Glide.with(view).load(resId)
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .into(imageView);
    }

    public static void loadDrawableImage(View view, Drawable drawable, ImageView imageView) {
        Glide.with(view).load(drawable)
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .into(imageView);
    }

    public static void loadUrlImage(View view, String urlImage, ImageView imageView) {
        Glide.with(view).load(urlImage)
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .into(imageView);
    }


    /**
     * The caller's placeholder replaces the default one, while the error image stays the shared
     * default.
     */
    public static void loadUrlImageWithPlaceholder(View view, String urlImage, ImageView imageView, int resId) {
        Glide.with(view).load(urlImage)
                .placeholder(resId)
                .error(R.drawable.ic_default_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .into(imageView);
    }

    /**
     * resId is the placeholder shown while the URL loads.
     */
    public static void loadUrlImageWithPlaceholderAndExtra(View view, String urlImage, ImageView imageView, int resId, int resIdWithExtra) {
        Glide.with(view).load(urlImage)
                .placeholder(resId)
                .error(R.drawable.ic_default_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Differs from loadResourceImage only in leaving out the .centerCrop() call, so the same resource can
     * render differently through the two methods.
     */
    public static void loadResourceImageDirect(View view, int resId, ImageView imageView) {
        Glide.with(view).load(resId)
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    /**
     * There is no centerCrop here, so file images are shown according to the ImageView's own scale
     * type.
     */
    public static void loadFileImage(View view, File file, ImageView imageView) {
        Glide.with(view).load(file)
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    /**
     * Differs from loadUrlImage only in leaving out the .centerCrop() call.
     */
    public static void loadUrlImageDirect(View view, String urlImage, ImageView imageView) {
        Glide.with(view).load(urlImage)
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    /**
     * cornerRadius goes straight into RoundedCorners with no dp conversion here, so callers pass the value
     * already in the unit they intend.
     */
    public static void loadRoundedUrlImage(View view, String urlImage, ImageView imageView, int cornerRadius) {
        // The only transform is RoundedCorners, with no centerCrop, so rounding applies to the
        // image as decoded.
        Glide.with(view).load(urlImage)
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius)))
                .into(imageView);
    }

    /**
     * MultiTransformation applies its transforms in order: the blur runs first, and the rounded
     * corners are then cut from the blurred bitmap. Both radii are passed through unchanged.
     */
    public static void loadRoundedBlurredUrlImage(View view, String urlImage, ImageView imageView, int cornerRadius, int blurRadius) {
        Glide.with(view)
                .load(urlImage)
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(blurRadius), new RoundedCorners(cornerRadius))))
                .into(imageView);
    }
}
