/*
 * Drives the screen that submits an integral order. The view fills the goods, SKU, member upgrade
 * and count holders, and this class loads the user's addresses into addressList.
 * submitIntegralOrder posts the order as a JSON body. On success it stores the returned order in
 * integralOrder before pushing true into payFlag, so observers of payFlag can already read the
 * order. Each request checks connectivity first, turns the shared loading state on when it
 * subscribes and off when it ends, and shows server failures as toasts.
 */
package com.selvaren.ts.mvvm.fragment.productpage.submitorderpage;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.AddressBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsSKUBean;
import com.selvaren.ts.bean.GoodsStoreBean;
import com.selvaren.ts.bean.MemberUpGradeBean;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.mvvm.base.livedata.BaseLiveData;
import com.selvaren.ts.mvvm.fragment.integralpage.SubmintIntegralOrderModel;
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

public class SubmitIntegralOrderViewModel extends BaseViewModel<SubmintIntegralOrderModel> {
    /**
     * Holders the view sets and observes; of these the class itself writes only addressList.
     */
    public MutableLiveData<GoodsStoreBean> integralInfo = new MutableLiveData<>();
    public MutableLiveData<GoodsSKUBean> selectedSku = new MutableLiveData<>();
    public MutableLiveData<MemberUpGradeBean> memberUpgrade = new MutableLiveData<>();
    public MutableLiveData<Integer> goodsCount = new MutableLiveData<>();
    public MutableLiveData<List<AddressBean>> addressList = new MutableLiveData<>();


    /**
     * Reached through getPayFlag, which fills it on first use; submitIntegralOrder writes through
     * this field directly once a submit succeeds.
     */
    private BaseLiveData<Boolean> payFlag;
    /**
     * Stays null until the first successful submit and is replaced by each later one.
     */
    public OrderBean integralOrder; //创建的订单详情，调起支付用到的数据





    //获取所有的地址
    public void loadAddressList(String userId){
        //网络判断
        if (!NetworkUtils.isConnected()) {
            // Offline means no request at all, so loading is never switched on and addressList
            // keeps whatever it held before.
            ToastUtils.showShort(R.string.net_work_isnot_here);
            return;
        }
        // Results go to addressList as AddressBean entries. A failure code shows a toast only when
        // its message is non-empty, and onError only logs.
        model.getAddressList(userId)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<List<AddressBean>>>() {
                    @Override
                    public void onNext(BaseObjectBean<List<AddressBean>> listBaseObjectBean) {
                        Logger.d("onNext "+listBaseObjectBean.toString());
                        // Code 1 is the only success value; any other code leaves addressList
                        // untouched.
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
                        // Loading goes on at subscription, and onNext, onComplete and onError each
                        // turn it off, so it ends false however the request finishes.
                        setLoading(true);
                    }
                });
    }









    /**********************************支付************************************/

    public BaseLiveData<Boolean> getPayFlag() {
        // Only the first call fills the field; later calls return that same holder, so every
        // observer shares one instance.
        if (payFlag == null) {
            payFlag = ModelDefaults.orEmpty(payFlag);
        }
        return payFlag;
    }




    //提交订单
    public void submitIntegralOrder(String userId, String storeId, String productId, int goodsNum, String skuId, String addressId, int isLevelOrder, String levelId){
        //网络判断
        if (!NetworkUtils.isConnected()) {
            // Returning before the body is built means nothing is logged or sent while offline.
            ToastUtils.showShort(R.string.net_work_isnot_here);
            return;
        }
        //参数
        Map<String, Object> parm = new HashMap<>();
        parm.put("addressId", addressId);
        parm.put("goodsNum", goodsNum);
        parm.put("userId", userId);
        parm.put("productId", productId);
        parm.put("skuId", skuId);
        parm.put("orderProductType", 0);//产品类型
        // The two level keys go in only together: isLevelOrder 1 with levelId "L" adds both, while
        // 1 with a null levelId, or any value other than 1, adds neither.
        if(isLevelOrder == 1&&levelId!=null) {
            parm.put("isLevelOrder", isLevelOrder);//是否是等级订单
            parm.put("levelId", levelId);//等级id
        }
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        // Gson serialises the map as one JSON object; HashMap keeps no key order, so the order of
        // keys in the body may vary between calls.
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(parm));
        Logger.d("integralPay "+new Gson().toJson(parm).toString());
        //请求
        model.submitOrder(body)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<OrderBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<OrderBean> listBaseObjectBean) {
                        setLoading(false);
                        Logger.d("onNext "+listBaseObjectBean.toString());
                        // The order is stored before payFlag fires, which lets a payFlag observer
                        // read integralOrder straight away.
                        if(listBaseObjectBean.getCode() == 1) {
                            integralOrder = listBaseObjectBean.getData();
                            payFlag.setValue(true);
                        }
                        else{
                            // Shows the server's message when it is non-empty, otherwise a fixed
                            // failure text.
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
                        // Transport errors never carry a server message, so the fixed failure text
                        // is always shown.
                        ToastUtils.showShort("提交失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoading(true);
                    }
                });
    }
}
