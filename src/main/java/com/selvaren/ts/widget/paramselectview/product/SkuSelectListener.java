/*
 * Declares three callbacks: one receives a new Sku, and two receive a SkuAttribute.
 */
package com.selvaren.ts.widget.paramselectview.product;

public interface SkuSelectListener {

    void onSkuChanged(Sku newSku);

    void onAttributeSelected(SkuAttribute attribute);

    void onAttributeDeselected(SkuAttribute attribute);
}
