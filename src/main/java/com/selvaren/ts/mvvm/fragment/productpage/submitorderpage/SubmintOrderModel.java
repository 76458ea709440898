/*
 * Network calls for the submit-order screen. Each method forwards to the shared Retrofit API
 * service and returns its Observable without subscribing, so no request is sent until a caller
 * subscribes.
 */
package com.selvaren.ts.mvvm.fragment.productpage.submitorderpage;

import com.selvaren.ts.bean.AlipayInfoParamsBean;
import com.selvaren.ts.bean.AddressBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.bean.WXPayInfoParamsBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class SubmintOrderModel extends BaseModel {


    //获取地址列表
    public Observable<BaseObjectBean<List<AddressBean>>> getAddressList(String userId) {
        return RetrofitClient.getInstance().getApiService().getAddressByUserId(userId);
    }

    //获取微信订单信息
    public Observable<BaseObjectBean<WXPayInfoParamsBean>> createWxOrder(RequestBody body) {
        return RetrofitClient.getInstance().getApiService().wxPay(body);
    }

    //获取alipay订单信息
    public Observable<BaseObjectBean<AlipayInfoParamsBean>> createAliOrder(RequestBody body) {
        return RetrofitClient.getInstance().getApiService().aliPay(body);
    }


    /**
     * The caller builds the request body, and this method adds no fields to it.
     */
    public Observable<BaseObjectBean<OrderBean>> submitOrder(RequestBody body) {
        return RetrofitClient.getInstance().getApiService().submitOrder(body);
    }
}
