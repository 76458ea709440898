package com.selvaren.ts.mvvm.fragment.loginpage;

import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.TokenUserShopBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.bean.ValidateCodeBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import f.a.a.b.o;

import h.f0;
import h.h0;

/**
 * Each method only forwards its arguments to the shared API service.
 */
public class LoginModel extends BaseModel {

    public o<BaseObjectBean<TokenUserShopBean<UserBean>>> queryUserInfo(f0 requestBody) {
        return RetrofitClient.getInstance().getApiService().queryUserInfo(requestBody);
    }

    public o<h0> fetchWxAccessToken(String appId, String secret, String code) {
        // The grant type is fixed to authorization_code, as the OAuth code exchange requires.
        return RetrofitClient.getInstance().getApiService().getWxAccessToken(appId, secret, code, "authorization_code");
    }

    /**
     * bindAction is passed through unchanged; LoginFragment sends 0.
     */
    public o<BaseObjectBean<ValidateCodeBean>> requestSmsCode(String phone, int bindAction) {
        return RetrofitClient.getInstance().getApiService().sendSmsCode(phone, bindAction);
    }

    public o<BaseObjectBean<TokenUserShopBean<UserBean>>> queryBindStatus(f0 requestBody) {
        return RetrofitClient.getInstance().getApiService().queryBindStatus(requestBody);
    }

}
