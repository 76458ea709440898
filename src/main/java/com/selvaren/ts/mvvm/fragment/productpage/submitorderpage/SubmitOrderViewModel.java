/*
 * Backs an order screen that adds coupons, group buying and a remark to the submit. The view fills
 * goodsInfo, couponList, groupId and the other holders, and submitOrder reads couponList and
 * groupId from them. It posts the order as JSON and keeps the reply in order. If the reply has pay
 * amount 0 and orderStatus above 0, orderPaid is set. Otherwise payFlag turns true, and the view
 * can fetch payment details through requestAliPayInfo or requestWxPayInfo, which read order's
 * orderSn and pay amount. Each request checks connectivity first and toggles the shared loading
 * state.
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
import com.selvaren.ts.bean.CouponBean;
import com.selvaren.ts.bean.GoodsSKUBean;
import com.selvaren.ts.bean.GroupBuyingGoodsAndStoreAndMemberBean;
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

public class SubmitOrderViewModel extends BaseViewModel<SubmintOrderModel> {
    /**
     * Holders shared with the view: the class writes addressList and orderPaid, and submitOrder
     * reads couponList and groupId.
     */
    public MutableLiveData<GroupBuyingGoodsAndStoreAndMemberBean> goodsInfo = new MutableLiveData<>();
    public MutableLiveData<GoodsSKUBean> selectedSku = new MutableLiveData<>();
    public MutableLiveData<MemberUpGradeBean> memberUpgrade = new MutableLiveData<>();
    public MutableLiveData<Integer> goodsCount = new MutableLiveData<>();
    public MutableLiveData<List<AddressBean>> addressList = new MutableLiveData<>();
    public MutableLiveData<List<CouponBean>> couponList = new MutableLiveData<>();
    /**
     * submitOrder takes a parameter with this same name, which hides this field inside that
     * method, so this field's value is not what gets sent.
     */
    public MutableLiveData<Integer> orderRoleType = new MutableLiveData<>();
    public MutableLiveData<String> groupId = new MutableLiveData<>();
    /**
     * Starts false; submitOrder sets it true only when the reply needs no payment step.
     */
    public MutableLiveData<Boolean> orderPaid = new MutableLiveData<>(false); //订单是否已付款

    private BaseLiveData<Boolean> payFlag;
    /**
     * Null until a submit succeeds; the payment requests return early while it is null.
     */
    public OrderBean order; //创建的订单详情，调起支付用到的数据


    private BaseLiveData<String> aliPayInfo;


    public BaseLiveData<String> getAliPayInfo() {
        // Filled once on first call and reused afterwards.
        if (aliPayInfo == null) {
            aliPayInfo = ModelDefaults.orEmpty(aliPayInfo);
        }
        return aliPayInfo;
    }

    public void requestAliPayInfo(String id){
        //网络状态判断
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.net_work_isnot_here);
            return;
        }
        // Without a stored order there is no orderSn or amount, so the call returns without a
        // toast.
        if(order == null){
            return;
        }
        //参数
        Map<String, Object> parm = new HashMap<>();
        parm.put("userId", id);
        parm.put("orderSn", order.getOrderSn());
        // The amount comes from the stored order as the server sent it.
        parm.put("totalAmount", order.getPayAmount());
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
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
                            // Only the reply's body string is published to aliPayInfo observers.
                            setAliPayInfo(t.getData().getBody());
                        }
                        else{
                            // Server message when non-empty, else a fixed failure text.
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
     * Fills addressList with the AddressBean list from model.getAddressList.
     */
    public void loadAddressList(String id){
        //网络判断
        if (!NetworkUtils.isConnected()) {
            // Offline skips the request, so loading is not switched on and addressList is
            // unchanged.
            ToastUtils.showShort(R.string.net_work_isnot_here);
            return;
        }
        //请求
        model.getAddressList(id)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<List<AddressBean>>>() {
                    @Override
                    public void onNext(BaseObjectBean<List<AddressBean>> listBaseObjectBean) {
                        Logger.d("onNext "+listBaseObjectBean.toString());
                        // Code 1 replaces the list; other codes toast only a non-empty message.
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
                        // onNext, onComplete and onError each clear it, so loading ends false
                        // whatever happens.
                        setLoading(true);
                    }
                });
    }





    public BaseLiveData<Boolean> getPayFlag() {
        if (payFlag == null) {
            payFlag = ModelDefaults.orEmpty(payFlag);
            // payFlag is already set here, so the inner call skips this block and simply starts
            // the flag at false.
            getPayFlag().setValue(false);
        }
        return payFlag;
    }


    private BaseLiveData<WXPayInfoParamsBean> wxPayInfo;

    public BaseLiveData<WXPayInfoParamsBean> getWxPayInfo() {
        // Filled once, then the same holder is returned.
        if (wxPayInfo == null) {
            wxPayInfo = ModelDefaults.orEmpty(wxPayInfo);
        }
        return wxPayInfo;
    }

    public void requestWxPayInfo(String id){
        //网络状态判断
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.net_work_isnot_here);
            return;
        }
        // Same guard as the Alipay request: payment details need a submitted order.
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
                        // The whole bean is published here, and the reply is not logged.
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





    public void setAliPayInfo(String payInfo) {
        // Going through the getter makes sure the holder exists before the value is set.
        getAliPayInfo().setValue(payInfo);
    }

    public void setPayFlag(boolean flag){
        // submitOrder calls this with true only when the reply still needs payment.
        getPayFlag().setValue(flag);
    }

    public void setWxPayInfo(WXPayInfoParamsBean bean){
        getWxPayInfo().setValue(bean);
    }


    //提交订单
    public void submitOrder(String userId, String storeId, String productId, int goodsNum, String skuId, String addressId, int orderRoleType, String remark, int isLevelOrder, String levelId){
        //网络判断
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.net_work_isnot_here);
            return;
        }
        //参数
        Map<String, Object> parm = new HashMap<>();
        // The base keys are always sent; the optional ones below depend on the coupon list, role
        // type, remark and level arguments.
        parm.put("userId", userId);
        parm.put("storeId", storeId);
        parm.put("productId", productId);
        parm.put("goodsNum", goodsNum);
        parm.put("skuId", skuId);
        parm.put("addressId", addressId);
        //优惠券
        if(couponList.getValue() != null && couponList.getValue().size() > 0){
            parm.put("couponId", couponList.getValue().get(0).getId());
        }

        // This is the method parameter, not the orderRoleType field.
        parm.put("orderRoleType", orderRoleType);//订单类型
        if(orderRoleType==2){
            // For type 2 an empty groupId becomes null, and Gson by default drops null entries, so
            // the key is then absent; other types never add it.
            parm.put("groupId", TextUtils.isEmpty(this.groupId.getValue())?null:this.groupId.getValue());//团购ID
        }
        // A null remark adds no key, while an empty string is still sent.
        if(remark != null) {
            parm.put("remark", remark);//备注
        }
        parm.put("orderProductType", 0);//产品类型
        // Both level keys need isLevelOrder 1 and a non-null levelId; otherwise neither is sent.
        if(isLevelOrder == 1&&levelId!=null) {
            parm.put("isLevelOrder", isLevelOrder);//是否是等级订单
            parm.put("levelId", levelId);//等级id
        }
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        // The map is serialised once for the body and again for the log; HashMap keeps no key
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
                            order = listBaseObjectBean.getData();
                            // Example: payAmount 0 with orderStatus 1 sets orderPaid and skips
                            // payFlag. payAmount 0 with orderStatus 0, or any non-zero amount,
                            // sets payFlag so the payment step follows.
                            if(order.getPayAmount() == 0 && order.getOrderStatus() > 0){
                                orderPaid.setValue(true);
                            }else {
                                setPayFlag(true);
                            }
                        }
                        else{
                            // A non-success code leaves order, orderPaid and payFlag unchanged.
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
                        // Errors show the fixed failure text; no holder is changed.
                        ToastUtils.showShort("提交失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoading(true);
                    }
                });
    }

}
