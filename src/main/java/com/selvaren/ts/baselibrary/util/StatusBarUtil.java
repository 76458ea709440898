/*
 * Sets an activity's status bar color, optionally darkened toward black by an alpha value.
 */
package com.selvaren.ts.baselibrary.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色
     *
     * @param color          状态栏颜色
     * @param statusBarAlpha 状态栏透明度 0~255，0 为颜色本身，越大越暗
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        // Setting the translucent-status flag would override the color, and without
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window ignores setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    private static int calculateStatusColor(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        // Each channel is scaled by 1 - alpha/255, rounded, and the result is fully opaque. For
        // example, with alpha 112 and red 200: a ≈ 0.561 and 200 × 0.561 + 0.5 ≈ 112.7, so red
        // becomes 112. Alpha 255 gives black.
        float a = 1 - alpha / 255f;
        return Color.argb(255, (int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5),
                (int) (Color.blue(color) * a + 0.5));
    }
}
