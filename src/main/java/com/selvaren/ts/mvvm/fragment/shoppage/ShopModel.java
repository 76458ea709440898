/*
 * An empty model that adds nothing to BaseModel.
 */
package com.selvaren.ts.mvvm.fragment.shoppage;

import com.selvaren.ts.mvvm.base.BaseModel;

public class ShopModel extends BaseModel {
}
