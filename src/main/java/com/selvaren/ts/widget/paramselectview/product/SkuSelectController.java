/*
 * Holds one SkuSelectListener reference that callers set and read back through its getter and
 * setter.
 */
package com.selvaren.ts.widget.paramselectview.product;

public class SkuSelectController {

    private SkuSelectListener listener;

    public SkuSelectListener getListener() {
        return listener;
    }

    public void setListener(SkuSelectListener listener) {
        this.listener = listener;
    }
}
