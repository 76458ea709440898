/*
 * Runs the basic order screen from submit to payment. Addresses load into addressList. submitOrder
 * posts a JSON order, and on success it keeps the reply in order and sets payFlag to true. The
 * view then picks a channel. requestAliPayInfo and requestWxPayInfo both send the kept order's
 * orderSn and pay amount, and publish the reply through aliPayInfo or wxPayInfo. Both payment
 * requests need a successful submit first, since they read order. Every request checks
 * connectivity before sending, and toggles the shared loading state from subscription until it
 * ends.
 */
package com.selvaren.ts.mvvm.fragment.productpage.submitorderpage;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.AddressBean;
import com.selvaren.ts.bean.AlipayInfoParamsBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsSKUBean;
import com.selvaren.ts.bean.GoodsStoreBean;
import com.selvaren.ts.bean.MemberUpGradeBean;
import com.selvaren.ts.bean.OrderBean;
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
import java.util.List;
import java.util.Map;

public class SubmitOrderBasicViewModel extends BaseViewModel<SubmintOrderModel> {
    /**
     * Holders the view sets and observes; the class itself writes only addressList among them.
     */
    public MutableLiveData<GoodsStoreBean> goodsInfo = new MutableLiveData<>();
    public MutableLiveData<GoodsSKUBean> selectedSku = new MutableLiveData<>();
    public MutableLiveData<MemberUpGradeBean> memberUpgrade = new MutableLiveData<>();
    public MutableLiveData<Integer> goodsCount = new MutableLiveData<>();
    public MutableLiveData<List<AddressBean>> addressList = new MutableLiveData<>();


    /**
     * payFlag, aliPayInfo and wxPayInfo are each filled on first use by their getter; the setters
     * below go through those getters too.
     */
    private BaseLiveData<Boolean> payFlag;
    /**
     * Set only by a successful submitOrder; both payment requests read its orderSn and pay amount.
     */
    public OrderBean order; //创建的订单详情，调起支付用到的数据


    private BaseLiveData<String> aliPayInfo;


    public BaseLiveData<String> getAliPayInfo() {
        // Filled once; later calls hand back the same holder.
        if (aliPayInfo == null) {
            aliPayInfo = ModelDefaults.orEmpty(aliPayInfo);
        }
        return aliPayInfo;
    }

