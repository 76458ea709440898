/*
 * Material Chip that carries one TicketSkuBean, so code handling a chip can read back which SKU it
 * shows through getSKU; the field stays null until setSKU is called.
 */
package com.selvaren.ts.widget.paramselectview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.chip.Chip;
import com.selvaren.ts.bean.TicketSkuBean;

public class ParamsChip extends Chip {

    private TicketSkuBean sku;

    public ParamsChip(Context context) {
        super(context);
    }

    public TicketSkuBean getSKU() {
        return sku;
    }

    public void setSKU(TicketSkuBean sku) {
        this.sku = sku;
    }

    public ParamsChip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParamsChip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
