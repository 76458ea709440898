/*
 * Wraps the three address endpoints of the shared Retrofit API service and returns their
 * Observables unsubscribed, so AddressViewModel decides the schedulers and the lifetime. Every
 * endpoint answers with the same envelope holding a list of addresses, so the view model handles
 * all three responses the same way.
 */
package com.selvaren.ts.mvvm.fragment.personalpage;

import com.selvaren.ts.bean.AddressBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import java.util.List;

public class ReceviceAddressModel extends BaseModel {

    //获取所有地址列表
    public Observable<BaseObjectBean<List<AddressBean>>> fetchAddressList(String userId) {
        // Nothing is sent until the returned Observable is subscribed.
        return RetrofitClient.getInstance().getApiService().getAddressByUserId(userId);
    }

    //删除一个地址
    public Observable<BaseObjectBean<List<AddressBean>>> deleteAddress(RequestBody body){
        // The body is built by the caller; here it is the JSON of a whole AddressBean.
        return RetrofitClient.getInstance().getApiService().deleteAddress(body);
    }

    //设置默认地址
    public Observable<BaseObjectBean<List<AddressBean>>> setDefaultAddress(String id){
        return RetrofitClient.getInstance().getApiService().setDefaultAddress(id);
    }
}
