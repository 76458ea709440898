/*
 * A thin network layer for the flash-sale detail screen. Each method returns the Observable from
 * the shared RetrofitClient API service without subscribing, and the view model supplies threading
 * and subscription.
 */
package com.selvaren.ts.mvvm.fragment.productpage.flashsalepage;

import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsStoreBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class FlashSaleGoodsDetailsModel extends BaseModel {

    /**
     * 商家的商品详情
     */
    public Observable<BaseObjectBean<GoodsStoreBean>> fetchGoodsDetail(String id, String userId) {
        // userId is null when the caller is logged out.
        return RetrofitClient.getInstance().getApiService().getGoodsAndStoreInfoById(id, userId);
    }



    /**
     * 添加商品收藏
     */
    public Observable<BaseObjectBean> addCollection(RequestBody body) {
        return RetrofitClient.getInstance().getApiService().saveCollection(body);
    }

    /**
     * 取消商品收藏
     */
    public Observable<BaseObjectBean> deleteCollection(RequestBody body) {
        return RetrofitClient.getInstance().getApiService().deleteCollection(body);
    }
}
