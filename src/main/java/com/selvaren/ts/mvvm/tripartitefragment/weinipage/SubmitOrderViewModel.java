/*
 * Drives an order-submission screen: it loads the user's address and ID lists, sends a new order,
 * then requests payment parameters for the order the server returns. Each request first checks the
 * network connection and shows a toast when offline. It then sends its body as JSON through the
 * model, runs through RxSchedulers.applySchedulers, and is bound to this view model's scope. A
 * reply counts as success only when its code is 1; otherwise its message, or a fallback text, is
 * shown in a toast. submitOrder must succeed before either payment request, because both read
 * orderInfo and return without feedback while it is null.
 */
package com.selvaren.ts.mvvm.tripartitefragment.weinipage;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.AddressBean;
import com.selvaren.ts.bean.AlipayInfoParamsBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.bean.RealVerifyBean;
import com.selvaren.ts.bean.WXPayInfoParamsBean;
import com.selvaren.ts.model.weini.SkuBean;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.mvvm.base.livedata.BaseLiveData;
import com.selvaren.ts.rx.RxSchedulers;
import com.selvaren.ts.util.ModelDefaults;

import com.google.gson.Gson;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitOrderViewModel extends BaseViewModel<WeiNiSubmintOrderModel> {


    public MutableLiveData<SkuBean> goodsDetailLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> quantityLiveData = new MutableLiveData<>();
    /**
     * Set to the reply's data by loadAddresses when the reply code is 1, and left as it was on any
     * other code or on error.
     */
    public MutableLiveData<List<AddressBean>> addressListLiveData = new MutableLiveData<>();
    /**
     * Set by loadCertifications on a code-1 reply, and left unchanged otherwise.
     */
    public MutableLiveData<List<RealVerifyBean>> certificationListLiveData = new MutableLiveData<>();
    // Becomes true once the order has been created and payment can start
    private BaseLiveData<Boolean> orderSubmittedLiveData;

    /**
     * WeChat pay parameters delivered by requestWxPayInfo, created on first use by
     * getPayInfoLiveData.
     */
    private BaseLiveData<WXPayInfoParamsBean> payInfoLiveData;
    /**
     * Body string taken from a successful Alipay reply, delivered through postAliPayResult.
     */
    private BaseLiveData<String> aliPayResultLiveData;

    /**
     * Order returned by a successful submitOrder; its order number and pay amount go into both
     * payment requests. It stays null until then, and a later successful submit replaces it.
     */
    public OrderBean orderInfo;

    /**
     * Creates the holder on the first call, so observers and postAliPayResult always share the
     * same instance.
     */
    public BaseLiveData<String> getAliPayResultLiveData() {
        if (aliPayResultLiveData == null) {
            aliPayResultLiveData = ModelDefaults.orEmpty(aliPayResultLiveData);
        }
        return aliPayResultLiveData;
    }

    /**
     * 向远端请求支付宝支付信息
     */
    public void requestAliPayInfo(String UserId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.state_network_error);
            return;
        }
        // Without a submitted order there is nothing to pay for, so the request is dropped without
        // a toast.
        if (orderInfo == null)
            return;
        //提交数据
        Map m = new HashMap();
        m.put("userId", UserId);
        m.put("orderSn", orderInfo.getOrderSn());
        // The payment body has three keys: the caller's user id plus the stored order's number and
        // amount. Gson leaves out null values by default, so a missing field disappears from the
        // JSON rather than being sent as null.
        m.put("totalAmount",orderInfo.getPayAmount());
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        // RequestBody.create(MediaType, String) encodes the JSON with the charset named in the
        // media type, here UTF-8.
        RequestBody requestBody = RequestBody.create(mediaType, new Gson().toJson(m));
        Logger.d("getALiPayInfoParams "+new Gson().toJson(m).toString());
        model.requestAliPay(requestBody).compose(RxSchedulers.applySchedulers()).to(createScopeProvider()).subscribe(new Observer<BaseObjectBean<AlipayInfoParamsBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading state stays on from subscription until the first reply, an error, or
                // completion clears it.
                setLoading(true);
            }

            @Override
            public void onNext(BaseObjectBean<AlipayInfoParamsBean> listBaseObjectBean) {
                setLoading(false);
                Logger.d("onNext "+listBaseObjectBean.toString());
                if(listBaseObjectBean.getCode() == 1){
                    // Only the body string of the returned data is forwarded, and observers of
                    // getAliPayResultLiveData receive it.
                    postAliPayResult(listBaseObjectBean.getData().getBody());
                }else {
                    // A failure reply with an empty message falls back to the fixed failure text,
                    // so the user always sees something.
                    ToastUtils.showShort(TextUtils.isEmpty(listBaseObjectBean.getMsg()) ? "提交失败" : listBaseObjectBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                setLoading(false);
                Logger.d("onError "+e.getMessage());
                // Network or parsing errors show only the generic failure text and are not
                // retried.
                ToastUtils.showShort("提交失败");
            }

            @Override
            public void onComplete() {
                setLoading(false);
            }
        });

    }

    /**
     * 加载地址列表
     */
    public void loadAddresses(String userId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.state_network_error);
            return;
        }
        // Loading is cleared in onError or onComplete, not in onNext, so it stays on until the
        // stream ends.
        model.fetchAddresses(userId)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<List<AddressBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoading(true);
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<AddressBean>> addressBean) {
                        Logger.d("onNext "+addressBean.toString());
                        if (addressBean.getCode() == 1) {
                            // LiveData.setValue is only allowed on the main thread, so this relies
                            // on applySchedulers delivering results there.
                            addressListLiveData.setValue(addressBean.getData());
                        } else {
                            // A failure reply with an empty message shows nothing.
                            if (!TextUtils.isEmpty(addressBean.getMsg()))
                                ToastUtils.showShort(addressBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError"+e.getMessage());
                        setLoading(false);
                    }

                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }
                });
    }


    /**
     * 加载身份证列表
     */
    public void loadCertifications(String userId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.state_network_error);
            return;
        }
        // Follows the same reply handling as loadAddresses for the ID list, but onSubscribe leaves
        // the loading state as it is.
        model.fetchCertifications(userId)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<List<RealVerifyBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<RealVerifyBean>> certificationBean) {
                        Logger.d("onNext "+certificationBean.toString());
                        if (certificationBean.getCode() == 1) {
                            certificationListLiveData.setValue(certificationBean.getData());
                        } else {
                            if (!TextUtils.isEmpty(certificationBean.getMsg()))
                                ToastUtils.showShort(certificationBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError"+e.getMessage());
                        setLoading(false);
                    }

                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }
                });
    }

    /**
     * Starts at false on first access, so observers see a defined value before any order is
     * submitted.
     */
    public BaseLiveData<Boolean> getOrderSubmittedLiveData() {
        if (orderSubmittedLiveData == null) {
            orderSubmittedLiveData = ModelDefaults.orEmpty(orderSubmittedLiveData);
            orderSubmittedLiveData.setValue(false);
        }
        return orderSubmittedLiveData;
    }

    /**
     * Created on first call; unlike the submitted flag, it starts with no value.
     */
    public BaseLiveData<WXPayInfoParamsBean> getPayInfoLiveData() {
        if (payInfoLiveData == null) {
            payInfoLiveData = ModelDefaults.orEmpty(payInfoLiveData);
        }
        return payInfoLiveData;
    }

    /**
     * 向远端请求微信支付信息
     */
    public void requestWxPayInfo(String UserId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.state_network_error);
            return;
        }
        if (orderInfo == null)
            return;
        //提交数据
        Map m = new HashMap();
        m.put("userId", UserId);
        m.put("orderSn", orderInfo.getOrderSn());
        m.put("totalAmount",orderInfo.getPayAmount());
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, new Gson().toJson(m));
        Logger.d("getwxPayInfoParams "+new Gson().toJson(m).toString());
        // Same request body and reply handling as requestAliPayInfo, but on success the whole data
        // object is forwarded rather than one field.
        model.requestWxPay(requestBody).compose(RxSchedulers.applySchedulers()).to(createScopeProvider()).subscribe(new Observer<BaseObjectBean<WXPayInfoParamsBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                setLoading(true);

            }

            @Override
            public void onNext(BaseObjectBean<WXPayInfoParamsBean> listBaseObjectBean) {
                setLoading(false);
                if(listBaseObjectBean.getCode() == 1){
                    // The full parameter object goes to observers of getPayInfoLiveData.
                    postPayInfo(listBaseObjectBean.getData());
                }else {
                    ToastUtils.showShort(TextUtils.isEmpty(listBaseObjectBean.getMsg()) ? "提交失败" : listBaseObjectBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                setLoading(false);
                Logger.d("onError "+e.getMessage());
                ToastUtils.showShort("提交失败");
            }

            @Override
            public void onComplete() {
                setLoading(false);
            }
        });
    }

    /**
     * These setters go through the lazy getters, so the holder exists even if nothing has observed
     * it yet.
     */
    public void postAliPayResult(String result) {
        getAliPayResultLiveData().setValue(result);
    }

    public void setOrderSubmitted(boolean submitted) {
        getOrderSubmittedLiveData().setValue(submitted);
    }

    public void postPayInfo(WXPayInfoParamsBean result) {
        getPayInfoLiveData().setValue(result);
    }

    /**
     * 提交订单
     */
    public void submitOrder(String userId, String addressId, String certificationId,
                            String skuId, int goodsNum, String remark) {
        // An offline call returns at once, so no order is created and the submitted flag does not
        // change.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.state_network_error);
            return;
        }
        //提交数据
        Map m = new HashMap();
        m.put("userId", userId);
        m.put("addressId", addressId);
        m.put("certificationId", certificationId);
        m.put("skuId", skuId);
        // goodsNum is serialised as a JSON number, while the ids and remark are strings; any null
        // ones are left out by Gson.
        m.put("goodsNum", goodsNum);
        m.put("remark", remark);
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, new Gson().toJson(m));
        Logger.d("submitOrder "+new Gson().toJson(m).toString());
        model.submitOrder(requestBody).compose(RxSchedulers.applySchedulers()).to(createScopeProvider()).subscribe(new Observer<BaseObjectBean<OrderBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                setLoading(true);

            }

            @Override
            public void onNext(BaseObjectBean<OrderBean> listBaseObjectBean) {
                Logger.d("onNext "+listBaseObjectBean.toString());
                if(listBaseObjectBean.getCode() == 1){
                    // The order is stored before the flag turns true, so an observer reacting to
                    // true can call a payment request straight away.
                    orderInfo = listBaseObjectBean.getData();
                    setLoading(false);
                    setOrderSubmitted(true);
                }else {
                    setLoading(false);
                    ToastUtils.showShort(TextUtils.isEmpty(listBaseObjectBean.getMsg()) ? "提交失败" : listBaseObjectBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                setLoading(false);
                Logger.d("onError "+e.getMessage());
                ToastUtils.showShort("提交失败");
            }

            // Loading is already cleared in onNext or onError, so completion has nothing left to
            // do.
            @Override
            public void onComplete() {
            }
        });
    }
}
