/*
 * Declares getSkus, which is typed to return a List of Sku objects.
 */
package com.selvaren.ts.widget.paramselectview.product;

import java.util.List;

public class SkuSource {

    public List<Sku> getSkus() {
        throw null;
    }
}
