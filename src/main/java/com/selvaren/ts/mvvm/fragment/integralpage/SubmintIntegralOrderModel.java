package com.selvaren.ts.mvvm.fragment.integralpage;

import com.selvaren.ts.bean.AddressBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import f.a.a.b.o;

import h.f0;

import java.util.List;

/**
 * Each method forwards to the shared API service. The request body is built by the caller.
 */
public class SubmintIntegralOrderModel extends BaseModel {
    //获取地址列表
    public o<BaseObjectBean<List<AddressBean>>> getAddressList(String id) {
        return RetrofitClient
                .getInstance()
                .getApiService()
                .getAddressList(id);
    }
    //提交订单
    public o<BaseObjectBean<OrderBean>> submitOrder(f0 body) {
        return RetrofitClient
                .getInstance()
                .getApiService()
                .submitIntegralOrder(body);
    }
}
