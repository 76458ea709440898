/*
 * Wraps three calls to the shared API service: fetching WeChat pay parameters, fetching Alipay pay
 * parameters and submitting a ticket order. Each method passes its RequestBody straight to the
 * service from RetrofitClient's singleton and returns the Observable unchanged. No operators are
 * applied here, so scheduling, error handling and unwrapping BaseObjectBean are left to the
 * caller.
 */
package com.selvaren.ts.mvvm.fragment.ticketpage;

import com.selvaren.ts.bean.AlipayInfoParamsBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.bean.WXPayInfoParamsBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

public class SubmintTicketOrderModel extends BaseModel {
    /**
     * 请求微信支付参数的接口
     */
    public Observable<BaseObjectBean<WXPayInfoParamsBean>> fetchWxPayInfo(RequestBody map) {
        return RetrofitClient.getInstance().getApiService().wxPay(map);
    }

    /**
     * Alipay counterpart of fetchWxPayInfo, with the same RequestBody argument type.
     */
    public Observable<BaseObjectBean<AlipayInfoParamsBean>> fetchAliPayInfo(RequestBody map) {
        return RetrofitClient.getInstance().getApiService().aliPay(map);
    }

    /**
     * 请求门票订单的接口
     */
    public Observable<BaseObjectBean<OrderBean>> fetchTicketOrder(RequestBody map) {
        return RetrofitClient.getInstance().getApiService().submitOrder(map);
    }
}
