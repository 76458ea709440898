/*
 * Converts dp values to pixels using the display density from the context's resources.
 */
package com.selvaren.ts.util;

import android.content.Context;

/**
 * 密度相关工具类
 */
public class DensityUtils {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * dp转换像素
     *
     * @param dpValue dp
     */
    public static float dpToPx(Context context, float dpValue) {
        // A null context returns -1 instead of a pixel value.
        if (context == null) {
            return -1;
        }
        float density = getDensity(context);
        return (dpValue * density);
    }

    /**
     * dp转成px
     *
     * @param dpVal dp
     */
    public static int dpToPxInt(Context context, float dpVal) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5, plus 0.5 is 28.0, which truncates to 28.
        return (int) (dpToPx(context, dpVal) + 0.5f);
    }
}
