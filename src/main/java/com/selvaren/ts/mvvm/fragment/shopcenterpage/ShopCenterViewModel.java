/*
 * Loads a shop's information by id and publishes it to observers through shopInfo, flagging the
 * end of each response or error through loading. Offline, it shows a toast and returns without
 * touching either field.
 */
package com.selvaren.ts.mvvm.fragment.shopcenterpage;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.ShopCenterBean;
import com.selvaren.ts.rx.RxSchedulers;
import com.selvaren.ts.mvvm.base.BaseViewModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ShopCenterViewModel extends BaseViewModel<ShopCenterModel> {
    /**
     * Holds the last shop info received. It is cleared to null on a reply whose code is not 1, and
     * kept unchanged when a successful reply carries no data.
     */
    public MutableLiveData<ShopCenterBean> shopInfo = new MutableLiveData<>();
    /**
     * Starts true and is set to true again after each reply or error; the offline path leaves it
     * unchanged.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(true);


    /**
     * The request comes from the model supplied by the base class and is bound to this view
     * model's scope provider.
     */
    public void loadShopInfo(String shopId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.no_network_connection);
            return;
        }

        model.getShopInfo(shopId).compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<ShopCenterBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<ShopCenterBean> response) {
                        com.orhanobut.logger.Logger.d("onNext"+response.toString());
                        // A code of 1 counts as success; only then is non-null data published.
                        if (response!=null && response.getCode() ==1){
                            if (response.getData() != null){
                                shopInfo.setValue(response.getData());
                            }
                        }else{

                            // A failed code clears the published shop info, so observers see null,
                            // and the server message is toasted when one is present.
                            shopInfo.setValue(null);
                            if (!TextUtils.isEmpty(response.getMsg())){
                                ToastUtils.showShort(response.getMsg());
                            }
                        }

                        loading.setValue(true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        com.orhanobut.logger.Logger.d("onError"+throwable.getMessage());
                        loading.setValue(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
