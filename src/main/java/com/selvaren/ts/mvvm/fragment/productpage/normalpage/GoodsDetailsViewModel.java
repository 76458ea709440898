/*
 * Holds the product page's state in two LiveData holders and fills them from network calls made
 * through the model. One holder is the loaded goods-and-store record and the other is a favorite
 * flag of 0 or 1. Each public action first checks connectivity, then subscribes to the model's
 * Observable. Replies with code 1 update the LiveData, and other codes show the server's message.
 * The fragment observes both holders and redraws when either changes.
 */
package com.selvaren.ts.mvvm.fragment.productpage.normalpage;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsStoreBean;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RxSchedulers;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;


public class GoodsDetailsViewModel extends BaseViewModel<NormalGoodsDetailsModel>{
    /**
     * Favorite flag for the current goods: 1 when collected, 0 otherwise. It is created lazily and
     * seeded with 0 in getCollectState.
     */
    private MutableLiveData<Integer> collectState;
    /**
     * Last loaded goods-and-store record. Null means nothing has loaded yet or the last load
     * failed.
     */
    private MutableLiveData<GoodsStoreBean> goodsData;


    /**
     * Asks the server to drop the goods from the user's favorites and sets the flag to 0 when the
     * reply code is 1. When offline it only shows a toast and returns, touching no LiveData.
     */
    public void removeCollection(String userId, String productId) {
        if(!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.msg_no_net);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("productId", productId);
        MediaType parse = MediaType.parse("application/json;charset=utf-8");
        // The body is the JSON of the map, for example {"userId":"u1","productId":"p9"}, with key
        // order following the HashMap.
        RequestBody body = RequestBody.create(parse,new Gson().toJson(params));
        Logger.d ("collectionDelete " + new Gson().toJson(params).toString());
        model.deleteCollection(body).compose(RxSchedulers.applySchedulers()).to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Loading is switched on at subscription and switched off in onNext,
                        // onError and onComplete, so it ends whichever way the call finishes.
                        setLoading(true);
                    }

                    @Override
                    public void onNext(BaseObjectBean bean) {
                        setLoading(false);
                        Logger.d ("onNext " + bean.toString());
                        if (bean.getCode() == 1) {
                            setCollectState(0);
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoading(false);
                        Logger.d ("onError " + e.getMessage());
                        ToastUtils.showShort("操作失败");
                    }

                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }
                });
    }

    /**
     * Adds the goods to the user's favorites with goodsType fixed at 0, and sets the flag to 1
     * when the reply code is 1.
     */
    public void addCollection(String userId, String productId) {
        if(!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.msg_no_net);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("productId", productId);
        params.put("goodsType", 0);

        MediaType parse = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(parse,new Gson().toJson(params));
        Logger.d ("collectionSave " + new Gson().toJson(params).toString());
        model.saveCollection(body).compose(RxSchedulers.applySchedulers()).to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        setLoading(true);
                    }

                    @Override
                    public void onNext(BaseObjectBean bean) {
                        setLoading(false);
                        Logger.d ("onNext " + bean.toString());
                        if (bean.getCode() == 1) {
                            setCollectState(1);
                        } else {
                            // Setting the unchanged value again still notifies observers. The
                            // fragment's updateCollectState then makes buyLayout clickable again
                            // after onClick disabled it.
                            setCollectState(getCollectState().getValue());
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoading(false);
                        Logger.d ("onError " + e.getMessage());
                        // Same re-post as in onNext, so a failed add request still re-enables
                        // buyLayout.
                        setCollectState(getCollectState().getValue());
                    }

                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }
                });
    }

    /**
     * Created lazily with no value, so getValue() returns null until a load finishes.
     */
    public MutableLiveData<GoodsStoreBean> getGoodsData() {
        if(goodsData==null)
            goodsData = new MutableLiveData<>();
        return goodsData;
    }

    /**
     * Fetches goods and store details; userId is null for guests. The offline, error and non-1
     * paths each write null, so observers are notified even when loading fails.
     */
    public void loadGoods(String goodsId,String userId) {
        if(!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.msg_no_net);
            setGoodsData(null);
            return;
        }
        model.fetchGoodsDetail(goodsId,userId).compose(RxSchedulers.applySchedulers()).to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<GoodsStoreBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<GoodsStoreBean> bean) {
                        Logger.d ("onNext " + bean.toString());
                        if (bean.getCode() == 1) {
                            setGoodsData(bean.getData());
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                            setGoodsData(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d ("onError" + e.getMessage());
                        setGoodsData(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Seeded with 0 on creation, so the first observer is given "not collected" as soon as it
     * becomes active.
     */
    public MutableLiveData<Integer> getCollectState() {
        if (collectState == null) {
            collectState = new MutableLiveData<>();
            collectState.setValue(0);
        }
        return collectState;
    }

    /**
     * LiveData.setValue must run on the main thread, so this method and setCollectState may only
     * be called there.
     */
    public void setGoodsData(GoodsStoreBean data) {
        getGoodsData().setValue(data);
    }

    public void setCollectState(int value) {
        getCollectState().setValue(value);
    }

}
