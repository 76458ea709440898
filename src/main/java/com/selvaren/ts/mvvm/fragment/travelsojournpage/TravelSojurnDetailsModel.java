/*
 * Wraps three API calls for the sojourn details screen: saving a collection, deleting it, and
 * fetching a sojourn with its store info. Each method returns the Retrofit Observable without
 * subscribing, so the caller sets schedulers and handles the result.
 */
package com.selvaren.ts.mvvm.fragment.travelsojournpage;

import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.TravelSojournStoreBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class TravelSojurnDetailsModel extends BaseModel {

    /**
     * Both collect calls take a request body built by the caller and return an untyped
     * BaseObjectBean.
     */
    public Observable<BaseObjectBean> addCollect(RequestBody body){
        return RetrofitClient.getInstance().getApiService().saveCollection(body);
    }
    public Observable<BaseObjectBean> cancelCollect(RequestBody body){
        return RetrofitClient.getInstance().getApiService().deleteCollection(body);
    }
    /**
     * userId may be null: requestDetail passes null when getLoggedIn is false.
     */
    public Observable<BaseObjectBean<TravelSojournStoreBean>> getSojournDetail(String sojournId , String userId){
        return RetrofitClient.getInstance().getApiService().getSojournAndStoreInfoById(sojournId , userId);
    }
}
