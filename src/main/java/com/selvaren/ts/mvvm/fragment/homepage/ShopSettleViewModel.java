/*
 * Backs the shop settlement screen. It loads the store of the first user saved in the local
 * database, loads the user categories and submits a seller application, publishing results through
 * storeInfo and categoryList. handleStoreStatus writes the store status and shop id back into that
 * same first user row. After a successful submission it calls loadStoreInfo again. A load that
 * reports store status 1 calls handleStoreStatus with isLoad true, which moves to the shop grid
 * screen through setIndex instead of reloading, and any other status is published to storeInfo.
 * The isLoad flag is what stops this chain from repeating.
 */
package com.selvaren.ts.mvvm.fragment.homepage;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.ShopBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.bean.UserCategoryBean;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RxSchedulers;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

import java.util.List;

public class ShopSettleViewModel extends BaseViewModel<ShopSettleModel> {

    /**
     * Loading flag exposed through getLoading and changed by setLoading2 and showLoading.
     * loadStoreInfo and saveStore use the inherited setLoading instead.
     */
    private MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    private MutableLiveData<ShopBean> storeInfo = new MutableLiveData<>();
    private MutableLiveData<List<UserCategoryBean>> categoryList = new MutableLiveData<>();

    /**
     * Returns the loading flag, creating it with the value false if the field is null.
     */
    public MutableLiveData<Boolean> getLoading() {
        if(loadingState == null) {
            loadingState = new MutableLiveData<>();
            loadingState.setValue(false);
        }
        return loadingState;
    }
    public void setLoading2(boolean state) {
        getLoading().setValue(state);
    }
    public void showLoading() {
        setLoading2(true);
    }


    public MutableLiveData<ShopBean> getStoreInfo() {
        if(storeInfo == null) {
            storeInfo = new MutableLiveData<>();
        }
        return storeInfo;
    }

