/*
 * Returns the bitmap behind an ImageView's drawable, or null when the view has no drawable; any
 * drawable that is not a BitmapDrawable makes the cast throw ClassCastException.
 */
package com.selvaren.ts.baselibrary.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class BitmapUtils {
    public static Bitmap getBitmap2(ImageView imageView) {
        Bitmap bm = null;
        Drawable d = imageView.getDrawable();
        if (d != null) {
            bm = ((BitmapDrawable) d).getBitmap();
        }
        return bm;
    }
}
