package com.selvaren.ts.mvvm.fragment.integralpage;

import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsStoreBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import f.a.a.b.o;

import h.f0;

/**
 * Each method forwards to the shared API service and returns its observable as is. uid is null
 * when loadGoods found the dialog flag false.
 */
public class IntegralGoodsDetailsModel extends BaseModel {

    public o<BaseObjectBean<GoodsStoreBean>> getGoodsDetail(String id, String uid) {
        return RetrofitClient
                .getInstance()
                .getApiService()
                .getIntegralGoodsDetail(id,uid);
    }

    public o<BaseObjectBean> addCollection(f0 body) {
        return RetrofitClient
                .getInstance()
                .getApiService()
                .addGoodsCollection(body);
    }

    public o<BaseObjectBean> cancelCollection(f0 body) {
        return RetrofitClient
                .getInstance()
                .getApiService()
                .cancelGoodsCollection(body);
    }
}
