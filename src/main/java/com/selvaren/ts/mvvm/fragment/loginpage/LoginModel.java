/*
 * Wraps four calls on the shared Retrofit ApiService and returns each as an RxJava Observable
 * without subscribing, so callers choose the threads and the disposal. Login and openId binding
 * both take a prebuilt RequestBody and yield the same TokenUserShopBean<UserBean> envelope.
 */
package com.selvaren.ts.mvvm.fragment.loginpage;

import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.TokenUserShopBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.bean.ValidateCodeBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class LoginModel extends BaseModel {

    public Observable<BaseObjectBean<TokenUserShopBean<UserBean>>> bindPhoneByOpenId(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApiService().addUserByOpenId(requestBody);
    }

    public Observable<ResponseBody> fetchWxAccessToken(String appId, String secret, String code) {
        // The last argument is fixed to "authorization_code", and the raw ResponseBody is returned
        // unparsed.
        return RetrofitClient.getInstance().getApiService().getWxAccessToken(appId, secret, code, "authorization_code");
    }

    /**
     * sendType is passed through unchanged; LoginFragment sends 0.
     */
    public Observable<BaseObjectBean<ValidateCodeBean>> requestSmsCode(String phone, int sendType) {
        return RetrofitClient.getInstance().getApiService().sendMessageByPhone(phone, sendType);
    }

    public Observable<BaseObjectBean<TokenUserShopBean<UserBean>>> login(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApiService().sysUserLogin(requestBody);
    }

}
