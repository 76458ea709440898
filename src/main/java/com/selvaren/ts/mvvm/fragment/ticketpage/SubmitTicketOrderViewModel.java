/*
 * Drives the ticket order screen. submitTicketOrder posts the order, stores the returned OrderBean
 * in order and sets orderSubmitted to true. requestAliPayInfo or requestWxPayInfo then build a
 * payment request from that order and publish the result through aliPayInfo or wxPayInfo. Every
 * call checks connectivity first, sends a JSON body built with Gson, and is bound to
 * createScopeProvider so it is disposed with the view model's scope. Loading goes true on
 * subscribe and false on next, error or complete, and a response counts as success only when its
 * code is 1.
 */
package com.selvaren.ts.mvvm.fragment.ticketpage;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.AlipayInfoParamsBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.MemberUpGradeBean;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.bean.TicketAndStoreBean;
import com.selvaren.ts.bean.TicketSkuBean;
import com.selvaren.ts.bean.WXPayInfoParamsBean;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.mvvm.base.livedata.BaseLiveData;
import com.selvaren.ts.rx.RxSchedulers;
import com.selvaren.ts.util.ModelDefaults;

import autodispose2.ObservableSubscribeProxy;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class SubmitTicketOrderViewModel extends BaseViewModel<SubmintTicketOrderModel> {

    public MutableLiveData<TicketAndStoreBean> goodsInfo = new MutableLiveData();
    /**
     * Assigned from the server response when submitTicketOrder succeeds. Both payment requests
     * read orderSn and payAmount from it, and they do nothing while it is null.
     */
    public OrderBean order;
    public MutableLiveData<TicketSkuBean> sku = new MutableLiveData();
    public MutableLiveData<MemberUpGradeBean> memberUpgrade = new MutableLiveData();
    /**
     * Holds the Alipay body string returned by requestAliPayInfo. It is created lazily in
     * getAliPayInfo, so read it through the getter rather than the field.
     */
    private BaseLiveData<String> aliPayInfo;
    // Becomes true once the ticket order has been created on the server.
    private BaseLiveData<Boolean> orderSubmitted;
    private BaseLiveData<WXPayInfoParamsBean> wxPayInfo;
    /**
     * Starts at 1, so the screen shows one ticket before the user changes the count.
     */
    public MutableLiveData<Integer> ticketCount = new MutableLiveData(1);


    /**
     * Fills the field through ModelDefaults.orEmpty on the first call. The setters also go through
     * this getter, so a value set before any observer exists lands in the same holder the view
     * later observes.
     */
    public BaseLiveData<String> getAliPayInfo() {
        if (aliPayInfo == null) {
            aliPayInfo = ModelDefaults.orEmpty(aliPayInfo);
        }
        return aliPayInfo;
    }

    /**
     * Requests Alipay parameters for the current order. When offline it only shows a toast, and
     * while order is still null it returns silently, so call it after orderSubmitted turns true.
     */
    public void requestAliPayInfo(String userId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.no_network);
        } else if (order != null) {
            Map<String, Object> paramsMap = new HashMap();
            paramsMap.put("userId", userId);
            paramsMap.put("orderSn", order.getOrderSn());
            paramsMap.put("totalAmount", order.getPayAmount());
            // The same map is serialized twice, once for the body and once for the log, so both
            // carry identical JSON.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(paramsMap));
            Logger.d("getALiPayInfoParams " + new Gson().toJson(paramsMap).toString());
            ((ObservableSubscribeProxy) ((SubmintTicketOrderModel) model).fetchAliPayInfo(body)
                    .compose(RxSchedulers.applySchedulers())
                    .to(createScopeProvider()))
                    .subscribe(new Observer<BaseObjectBean<AlipayInfoParamsBean>>() {
                        @Override
                        public void onComplete() {
                            setLoading(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            setLoading(false);
                            Logger.d("onError " + e.getMessage());
                            ToastUtils.showShort("提交失败");
                        }

                        @Override
                        public void onNext(BaseObjectBean<AlipayInfoParamsBean> request) {
                            setLoading(false);
                            Logger.d("onNext " + request.toString());
                            // Only code 1 publishes the body string from the data. Any other code
                            // toasts the server message, or a fixed text when that message is
                            // empty, and aliPayInfo keeps its old value.
                            if (request.getCode().intValue() == 1) {
                                setAliPayInfo(request.getData().getBody());
                            } else {
                                ToastUtils.showShort(TextUtils.isEmpty(request.getMsg()) ? "提交失败" : request.getMsg());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            setLoading(true);
                        }
                    });
        }
    }

    /**
     * Unlike the payment holders, this one is given false when first created, so observers see
     * false before any order is placed.
     */
    public BaseLiveData<Boolean> getOrderSubmitted() {
        if (orderSubmitted == null) {
            orderSubmitted = ModelDefaults.orEmpty(orderSubmitted);
            orderSubmitted.setValue(false);
        }
        return orderSubmitted;
    }

    public BaseLiveData<WXPayInfoParamsBean> getWxPayInfo() {
        if (wxPayInfo == null) {
            wxPayInfo = ModelDefaults.orEmpty(wxPayInfo);
        }
        return wxPayInfo;
    }

    /**
     * Follows the same flow as requestAliPayInfo, but it publishes the whole WXPayInfoParamsBean
     * instead of a single body string and does not log the raw response.
     */
    public void requestWxPayInfo(String userId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.no_network);
        } else if (order != null) {
            Map<String, Object> paramsMap = new HashMap();
            paramsMap.put("userId", userId);
            paramsMap.put("orderSn", order.getOrderSn());
            paramsMap.put("totalAmount", order.getPayAmount());
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(paramsMap));
            Logger.d("getwxPayInfoParams " + new Gson().toJson(paramsMap).toString());
            ((ObservableSubscribeProxy) ((SubmintTicketOrderModel) model).fetchWxPayInfo(body)
                    .compose(RxSchedulers.applySchedulers())
                    .to(createScopeProvider()))
                    .subscribe(new Observer<BaseObjectBean<WXPayInfoParamsBean>>() {
                        @Override
                        public void onComplete() {
                            setLoading(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            setLoading(false);
                            Logger.d("onError " + e.getMessage());
                            ToastUtils.showShort("提交失败");
                        }

                        @Override
                        public void onNext(BaseObjectBean<WXPayInfoParamsBean> request) {
                            setLoading(false);
                            if (request.getCode().intValue() == 1) {
                                setWxPayInfo(request.getData());
                            } else {
                                ToastUtils.showShort(TextUtils.isEmpty(request.getMsg()) ? "提交失败" : request.getMsg());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            setLoading(true);
                        }
                    });
        }
    }

    public void setAliPayInfo(String aliPayInfo) {
        getAliPayInfo().setValue(aliPayInfo);
    }

    public void setOrderSubmitted(boolean submitted) {
        getOrderSubmitted().setValue(Boolean.valueOf(submitted));
    }

    public void setWxPayInfo(WXPayInfoParamsBean wxPayInfo) {
        getWxPayInfo().setValue(wxPayInfo);
    }

    /**
     * Creates the ticket order. goodsId is sent as productId, arrivalDay as useDate, and
     * orderProductType is fixed at 3. The other arguments keep their own names as JSON keys.
     */
    public void submitTicketOrder(String userId, String storeId, String goodsId, int goodsNum, String skuId, long arrivalDay, int isLevelOrder, String levelId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.no_network);
            return;
        }
        Map<String, Object> paramsMap = new HashMap();
        paramsMap.put("userId", userId);
        paramsMap.put("storeId", storeId);
        paramsMap.put("productId", goodsId);
        paramsMap.put("goodsNum", Integer.valueOf(goodsNum));
        paramsMap.put("skuId", skuId);
        paramsMap.put("orderProductType", Integer.valueOf(3));
        paramsMap.put("useDate", Long.valueOf(arrivalDay));
        // isLevelOrder and levelId are sent only when isLevelOrder is 1 and levelId is
        // non-null. Otherwise both keys are left out of the JSON.
        if (isLevelOrder == 1 && levelId != null) {
            paramsMap.put("isLevelOrder", Integer.valueOf(isLevelOrder));
            paramsMap.put("levelId", levelId);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(paramsMap));
        Logger.d("submitTicketOrder " + new Gson().toJson(paramsMap).toString());
        ((ObservableSubscribeProxy) ((SubmintTicketOrderModel) model).fetchTicketOrder(body)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider()))
                .subscribe(new Observer<BaseObjectBean<OrderBean>>() {
                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoading(false);
                        Logger.d("onError " + e.getMessage());
                        ToastUtils.showShort("提交失败");
                    }

                    @Override
                    public void onNext(BaseObjectBean<OrderBean> request) {
                        setLoading(false);
                        Logger.d("onNext " + request.toString());
                        // order is assigned before orderSubmitted is set, so an observer reacting
                        // to true can start a payment request that reads it at once.
                        if (request.getCode().intValue() == 1) {
                            order = request.getData();
                            setOrderSubmitted(true);
                            return;
                        }
                        // On a failed response order and orderSubmitted are left as they were, so
                        // a retry starts from the same state.
                        ToastUtils.showShort(TextUtils.isEmpty(request.getMsg()) ? "提交失败" : request.getMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoading(true);
                    }
                });
    }
}
