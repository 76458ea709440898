/*
 * Wraps calls on the shared Retrofit client's API service, each returning an RxJava 3 Observable
 * for binding a push registration id, fetching a user or the version record for a platform,
 * logging out or updating a user. No subscription is made here, so the caller chooses the threads
 * and handles both results and errors.
 */
package com.selvaren.ts.mvvm.activity.main;

import com.selvaren.ts.bean.AppVersionBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import okhttp3.RequestBody;

/**
 * 首页Model
 */
public class MainModel extends BaseModel {

    public io.reactivex.rxjava3.core.Observable<BaseObjectBean> bindPushRegisterId(String userId, String registerId) {
        return RetrofitClient.getInstance().getApiService().bindJgPushRegisterId(userId, registerId);
    }

    public io.reactivex.rxjava3.core.Observable<BaseObjectBean<UserBean>> fetchUserInfo(String userId) {
        return RetrofitClient.getInstance().getApiService().getUserByUserId(userId);
    }

    /**
     * type selects the platform whose version record is returned.
     */
    public io.reactivex.rxjava3.core.Observable<BaseObjectBean<AppVersionBean>> fetchUpdateInfo(int type) {
        return RetrofitClient.getInstance().getApiService().getVersionByPlatform(type);
    }

    public io.reactivex.rxjava3.core.Observable<BaseObjectBean> logout(String userId) {
        return RetrofitClient.getInstance().getApiService().logout(userId);
    }

    public io.reactivex.rxjava3.core.Observable<BaseObjectBean<UserBean>> updateUserInfo(RequestBody body) {
        return RetrofitClient.getInstance().getApiService().updateUser(body);
    }
}
