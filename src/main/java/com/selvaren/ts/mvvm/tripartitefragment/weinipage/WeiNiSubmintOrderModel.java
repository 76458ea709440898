/*
 * Provides the network calls an order submission needs, each returning an RxJava Observable.
 * Address and certification lookups by user id and the WeChat and Alipay payment requests use the
 * general API service, while the order itself goes through the Wn API. The payment and submit
 * calls take a ready-made OkHttp RequestBody, so callers build the request payload.
 */
package com.selvaren.ts.mvvm.tripartitefragment.weinipage;

import com.selvaren.ts.bean.AddressBean;
import com.selvaren.ts.bean.AlipayInfoParamsBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.bean.RealVerifyBean;
import com.selvaren.ts.bean.WXPayInfoParamsBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import java.util.List;

/**
 * Each method forwards to a single endpoint.
 */
public class WeiNiSubmintOrderModel extends BaseModel {
    public io.reactivex.rxjava3.core.Observable<BaseObjectBean<List<AddressBean>>> fetchAddresses(String userId) {
        return RetrofitClient.getInstance().getApiService().getAddressByUserId(userId);
    }

    public io.reactivex.rxjava3.core.Observable<BaseObjectBean<List<RealVerifyBean>>> fetchCertifications(String userId) {
       return RetrofitClient.getInstance().getApiService().getCertificationByUserId(userId);
    }

    public io.reactivex.rxjava3.core.Observable<BaseObjectBean<WXPayInfoParamsBean>> requestWxPay(okhttp3.RequestBody body) {
        return RetrofitClient.getInstance().getApiService().wxPay(body);
    }

    public io.reactivex.rxjava3.core.Observable<BaseObjectBean<AlipayInfoParamsBean>> requestAliPay(okhttp3.RequestBody body) {
        return RetrofitClient.getInstance().getApiService().aliPay(body);
    }

    public io.reactivex.rxjava3.core.Observable<BaseObjectBean<OrderBean>> submitOrder(okhttp3.RequestBody body) {
        return RetrofitClient.getInstance().getWnApi().submitWnOrder(body);
    }
}
