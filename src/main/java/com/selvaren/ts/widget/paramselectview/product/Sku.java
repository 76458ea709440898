package com.selvaren.ts.widget.paramselectview.product;

/**
 * SKU 选择中的一个商品规格（SkuSelectListener、SkuSource 使用，未调用任何成员）
 */
public class Sku {
}
