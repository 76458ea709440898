/*
 * Drives the order-and-pay step for a travel sojourn booking. submitTicketOrder posts the order as
 * JSON and, on a code-1 reply, keeps the returned OrderBean in orderInfo and posts true to the
 * paySuccess live data. requestAliPay and requestWxPay then read orderSn and payAmount from that
 * shared orderInfo, so they only send a request after a successful submit; before that they return
 * silently. Each request builds a JSON body with Gson, runs through the model with RxSchedulers
 * and the scope provider, shows loading around the call, and reports failures by toast. Pay
 * replies reach the UI through the lazily created aliPayInfo and wxPayInfo live data.
 */
package com.selvaren.ts.mvvm.fragment.travelsojournpage;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.AlipayInfoParamsBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.MemberUpGradeBean;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.bean.TravelSojournSKUBean;
import com.selvaren.ts.bean.TravelSojournStoreBean;
import com.selvaren.ts.bean.WXPayInfoParamsBean;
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
import java.util.Map;

public class SubmitTravelSojournOrderViewModel extends BaseViewModel<SubmintTravelSojournOrderModel> {

    /**
     * Public holders for the store, chosen SKU, member upgrade data and quantity, shared with the
     * screen; nothing in this class writes them. Quantity starts at 1.
     */
    public MutableLiveData<TravelSojournStoreBean> sojournStoreLiveData = new MutableLiveData<>();
    public MutableLiveData<TravelSojournSKUBean> skuLiveData = new MutableLiveData<>();
    public MutableLiveData<MemberUpGradeBean> memberUpgradeLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> quantityLiveData = new MutableLiveData<>(1);
    /**
     * Set only by a successful submitTicketOrder; both pay requests return early while it is null.
     */
    public OrderBean orderInfo;
    private BaseLiveData<String> aliPayInfo;

    private BaseLiveData<WXPayInfoParamsBean> wxPayInfo;

    private BaseLiveData<Boolean> paySuccess;

    /**
     * Created on first access; setAliPayInfo goes through this getter, so writers and observers
     * share the one instance held in the field.
     */
    public BaseLiveData<String> getAliPayInfo(){
        if(aliPayInfo == null){
            aliPayInfo = ModelDefaults.orEmpty(aliPayInfo);
        }
        return aliPayInfo;
    }

    public void requestAliPay(String userId){

        // When offline, show the no-internet toast and send nothing.
        if( !NetworkUtils.isConnected() ) {
            ToastUtils.showShort( R.string.msg_no_internet_massage);
            return;
        }

        // Without an order there is no orderSn or amount to pay for, so the call is dropped with
        // no feedback to the user.
        if(orderInfo == null){
            return;
        }

        Map<String, Object> postParams = new HashMap<>();
        postParams.put("userId", userId);
        postParams.put("orderSn", orderInfo.getOrderSn());
        // totalAmount is the payAmount the server returned with the order, not a value computed
        // from the on-screen quantity.
        postParams.put("totalAmount", orderInfo.getPayAmount());
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, new Gson().toJson(postParams));
        Logger.d("getALiPayInfoParams " + new Gson().toJson(postParams).toString());

