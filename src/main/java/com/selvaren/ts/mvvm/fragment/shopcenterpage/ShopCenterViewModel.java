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

import f.a.a.b.v;
import f.a.a.c.c_2;

public class ShopCenterViewModel extends BaseViewModel<ShopCenterModel> {
    public MutableLiveData<ShopCenterBean> shopInfo = new MutableLiveData<>();
    /**
     * Starts true, and every response or error sets it to true again.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(true);


    public void loadShopInfo(String uid) {
        // When offline no request is made, so shopInfo and loading keep their current values.
        if (!NetworkUtils.c()) {
            ToastUtils.r(R.string.no_network_connection);
            return;
        }

        model.getShopInfo(uid).compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new v<BaseObjectBean<ShopCenterBean>>() {
                    @Override
                    public void onSubscribe(c_2 disposable) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<ShopCenterBean> response) {
                        e.d.a.f_2.b("onNext"+response.toString());
                        // Code 1 marks success; a success with no data leaves shopInfo unchanged.
                        if (response!=null && response.getCode() ==1){
                            if (response.getData() != null){
                                shopInfo.setValue(response.getData());
                            }
                        }else{

                            // On any other code shopInfo is cleared, so observers see null rather
                            // than stale shop data.
                            shopInfo.setValue(null);
                            if (!TextUtils.isEmpty(response.getMsg())){
                                ToastUtils.s(response.getMsg());
                            }
                        }

                        loading.setValue(true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        e.d.a.f_2.b("onError"+throwable.getMessage());
                        loading.setValue(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
