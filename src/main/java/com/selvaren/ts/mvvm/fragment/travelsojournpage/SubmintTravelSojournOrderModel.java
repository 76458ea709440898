package com.selvaren.ts.mvvm.fragment.travelsojournpage;

import com.selvaren.ts.bean.AlipayInfoParamsBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.bean.WXPayInfoParamsBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

/**
 * Each method sends its body to one API request: fetchWxPayInfo asks for WeChat Pay parameters,
 * fetchAliPayInfo for Alipay parameters, submitOrder creates the order.
 */
public class SubmintTravelSojournOrderModel extends BaseModel {
    public Observable<BaseObjectBean<WXPayInfoParamsBean>> fetchWxPayInfo(RequestBody body) {
        return RetrofitClient.getInstance().getApiService().wxPay(body);
    }

    public Observable<BaseObjectBean<AlipayInfoParamsBean>> fetchAliPayInfo(RequestBody body) {
        return RetrofitClient.getInstance().getApiService().aliPay(body);
    }

    public Observable<BaseObjectBean<OrderBean>> submitOrder(RequestBody body) {
        return RetrofitClient.getInstance().getApiService().submitOrder(body);
    }
}
