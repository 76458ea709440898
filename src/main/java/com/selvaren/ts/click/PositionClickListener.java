/*
 * Forwards a view click to the callback together with the fixed position given at construction, so
 * one callback can serve many views and tell them apart by that number.
 */
package com.selvaren.ts.click;

import android.view.View;

/**
 * 把点击事件连同固定的编号一起转交给回调
 */
public final class PositionClickListener implements View.OnClickListener {

    final ClickCallback callback;
    final int position;

    public PositionClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(position, view);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int position, View view);
    }
}
