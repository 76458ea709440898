/*
 * Holds one goods detail and a 0/1 collection flag in lazily created LiveData, and fills them from
 * three model calls. Each call first checks connectivity and shows a toast instead of calling when
 * offline; the detail load also publishes null in that case. The two collection calls send the
 * user and product ids as a JSON body, show loading around the request, and write 1 (added) or 0
 * (removed) to the flag only when the response code is 1. A failed or rejected detail load
 * publishes null, so detail observers must cope with a null value.
 */
package com.selvaren.ts.mvvm.fragment.integralpage;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsStoreBean;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RxSchedulers;

import com.google.gson.Gson;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class IntegralGoodsDetailsViewModel extends BaseViewModel<IntegralGoodsDetailsModel> {

    /**
     * Stays null until getGoodsDetailLiveData first runs, so every read and write goes through
     * that getter.
     */
    private MutableLiveData<GoodsStoreBean> goodsDetailLiveData;
    /**
     * Created by its getter with value 0, so a value read through the getter is never null and
     * unboxes safely in setCollectionStatus.
     */
    private MutableLiveData<Integer> collectionStatusLiveData;

    public void cancelCollection(String userId, String productId) {
        if (!NetworkUtils.isConnected()) {
            // 网络未连接处理逻辑
            ToastUtils.showShort(R.string.net_work_connection);
            return;
        }
        // Gson turns the map into a JSON object with the keys userId and productId, which becomes
        // the request body.
        Map map = new HashMap<>();
        map.put("userId", userId);
        map.put("productId", productId);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        Logger.d("collectionDelete " + new Gson().toJson(map).toString());
        model.cancelCollection(body)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Loading is switched on at subscription and switched off again in each of
                        // onNext, onError and onComplete, so it clears whichever way the request
                        // ends.
                        setLoading(true);
                    }

                    @Override
                    public void onNext(BaseObjectBean result) {
                        setLoading(false);
                        Logger.d("onNext " + result.toString());
                        // Only code 1 counts as success. Any other code leaves the flag unchanged
                        // and shows the server message if one is present.
                        if (result.getCode() == 1) {
                            // 更改收藏状态
                            setCollectionStatus(0);
                        } else {
                            if (!TextUtils.isEmpty(result.getMsg())) {
                                ToastUtils.showShort(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoading(false);
                        Logger.d("onError " + e.getMessage());
                        // After a failure the flag keeps its value and only a generic toast is
                        // shown.
                        ToastUtils.showShort("操作失败");
                    }

                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }
                });

    }

    public void addCollection(String userId, String productId) {
        if (!NetworkUtils.isConnected()) {
            // 网络未连接处理逻辑
            ToastUtils.showShort(R.string.net_work_connection);
            return;
        }
        // A raw Map lets the integer goodsType sit beside the string ids in one JSON object.
        Map map = new HashMap<>();
        map.put("userId", userId);
        map.put("productId", productId);
        map.put("goodsType", 0);

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        Logger.d("collectionSave " + new Gson().toJson(map).toString());
        model.addCollection(body)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        setLoading(true);
                    }

                    @Override
                    public void onNext(BaseObjectBean result) {
                        setLoading(false);
                        Logger.d("onNext " + result.toString());
                        if (result.getCode() == 1) {
                            // 更改收藏状态
                            setCollectionStatus(1);
                        } else {
                            // 更改收藏状态为原来的状态
                            setCollectionStatus(getCollectionStatusLiveData().getValue());
                            if (!TextUtils.isEmpty(result.getMsg())) {
                                ToastUtils.showShort(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoading(false);
                        Logger.d("onError " + e.getMessage());
                        // Same re-set as a rejected response, so a network error also redraws the
                        // unchanged state, but without a toast.
                        setCollectionStatus(getCollectionStatusLiveData().getValue());
                    }

                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }
                });
    }


    public MutableLiveData<GoodsStoreBean> getGoodsDetailLiveData() {
        if (goodsDetailLiveData == null) {
            goodsDetailLiveData = new MutableLiveData<>();
        }
        return goodsDetailLiveData;
    }

    public void loadGoodsDetail(String goodsId, String userId) {
        if (!NetworkUtils.isConnected()) {
            // 网络未连接处理逻辑
            ToastUtils.showShort(R.string.net_work_connection);
            // Publishing null offline lets observers handle "no connection" the same way as a
            // failed load.
            setGoodsDetail(null);
            return;
        }
        model.getGoodsDetail(goodsId, userId).
                compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<GoodsStoreBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<GoodsStoreBean> result) {
                        Logger.d("onNext " + result.toString());
                        // On code 1 the response data is published; every other outcome, including
                        // errors, publishes null.
                        if (result.getCode() == 1) {
                            setGoodsDetail(result.getData());
                        } else {
                            if (!TextUtils.isEmpty(result.getMsg())) {
                                ToastUtils.showShort(result.getMsg());
                            }
                            setGoodsDetail(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError" + e.getMessage());
                        setGoodsDetail(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public MutableLiveData<Integer> getCollectionStatusLiveData() {
        if (collectionStatusLiveData == null) {
            collectionStatusLiveData = new MutableLiveData<>();
            // The flag starts at 0, so the screen shows "not collected" until a collection call
            // succeeds.
            collectionStatusLiveData.setValue(0);
        }
        return collectionStatusLiveData;
    }

    /**
     * LiveData setValue must be called on the main thread, which holds for both setters when they
     * are called from the observer callbacks above.
     */
    public void setGoodsDetail(GoodsStoreBean goodsDetail) {

        getGoodsDetailLiveData().setValue(goodsDetail);
    }

    public void setCollectionStatus(int integer) {
        getCollectionStatusLiveData().setValue(integer);
    }
}
