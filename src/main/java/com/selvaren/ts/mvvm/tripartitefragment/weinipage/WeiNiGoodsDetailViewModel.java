/*
 * Holds the SKU shown on the goods detail screen in a lazily created LiveData and refreshes its
 * stock quantity through the model. refreshQuantity checks connectivity, fetches the stock list
 * for one SKU number, then writes the returned quantity into the SkuBean already held and posts it
 * again through setSku. Every failure path instead writes a number into loadState. setSku must
 * have been called before a successful stock response arrives, because the response is matched
 * against the SKU already held.
 */
package com.selvaren.ts.mvvm.tripartitefragment.weinipage;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.model.weini.SkuBean;
import com.selvaren.ts.model.weini.SkuNumBean;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RxSchedulers;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class WeiNiGoodsDetailViewModel extends BaseViewModel<WeiNiGoodsDetailsModel> {

    private MutableLiveData<SkuBean> skuLiveData;

    /**
     * Starts at 1. refreshQuantity sets it to 4 when offline, and to 3 when the request errors,
     * returns a non-success code or empty data, or returns a SKU that doesn't match.
     */
    public MutableLiveData<Integer> loadState =  new MutableLiveData<>(1);

    /**
     * Only the first entry of the response list is used, so the request is expected to concern the
     * single SKU passed in.
     */
    public void refreshQuantity(String skuNo) {
        if(!NetworkUtils.isConnected()){
            ToastUtils.showShort(2131886373);
            loadState.setValue(4);
            return;
        }
        // The subscription is tied to the scope from createScopeProvider(), and threading comes
        // from RxSchedulers.applySchedulers().
        model.fetchStock(skuNo).compose(RxSchedulers.applySchedulers()).to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<List<SkuNumBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<SkuNumBean>> result) {
                        Logger.d("onNext " + result.toString());
                        if (result.getCode().intValue() == 1 && result.getData() != null && result.getData().size() > 0) {
                            SkuBean skuBean = getSkuLiveData().getValue();
                            // Example: a held SKU "A1" and a first response entry "A1" with
                            // quantity 7 set the quantity to 7 and post the same object again. A
                            // different or null SKU number, or a null quantity, sets loadState to
                            // 3 and leaves the held SKU unchanged.
                            if(result.getData().get(0).getSkuNo() != null && result.getData().get(0).getQuantity() != null && skuBean.getSkuNo().equals(result.getData().get(0).getSkuNo())){
                                skuBean.setQuantity(result.getData().get(0).getQuantity());
                                // Setting the same mutated object again is what makes observers of
                                // skuLiveData see the new quantity.
                                setSku(skuBean);
                            } else {
                                loadState.setValue(3);
                            }
                        } else {
                            if (!TextUtils.isEmpty(result.getMsg())) {
                                ToastUtils.showShort(result.getMsg());
                            }
                            loadState.setValue(3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError" + e.getMessage());
                        loadState.setValue(3);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Created on first access, so refreshQuantity, setSku and outside observers all share one
     * instance.
     */
    public MutableLiveData<SkuBean> getSkuLiveData() {
        if (skuLiveData == null) {
            skuLiveData = new MutableLiveData<>();
        }
        return skuLiveData;
    }

    public void setSku(SkuBean skuData){
        getSkuLiveData().setValue(skuData);
    }
}
