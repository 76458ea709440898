/*
 * Exposes the store home-page info request for a shop id and returns the API's Observable, so the
 * caller sets schedulers and subscribes.
 */
package com.selvaren.ts.mvvm.fragment.shopcenterpage;

import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.ShopCenterBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class ShopCenterModel extends BaseModel {
    public Observable<BaseObjectBean<ShopCenterBean>> getShopInfo(String shopId) {
        return RetrofitClient.getInstance().getApiService().getStoreHomePageInfo(shopId);
    }
}
