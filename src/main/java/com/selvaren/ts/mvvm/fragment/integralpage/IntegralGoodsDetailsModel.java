package com.selvaren.ts.mvvm.fragment.integralpage;

import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsStoreBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

/**
 * Each method forwards to the shared API service and returns its observable as is. uid is null
 * when loadGoods found the logged-in flag false.
 */
public class IntegralGoodsDetailsModel extends BaseModel {

    public Observable<BaseObjectBean<GoodsStoreBean>> getGoodsDetail(String id, String uid) {
        return RetrofitClient
                .getInstance()
                .getApiService()
                .getGoodsAndStoreInfoById(id,uid);
    }

    public Observable<BaseObjectBean> addCollection(RequestBody body) {
        return RetrofitClient
                .getInstance()
                .getApiService()
                .saveCollection(body);
    }

    public Observable<BaseObjectBean> cancelCollection(RequestBody body) {
        return RetrofitClient
                .getInstance()
                .getApiService()
                .deleteCollection(body);
    }
}