        model.fetchAliPayInfo(body)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<AlipayInfoParamsBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<AlipayInfoParamsBean> alipayInfoParamsBeanBaseObjectBean) {

                        // Loading is cleared here as well as in onComplete and onError, so the
                        // indicator ends on whichever callback arrives first.
                        setLoading(false);

                        Logger.d("onNext "+alipayInfoParamsBeanBaseObjectBean.toString());

                        // Code 1 counts as success; only the body string of the returned data is
                        // posted for the Alipay step.
                        if( alipayInfoParamsBeanBaseObjectBean.getCode() == 1 ) {
                            setAliPayInfo(alipayInfoParamsBeanBaseObjectBean.getData().getBody());
                        } else {
                            // Any other code shows the server's msg, or the fixed fallback text
                            // when msg is empty.
                            ToastUtils.showShort(TextUtils.isEmpty(alipayInfoParamsBeanBaseObjectBean.getMsg()) ? "提交失败" : alipayInfoParamsBeanBaseObjectBean.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoading(false);
                        Logger.d("onError "+e.getMessage());
                        ToastUtils.showShort("提交失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading starts at subscription, before the request goes out.
                        setLoading(true);
                    }
                });
    }

    /**
     * Seeded with false on first access, so observers get a value before any order is submitted.
     */
    public BaseLiveData<Boolean> getPaySuccess(){
        if(paySuccess == null){
            paySuccess = ModelDefaults.orEmpty(paySuccess);
            paySuccess.setValue(false);
        }
        return paySuccess;
    }

    public BaseLiveData<WXPayInfoParamsBean> getWxPayInfo(){
        if(wxPayInfo == null){
            wxPayInfo = ModelDefaults.orEmpty(wxPayInfo);
        }
        return wxPayInfo;
    }

    /**
     * Same guards and request body as requestAliPay; here the whole WXPayInfoParamsBean is posted
     * rather than a single field of it.
     */
    public void requestWxPay(String userId){

        if( !NetworkUtils.isConnected() ) {
            ToastUtils.showShort( R.string.msg_no_internet_massage);
            return;
        }

        if(orderInfo == null){
            return;
        }

        Map<String, Object> postParams = new HashMap<>();
        postParams.put("userId", userId);
        postParams.put("orderSn", orderInfo.getOrderSn());
        postParams.put("totalAmount", orderInfo.getPayAmount());
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, new Gson().toJson(postParams));
        Logger.d("getwxPayInfoParams " + new Gson().toJson(postParams).toString());

        model.fetchWxPayInfo(body)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<WXPayInfoParamsBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<WXPayInfoParamsBean> wxPayInfoParamsBeanBaseObjectBean) {


                        setLoading(false);

                        if( wxPayInfoParamsBeanBaseObjectBean.getCode() == 1 ) {
                            setWxPayInfo(wxPayInfoParamsBeanBaseObjectBean.getData());
                        } else {
                            ToastUtils.showShort(TextUtils.isEmpty(wxPayInfoParamsBeanBaseObjectBean.getMsg()) ? "提交失败" : wxPayInfoParamsBeanBaseObjectBean.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoading(false);
                        Logger.d("onError "+e.getMessage());
                        ToastUtils.showShort("提交失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoading(true);
                    }
                });
    }

    public void setAliPayInfo(String aliPayInfo){
        getAliPayInfo().setValue(aliPayInfo);
    }

    /**
     * Called by submitTicketOrder to signal that orderInfo now holds a usable order.
     */
    public void setPaySuccess(boolean paySuccess){
        getPaySuccess().setValue(paySuccess);
    }

    public void setWxPayInfo(WXPayInfoParamsBean wxPayInfoParamsBean){
        getWxPayInfo().setValue(wxPayInfoParamsBean);
    }


    /**
     * Sends a new order. sojournId goes out as productId, so callers
     * must keep the argument order.
     */
    public void submitTicketOrder(String userId, String storeId, String sojournId,
                                  int produceNum, String travelSojournPkgId,
                                  long useDate, int isLevelorder, String levelId){

        if( !NetworkUtils.isConnected() ) {
            ToastUtils.showShort( R.string.msg_no_internet_massage);
            return;
        }

        Map<String, Object> postParams = new HashMap<>();

        postParams.put("userId", userId);
        postParams.put("storeId", storeId);
        postParams.put("productId", sojournId);
        postParams.put("goodsNum", produceNum);
        postParams.put("skuId", travelSojournPkgId);
        // orderProductType is fixed at 2 for every order built here.
        postParams.put("orderProductType", 2);
        postParams.put("useDate", useDate);

        // Level fields are only sent for level orders that carry a level id
        if (isLevelorder == 1 && levelId != null) {
            // Example: isLevelorder 1 with levelId "L1" adds isLevelOrder=1 and levelId=L1;
            // isLevelorder 1 with a null levelId, or isLevelorder 0, sends neither key.
            postParams.put("isLevelOrder", isLevelorder);
            postParams.put("levelId", levelId);
        }

        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, new Gson().toJson(postParams));
        Logger.d("submitTicketOrder "+new Gson().toJson(postParams).toString());

        model.submitOrder(body)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<OrderBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<OrderBean> orderBeanBaseObjectBean) {

                        setLoading(false);
                        Logger.d("onNext "+orderBeanBaseObjectBean.toString());

                        if( orderBeanBaseObjectBean.getCode() == 1 ) {
                            // orderInfo is stored before paySuccess is posted, so an observer
                            // reacting to true can start a pay request with the order already in
                            // place.
                            orderInfo = orderBeanBaseObjectBean.getData();
                            setPaySuccess(true);
                        } else {
                            // On a failing code orderInfo keeps whatever it held before.
                            ToastUtils.showShort(TextUtils.isEmpty(orderBeanBaseObjectBean.getMsg()) ? "提交失败" : orderBeanBaseObjectBean.getMsg());
                        }

                    }

                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoading(false);
                        Logger.d("onError "+e.getMessage());
                        ToastUtils.showShort("提交失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoading(true);
                    }
                });
    }
}
