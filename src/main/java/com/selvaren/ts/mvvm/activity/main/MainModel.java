package com.selvaren.ts.mvvm.activity.main;

import com.selvaren.ts.bean.AppVersionBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import h.f0;

/**
 * 首页Model
 */
public class MainModel extends BaseModel {

    /**
     * Each method forwards its arguments unchanged to the API service held by the RetrofitClient
     * singleton and adds no handling of its own.
     */
    public f.a.a.b.o<BaseObjectBean> login(String phone, String smsCode) {
        return RetrofitClient.getInstance().getApiService().login(phone, smsCode);
    }

    public f.a.a.b.o<BaseObjectBean<UserBean>> fetchUserInfo(String userId) {
        return RetrofitClient.getInstance().getApiService().fetchUserInfo(userId);
    }

    public f.a.a.b.o<BaseObjectBean<AppVersionBean>> fetchUpdateInfo(int type) {
        return RetrofitClient.getInstance().getApiService().fetchUpdateInfo(type);
    }

    public f.a.a.b.o<BaseObjectBean> sendSms(String phoneNumber) {
        return RetrofitClient.getInstance().getApiService().sendSms(phoneNumber);
    }

    public f.a.a.b.o<BaseObjectBean<UserBean>> updateUserInfo(f0 body) {
        return RetrofitClient.getInstance().getApiService().updateUserInfo(body);
    }
}
