/*
 * Loads the detail of one panic-buying product through the model and exposes the result to
 * observers as LiveData. loadGoodsDetail sets loadState to a code for each step: 4 when offline, 1
 * on subscribe, 16 with the detail stored on code 1, and 3 on a failed reply or an error.
 * collectState and goodsDetail are created lazily by their getters, and both setters write through
 * those getters.
 */
package com.selvaren.ts.mvvm.fragment.productpage.panicbuyingpage;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.PanicBuyingDetailsBean;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RxSchedulers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Keeps a request's observer scoped through createScopeProvider, and its callbacks write LiveData
 * directly, so they run on the thread that RxSchedulers.applySchedulers delivers to.
 */
public class PanicBuyingViewModel extends BaseViewModel<PanicBuyingGoodsDetailsModel> {
    /**
     * 加载状态
     */
    public MutableLiveData<Integer> loadState = new MutableLiveData<>(1);

    /**
     * Starts as null and gets its default of 0 on first access through getCollectState.
     */
    private MutableLiveData<Integer> collectState;

    public MutableLiveData<Integer> getCollectState() {
        if (collectState == null) {
            collectState = new MutableLiveData<>();
            collectState.setValue(0);
        }
        return collectState;
    }

    private MutableLiveData<PanicBuyingDetailsBean> goodsDetail;

    public MutableLiveData<PanicBuyingDetailsBean> getGoodsDetail() {
        if (goodsDetail == null) {
            goodsDetail = new MutableLiveData<>();
        }
        return goodsDetail;
    }

    /**
     * 加载商品详情数据
     */
    public void loadGoodsDetail(String activitId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.no_network);
            // Returns before any request is built, so onSubscribe never runs and loadState stays 4
            // rather than going back to 1.
            loadState.setValue(4);
            return;
        }
        model.fetchGoodsDetail(activitId).compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider()).subscribe(new Observer<BaseObjectBean<PanicBuyingDetailsBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                loadState.setValue(1);
            }

            @Override
            public void onNext(BaseObjectBean<PanicBuyingDetailsBean> result) {
                com.orhanobut.logger.Logger.d("onNext " + result.toString());
                // Only code 1 counts as success; the data is stored before loadState is set to 16,
                // so an observer of loadState finds the detail already there.
                if (result.getCode() == 1) {
                    PanicBuyingViewModel.this.setGoodsDetail(result.getData());
                    loadState.setValue(16);
                } else {
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        ToastUtils.showShort(result.getMsg());
                    }
                    loadState.setValue(3);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                com.orhanobut.logger.Logger.d("onError" + throwable.getMessage());
                loadState.setValue(3);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Goes through the getter so it works even if getCollectState() was never called.
     */
    public void setCollectState(int collectState) {
        getCollectState().setValue(collectState);
    }

    /**
     * Routing through getGoodsDetail keeps this safe to call before any observer has asked for the
     * LiveData.
     */
    public void setGoodsDetail(PanicBuyingDetailsBean goodsDetail) {
        getGoodsDetail().setValue(goodsDetail);
    }
}
