/*
 * Wraps three calls on the shared RetrofitClient API service and returns their Observables without
 * subscribing, so threading, scoping and response checks are left to the caller.
 */
package com.selvaren.ts.mvvm.fragment.homepage;

import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.ShopBean;
import com.selvaren.ts.bean.UserCategoryBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import java.util.List;

public class ShopSettleModel extends BaseModel {
    /**
     * ShopSettleViewModel.loadStoreInfo passes the stored user's id here, and it is sent to the
     * lookup by user id.
     */
    public Observable<BaseObjectBean<ShopBean>> fetchStoreInfo(String shopId) {
        return RetrofitClient.getInstance().getApiService().getSellerByTsUserId(shopId);
    }

    public Observable<BaseObjectBean<List<UserCategoryBean>>> fetchCategories() {
        return RetrofitClient.getInstance().getApiService().getSysUserCategory();
    }

    public Observable<BaseObjectBean<ShopBean>> submitSettle(RequestBody parts) {
        return RetrofitClient.getInstance().getApiService().applySeller(parts);
    }
}
