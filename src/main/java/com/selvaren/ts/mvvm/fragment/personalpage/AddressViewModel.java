/*
 * Loads, sets as default and deletes a user's delivery addresses through ReceviceAddressModel, and
 * publishes the server's address list in addressList for the address page to observe. All three
 * requests follow one path: check the network, subscribe through the shared schedulers and the
 * view model's scope provider, turn loading on, and on a response with code 1 replace addressList
 * with the returned list. Other codes show the server message instead. refreshRequired is a flag
 * the page sets before leaving and clears on return, so it knows to fetch again rather than reuse
 * the cached list.
 */
package com.selvaren.ts.mvvm.fragment.personalpage;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.AddressBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RxSchedulers;

import autodispose2.ObservableSubscribeProxy;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.List;

public class AddressViewModel extends BaseViewModel<ReceviceAddressModel> {
    /**
     * The latest list from the server. A successful response from any of the three requests
     * replaces it, and the page's observer reacts to every new value.
     */
    public MutableLiveData<List<AddressBean>> addressList = new MutableLiveData<>();
    /**
     * Starts at false so the page can unbox getValue() without a null check. It is set true just
     * before the page opens the add or edit screen.
     */
    public MutableLiveData<Boolean> refreshRequired = new MutableLiveData<>(false);

    /**
     * 获取地址列表
     *
     * @param userId
     */
    public void loadAddresses(String userId) {
        // With no connection nothing is sent and loading is never switched on, so addressList
        // keeps its previous value.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_unavailable);
            return;
        }
        ((ObservableSubscribeProxy) model.fetchAddressList(userId)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider()))
                .subscribe(new Observer<BaseObjectBean<List<AddressBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading turns on at subscription, before any response arrives.
                        setLoading(true);
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<AddressBean>> addressBeanBaseObjectBean) {
                        Logger.d("onNext " + addressBeanBaseObjectBean.toString());
                        int code = addressBeanBaseObjectBean.getCode();
                        // Code 1 means success. Any other code leaves addressList as it was and
                        // shows a toast only when the server sent a non-empty message.
                        if (code == 1) {
                            // setValue is the main-thread LiveData setter, so this relies on the
                            // schedulers applied above to deliver the response on that thread.
                            addressList.setValue(addressBeanBaseObjectBean.getData());
                        } else {
                            if (!TextUtils.isEmpty(addressBeanBaseObjectBean.getMsg()))
                                ToastUtils.showShort(addressBeanBaseObjectBean.getMsg());
                        }
                        // Loading is cleared here and again in onError and onComplete, so it ends
                        // off after success, after a non-1 code, or after a failed call.
                        setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call is only logged; the user sees no toast and the list is
                        // unchanged.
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
     * 设置默认地址
     *
     * @param addressId
     */
    public void setDefault(String addressId) {
        // Same network guard as loadAddresses: no request is made and no loading state is set.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_unavailable);
            return;
        }
        ((ObservableSubscribeProxy) model.setDefaultAddress(addressId)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider()))
                .subscribe(new Observer<BaseObjectBean<List<AddressBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoading(true);
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<AddressBean>> addressBeanBaseObjectBean) {
                        Logger.d("onNext " + addressBeanBaseObjectBean.toString());
                        int code = addressBeanBaseObjectBean.getCode();
                        if (code == 1) {
                            // The set-default response carries the full updated list, so it
                            // replaces addressList directly and no second fetch is needed.
                            addressList.setValue(addressBeanBaseObjectBean.getData());
                        } else {
                            if (!TextUtils.isEmpty(addressBeanBaseObjectBean.getMsg()))
                                ToastUtils.showShort(addressBeanBaseObjectBean.getMsg());
                        }
                        setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * Sends the whole address object to the server and, on success, takes the list returned in the
     * response as the new addressList.
     */
    public void deleteAddress(AddressBean address){
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_unavailable);
            return;
        }
        // This check comes after the network check, so with no connection the network toast is
        // shown even for a null address.
        if(address == null){
            ToastUtils.showShort("删除地址有误");
            return;
        }
        // The request body is the entire AddressBean serialized to JSON by Gson, not just its id.
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(address));
        ((ObservableSubscribeProxy) model.deleteAddress(body)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider()))
                .subscribe(new Observer<BaseObjectBean<List<AddressBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoading(true);
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<AddressBean>> addressBeanBaseObjectBean) {
                        Logger.d("onNext " + addressBeanBaseObjectBean.toString());
                        int code = addressBeanBaseObjectBean.getCode();
                        if (code == 1) {
                            // As with set-default, the server returns the list after the deletion,
                            // which becomes addressList.
                            addressList.setValue(addressBeanBaseObjectBean.getData());
                        } else {
                            if (!TextUtils.isEmpty(addressBeanBaseObjectBean.getMsg()))
                                ToastUtils.showShort(addressBeanBaseObjectBean.getMsg());
                        }
                        setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError " + e.getMessage());
                        setLoading(false);
                    }

                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }
                });
    }
}