    //请求支付宝支付信息
    public void requestAliPayInfo(String id){
        //网络状态判断
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.net_work_isnot_here);
            return;
        }
        // A null order means no submit has succeeded yet, so there is nothing to pay for; the call
        // returns silently, with no toast.
        if(order == null){
            return;
        }
        //参数
        Map<String, Object> parm = new HashMap<>();
        parm.put("userId", id);
        parm.put("orderSn", order.getOrderSn());
        // The amount is taken from the order as the server returned it, not recomputed from goods
        // or count.
        parm.put("totalAmount", order.getPayAmount());
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        // OkHttp encodes the JSON text using the charset named in the media type.
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(parm));
        Logger.d("getALiPayInfoParams "+new Gson().toJson(parm).toString());
        //请求
        model.createAliOrder(body)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<AlipayInfoParamsBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<AlipayInfoParamsBean> t) {
                        setLoading(false);
                        Logger.d("onNext "+t.toString());
                        if(t.getCode() == 1) {
                            // Only the body string of the reply reaches aliPayInfo observers, not
                            // the whole bean.
                            setAliPayInfo(t.getData().getBody());
                        }
                        else{
                            // Server message if non-empty, otherwise a fixed failure text.
                            ToastUtils.showShort(TextUtils.isEmpty(t.getMsg()) ? "提交失败" : t.getMsg());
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
                        // A transport error has no server message, so the fixed failure text is
                        // shown.
                        ToastUtils.showShort("提交失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoading(true);
                    }
                });
    }





    //获取所有的地址
    public void loadAddressList(String userId){
        //网络判断
        if (!NetworkUtils.isConnected()) {
            // Offline returns before subscribing, so the loading state is not touched.
            ToastUtils.showShort(R.string.net_work_isnot_here);
            return;
        }
        // Fills addressList with AddressBean entries. Errors are only logged, and a failure code
        // shows a toast only when its message is non-empty.
        model.getAddressList(userId)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<List<AddressBean>>>() {
                    @Override
                    public void onNext(BaseObjectBean<List<AddressBean>> listBaseObjectBean) {
                        Logger.d("onNext "+listBaseObjectBean.toString());
                        // Code 1 replaces addressList; other codes keep the old list and toast
                        // only a non-empty message.
                        if(listBaseObjectBean.getCode() == 1) {
                            addressList.setValue(listBaseObjectBean.getData());
                        }else if(!TextUtils.isEmpty(listBaseObjectBean.getMsg())){
                            ToastUtils.showShort(listBaseObjectBean.getMsg());
                        }
                        setLoading(false);
                    }

                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError" + e.getMessage());
                        setLoading(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Turned off again in onNext, onComplete and onError, so loading ends
                        // false on every outcome.
                        setLoading(true);
                    }
                });
    }









    /**********************************支付************************************/

    public BaseLiveData<Boolean> getPayFlag() {
        if (payFlag == null) {
            payFlag = ModelDefaults.orEmpty(payFlag);
            // The field is already assigned, so this inner getPayFlag call skips the block and
            // just sets the starting value false.
            getPayFlag().setValue(false);
        }
        return payFlag;
    }


    private BaseLiveData<WXPayInfoParamsBean> wxPayInfo;

    public BaseLiveData<WXPayInfoParamsBean> getWxPayInfo() {
        // Filled once on first call, then reused.
        if (wxPayInfo == null) {
            wxPayInfo = ModelDefaults.orEmpty(wxPayInfo);
        }
        return wxPayInfo;
    }

    //请求微信支付信息
    public void requestWxPayInfo(String id){
        //网络状态判断
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.net_work_isnot_here);
            return;
        }
        // Same guard as the Alipay path: without a submitted order there is no orderSn or amount
        // to send.
        if(order == null){
            return;
        }
        //参数
        Map<String, Object> parm = new HashMap<>();
        parm.put("userId", id);
        parm.put("orderSn", order.getOrderSn());
        parm.put("totalAmount", order.getPayAmount());
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(parm));
        Logger.d("getwxPayInfoParams "+new Gson().toJson(parm).toString());
        //请求
        model.createWxOrder(body)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<WXPayInfoParamsBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<WXPayInfoParamsBean> t) {
                        setLoading(false);
                        // Unlike the Alipay path, the whole bean is published, and the reply is
                        // not logged.
                        if(t.getCode() == 1) {
                            setWxPayInfo(t.getData());
                        }
                        else{
                            ToastUtils.showShort(TextUtils.isEmpty(t.getMsg()) ? "提交失败" : t.getMsg());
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





    /**
     * Going through the getter fills the holder even if no view has read it yet.
     */
    public void setAliPayInfo(String payInfo) {
        getAliPayInfo().setValue(payInfo);
    }

    public void setPayFlag(boolean flag){
        // Also reached from submitOrder on success, which sets true after order is stored.
        getPayFlag().setValue(flag);
    }

    public void setWxPayInfo(WXPayInfoParamsBean bean){
        getWxPayInfo().setValue(bean);
    }


    //提交订单
    public void submitOrder(String userId, String storeId, String productId, int goodsNum, String skuId, String addressId, int isLevelOrder, String levelId){
        //网络判断
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.net_work_isnot_here);
            return;
        }
        //参数
        Map<String, Object> parm = new HashMap<>();
        parm.put("userId", userId);
        // This path sends storeId, together with the product, SKU, count and address.
        parm.put("storeId", storeId);
        parm.put("productId", productId);
        parm.put("goodsNum", goodsNum);
        parm.put("skuId", skuId);
        parm.put("addressId", addressId);
        parm.put("orderProductType", 0);//产品类型
        // Level keys are added as a pair: both isLevelOrder 1 and a non-null levelId are needed,
        // otherwise neither key is sent.
        if(isLevelOrder == 1&&levelId!=null) {
            parm.put("isLevelOrder", isLevelOrder);//是否是等级订单
            parm.put("levelId", levelId);//等级id
        }
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        // The map is serialised once for the body and again for the log line; HashMap keeps no key
        // order.
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(parm));
        Logger.d("submitOrder "+new Gson().toJson(parm).toString());
        //请求
        model.submitOrder(body)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<OrderBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<OrderBean> listBaseObjectBean) {
                        setLoading(false);
                        Logger.d("onNext "+listBaseObjectBean.toString());
                        if(listBaseObjectBean.getCode() == 1) {
                            // Storing the order before setPayFlag lets the payment requests,
                            // started from a payFlag observer, find it non-null.
                            order = listBaseObjectBean.getData();
                            setPayFlag(true);
                        }
                        else{
                            // A non-success code leaves order and payFlag as they were.
                            ToastUtils.showShort(TextUtils.isEmpty(listBaseObjectBean.getMsg()) ? "提交失败" : listBaseObjectBean.getMsg());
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
                        // Errors show a fixed failure text and leave order unchanged.
                        ToastUtils.showShort("提交失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoading(true);
                    }
                });
    }

}
