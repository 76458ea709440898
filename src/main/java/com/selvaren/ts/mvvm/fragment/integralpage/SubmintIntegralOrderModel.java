/*
 * A thin data layer for order submission. Both methods forward to the shared API service and
 * return its observable unchanged, with no threading or error handling, so the caller subscribes
 * and picks the schedulers.
 */
package com.selvaren.ts.mvvm.fragment.integralpage;

import com.selvaren.ts.bean.AddressBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import java.util.List;

public class SubmintIntegralOrderModel extends BaseModel {
    //获取地址列表
    public Observable<BaseObjectBean<List<AddressBean>>> getAddressList(String id) {
        return RetrofitClient
                .getInstance()
                .getApiService()
                .getAddressByUserId(id);
    }
    //提交订单
    public Observable<BaseObjectBean<OrderBean>> submitOrder(RequestBody body) {
        return RetrofitClient
                .getInstance()
                .getApiService()
                .submitOrder(body);
    }
}
