/*
 * Thin data layer for the product page. Each method returns the Retrofit service's Observable for
 * one endpoint, unsubscribed and with no scheduler set, leaving threading and subscription to
 * GoodsDetailsViewModel.
 */
package com.selvaren.ts.mvvm.fragment.productpage.normalpage;

import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsStoreBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class NormalGoodsDetailsModel extends BaseModel {
    public Observable<BaseObjectBean> deleteCollection(RequestBody body) {
        return RetrofitClient.getInstance().getApiService().deleteCollection(body);
    }

    public Observable<BaseObjectBean> saveCollection(RequestBody body) {
        return RetrofitClient.getInstance().getApiService().saveCollection(body);
    }

    public Observable<BaseObjectBean<GoodsStoreBean>> fetchGoodsDetail(String goodsId, String userId) {
        return RetrofitClient.getInstance().getApiService().getGoodsAndStoreInfoById(goodsId, userId);
    }
}
