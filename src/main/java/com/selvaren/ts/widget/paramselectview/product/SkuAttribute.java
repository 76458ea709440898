package com.selvaren.ts.widget.paramselectview.product;

/**
 * SKU 选择中的一个属性值（SkuSelectListener 使用，未调用任何成员）
 */
public class SkuAttribute {
}
