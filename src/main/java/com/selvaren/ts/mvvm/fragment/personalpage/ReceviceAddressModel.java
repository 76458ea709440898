package com.selvaren.ts.mvvm.fragment.personalpage;

import com.selvaren.ts.bean.AddressBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import f.a.a.b.o;

import h.f0;

import java.util.List;

/**
 * Every call, including delete and set-default, answers with the full address list in a
 * BaseObjectBean, so the view model can replace its list from any of them.
 */
public class ReceviceAddressModel extends BaseModel {

    //获取所有地址列表
    public o<BaseObjectBean<List<AddressBean>>> fetchAddressList(String userId) {
        return RetrofitClient.getInstance().getApiService().getAddressList(userId);
    }

    //删除一个地址
    public o<BaseObjectBean<List<AddressBean>>> deleteAddress(f0 body){
        return RetrofitClient.getInstance().getApiService().deleteAddress(body);
    }

    //设置默认地址
    public o<BaseObjectBean<List<AddressBean>>> setDefaultAddress(String id){
        return RetrofitClient.getInstance().getApiService().setDefaultAddress(id);
    }
}