    /**
     * Only a response with code 1 updates state. Store status 1 goes to handleStoreStatus, and
     * anything else, including a null data object, goes to storeInfo. A failed code shows the
     * server message when one is present.
     */
    public void loadStoreInfo() {

        if(!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }

        // Loading is switched on after the lookup. The first stored user's id is sent as the shop
        // id; with no user row, nothing is loaded.
        List<UserBean> users = MyApplication.getInstance().getDatabase().userDao().getAll();
        if(users == null || users.isEmpty()) {
            return;
        }
        setLoading(true);
        String userId = users.get(0).getId();

        Observable<BaseObjectBean<ShopBean>> storeObservable = model.fetchStoreInfo(userId);
        storeObservable.compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<ShopBean>>() {
                    @Override
                    public void onSubscribe(final Disposable d) {

                    }

                    @Override
                    public void onNext(final BaseObjectBean<ShopBean> stringBaseResponse) {
                        Logger.d("onNext" + stringBaseResponse.toString());

                        // Example: code 1 with storeStatus 1 calls handleStoreStatus(1, id, true),
                        // while code 1 with storeStatus 0 or 2 publishes the shop to storeInfo.
                        if(stringBaseResponse != null && stringBaseResponse.getCode() == 1) {
                            if(stringBaseResponse.getData() != null && stringBaseResponse.getData().getStoreStatus() != null && stringBaseResponse.getData().getStoreStatus() == 1) {
                                handleStoreStatus(stringBaseResponse.getData().getStoreStatus(), stringBaseResponse.getData().getId(), true);
                            } else {
                                setStoreInfo(stringBaseResponse.getData());
                            }
                        } else if(!TextUtils.isEmpty(stringBaseResponse.getMsg())) {
                            ToastUtils.showShort(stringBaseResponse.getMsg());
                        }
                        // Loading is cleared in onNext, onError and onComplete, so it comes down
                        // however the request ends.
                        setLoading(false);
                    }

                    @Override
                    public void onError(final Throwable e) {
                        Logger.d("onError" + e.getMessage());
                        setLoading(false);
                    }

                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }
                });
    }

    /**
     * Publishes only when the code is 1 and data is present. A transport error is only logged, and
     * no loading state is used for this request.
     */
    public void loadCategories() {
        if(!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }

        Observable<BaseObjectBean<List<UserCategoryBean>>> categoryObservable = model.fetchCategories();
        categoryObservable.compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<List<UserCategoryBean>>>() {
                    @Override
                    public void onSubscribe(final Disposable d) {

                    }

                    @Override
                    public void onNext(final BaseObjectBean<List<UserCategoryBean>> listBaseResponse) {
                        Logger.d("onNext" + listBaseResponse.toString());

                        if(listBaseResponse != null && listBaseResponse.getCode() == 1 && null != listBaseResponse.getData()) {
                            setCategories(listBaseResponse.getData());
                        } else if(!TextUtils.isEmpty(listBaseResponse.getMsg())) {
                            ToastUtils.showShort(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        Logger.d("onError" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public MutableLiveData<List<UserCategoryBean>> getCategories() {
        if(categoryList == null) {
            categoryList = new MutableLiveData<>();
        }
        return categoryList;
    }

    /**
     * Sends the prepared request body as it is, with no connectivity check. On success, a shop
     * that carries a store status goes to handleStoreStatus with isLoad false, which updates the
     * stored user and then reloads the store. A success without a status changes nothing except
     * the loading flag.
     */
    public void saveStore(RequestBody parts) {
        Observable<BaseObjectBean<ShopBean>> storeObservable = model.submitSettle(parts);
        storeObservable.compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<ShopBean>>() {
                    @Override
                    public void onSubscribe(final Disposable d) {

                    }

                    @Override
                    public void onNext(final BaseObjectBean<ShopBean> stringBaseResponse) {
                        Logger.d("onNext" + stringBaseResponse.toString());

                        if(stringBaseResponse != null && stringBaseResponse.getCode() == 1 && stringBaseResponse.getData() != null) {
                            if(stringBaseResponse.getData().getStoreStatus() != null)
                                handleStoreStatus(stringBaseResponse.getData().getStoreStatus(), stringBaseResponse.getData().getId(),false);
                        } else if (!TextUtils.isEmpty(stringBaseResponse.getMsg())) {
                            ToastUtils.showShort(stringBaseResponse.getMsg());
                        }
                        setLoading(false);
                    }

                    @Override
                    public void onError(final Throwable e) {
                        Logger.d("onError" + e.getMessage());
                        setLoading(false);
                    }

                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }
                });
    }

    public void setStoreInfo(ShopBean shop) {
        getStoreInfo().setValue(shop);
    }

    public void setCategories(List<UserCategoryBean> categories) {
        getCategories().setValue(categories);
    }

    /**
     * Maps the store status to the user's seller value: 0 becomes 3, 1 stays 1 and 2 stays 2. Any
     * other status keeps the current seller value but still stores shopId. Example: status 0 with
     * shop id "s1" saves isSeller 3 and shopId "s1" to the first user row. With no stored user,
     * nothing is written and no follow-up call is made.
     */
    public void handleStoreStatus(int status, String shopId, boolean isLoad) {
        List<UserBean> users = MyApplication.getInstance().getDatabase().userDao().getAll();
        if(users != null && users.size() > 0) {
            UserBean user = users.get(0);
            // 将店铺状态转换为用户的卖家状态
            if(status==0) {
                user.setIsSeller(3);
            } else if(status==1) {
                user.setIsSeller(1);
            } else if(status==2) {
                user.setIsSeller(2);
            }
            user.setShopId(shopId);
            MyApplication.getInstance().getDatabase().userDao().update(user);
            // isLoad false comes from saveStore, so the store is reloaded. isLoad true comes from
            // loadStoreInfo, so the screen moves on instead of loading again.
            if(!isLoad) {
                loadStoreInfo();
            } else {
                setIndex(R.id.shop_grid_fragment);
            }
        }
    }
}
