/*
 * Holds the goods-and-store record and the favourite state as LiveData for the fragment, and runs
 * three requests through the model. Each request checks connectivity first, applies the shared
 * schedulers, scopes its subscription with createScopeProvider, and treats response code 1 as
 * success. A failed detail load publishes null for the goods record. A failed favourite request
 * publishes the current state again so that the fragment's observer makes the button clickable
 * again.
 */
package com.selvaren.ts.mvvm.fragment.productpage.flashsalepage;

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

public class FlashSaleGoodsDetailsViewModel extends BaseViewModel<FlashSaleGoodsDetailsModel> {

    /**
     * Created lazily. A null value means either not loaded yet or the last load failed; the value
     * alone cannot tell these apart.
     */
    private MutableLiveData<GoodsStoreBean> goodsLiveData;

    /**
     * 1 means collected and 0 means not collected; it starts at 0 when first created.
     */
    private MutableLiveData<Integer> collectState;

    public MutableLiveData<GoodsStoreBean> getGoodsLiveData() {
        if (goodsLiveData == null) {
            goodsLiveData = new MutableLiveData<>();
        }
        return goodsLiveData;
    }


    public MutableLiveData<Integer> getCollectState() {
        if (collectState == null) {
            collectState = new MutableLiveData<>();
            // setValue must run on the main thread, so this getter is meant to be called from
            // there.
            collectState.setValue(0);
        }
        return collectState;
    }

    public void setGoods(GoodsStoreBean data) {
        getGoodsLiveData().setValue(data);
    }

    public void setCollectState(int data) {
        getCollectState().setValue(data);
    }
    /**
     * 商品详情数据
     */
    public void loadGoodsDetail(String id, String userId) {
        // When offline, a toast is shown and null is published so the fragment reveals its empty
        // content instead of waiting.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            setGoods(null);
            return;
        }
        model.fetchGoodsDetail(id,userId).compose(RxSchedulers.applySchedulers()).to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<GoodsStoreBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<GoodsStoreBean> objectBaseBean) {
                        Logger.d("onNext " + objectBaseBean.toString());
                        // Code 1 publishes the data. Any other code shows the server message, if
                        // there is one, and publishes null.
                        if (objectBaseBean.getCode() == 1) {
                            setGoods(objectBaseBean.getData());
                        } else {
                            if (!TextUtils.isEmpty(objectBaseBean.getMsg())) {
                                ToastUtils.showShort(objectBaseBean.getMsg());
                            }
                            setGoods(null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.d("onError" + throwable.getMessage());
                        // Errors publish null as well, with no toast.
                        setGoods(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 添加收藏
     */
    public void addCollect(String userId, String goodsId) {
        // When offline, a toast is shown and nothing is requested or published.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("productId", goodsId);
        // goodsType is sent only when adding; the delete body carries just the user and product
        // ids.
        map.put("goodsType", 0);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        Logger.d("collectionSave " + new Gson().toJson(map).toString());
        model.addCollection(body).compose(RxSchedulers.applySchedulers()).to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading flag is set on subscribe and cleared on next, error or
                        // complete.
                        setLoading(true);
                    }

                    @Override
                    public void onNext(BaseObjectBean objectBaseBean) {
                        setLoading(false);
                        Logger.d("onNext " + objectBaseBean.toString());
                        if (objectBaseBean.getCode() == 1) {
                            // Success sets state 1, which checks the box in the fragment.
                            setCollectState(1);
                        } else {
                            // 重新下发当前状态，恢复按钮可点击
                            setCollectState(getCollectState().getValue());
                            if (!TextUtils.isEmpty(objectBaseBean.getMsg())) {
                                ToastUtils.showShort(objectBaseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        setLoading(false);
                        Logger.d("onError " + throwable.getMessage());
                        // Errors publish the current value again, as a failed response does, with
                        // no toast.
                        setCollectState(getCollectState().getValue());
                    }

                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }
                });
    }

    /**
     * 取消收藏
     */
    public void cancelCollect(String userId, String goodsId) {
        // When offline, a toast is shown and nothing is requested or published.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("productId", goodsId);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        Logger.d("collectionDelete " + new Gson().toJson(map).toString());
        model.deleteCollection(body).compose(RxSchedulers.applySchedulers()).to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoading(true);
                    }

                    @Override
                    public void onNext(BaseObjectBean objectBaseBean) {
                        setLoading(false);
                        Logger.d("onNext " + objectBaseBean.toString());
                        if (objectBaseBean.getCode() == 1) {
                            // Success sets state 0, which clears the box in the fragment.
                            setCollectState(0);
                        } else {
                            // A non-1 code publishes the current value again so the fragment's
                            // observer makes priceLayout clickable, then shows any server message.
                            setCollectState(getCollectState().getValue());
                            if (!TextUtils.isEmpty(objectBaseBean.getMsg())) {
                                ToastUtils.showShort(objectBaseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        setLoading(false);
                        Logger.d("onError " + throwable.getMessage());
                        // Unlike addCollect, the error path here also shows a generic failure
                        // toast.
                        setCollectState(getCollectState().getValue());
                        ToastUtils.showShort("操作失败");
                    }

                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }
                });
    }
}
