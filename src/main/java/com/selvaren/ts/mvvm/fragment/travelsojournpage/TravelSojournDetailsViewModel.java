/*
 * Backs a sojourn details screen. requestDetail loads one sojourn for a user and posts it to the
 * detail live data, while addCollection and deleteCollection change the user's collection on the
 * server and mirror the result in a collect-status live data holding 1 for collected and 0 for
 * not. Both holders are created lazily by their getters, and the setters route through those
 * getters. Each request checks connectivity first, shows loading from subscription until the reply
 * or an error, and treats response code 1 as success.
 */
package com.selvaren.ts.mvvm.fragment.travelsojournpage;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.TravelSojournStoreBean;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RxSchedulers;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class TravelSojournDetailsViewModel extends BaseViewModel<TravelSojurnDetailsModel> {


    /**
     * Created on the first getDetailLiveData call and empty until requestDetail succeeds.
     */
    private MutableLiveData<TravelSojournStoreBean> detailLiveData;

    /**
     * Holds 0 or 1 as posted by this class; seeded to 0 on first access.
     */
    private MutableLiveData<Integer> collectStatusLiveData;

    public void deleteCollection(String userId, String productId){

        if( !NetworkUtils.isConnected() ) {
            ToastUtils.showShort( R.string.msg_no_internet_massage);
            return;
        }

        Map<String, Object> postParams = new HashMap<>();
        postParams.put("userId", userId);
        postParams.put("productId", productId);
        // Both add and delete send goodsType 2 for this product.
        postParams.put("goodsType", 2);
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, new Gson().toJson(postParams));
        Logger.d("collectionDelete "+new Gson().toJson(postParams).toString());

        model.cancelCollect(body)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onNext(BaseObjectBean baseObjectBean) {
                        setLoading(false);
                        Logger.d("onNext "+baseObjectBean.toString());
                        // Success posts 0; a failing code only shows the server message when there
                        // is one and leaves the status untouched.
                        if(baseObjectBean.getCode() == 1){
                            setCollectStatus(0);
                        }else {
                            if(!TextUtils.isEmpty(baseObjectBean.getMsg())){
                                ToastUtils.showShort(baseObjectBean.getMsg());
                            }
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
                        // Errors show a fixed fallback toast instead of the exception text.
                        ToastUtils.showShort("操作失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoading(true);
                    }
                });
    }

    public void addCollection(String userId, String productId){

        if( !NetworkUtils.isConnected() ) {
            ToastUtils.showShort( R.string.msg_no_internet_massage);
            return;
        }

        Map<String, Object> postParams = new HashMap<>();
        postParams.put("userId", userId);
        postParams.put("productId", productId);
        postParams.put("goodsType", 2);
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, new Gson().toJson(postParams));
        Logger.d("collectionSave "+new Gson().toJson(postParams).toString());

        model.addCollect(body)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onNext(BaseObjectBean baseObjectBean) {
                        setLoading(false);
                        Logger.d("onNext "+baseObjectBean.toString());
                        if(baseObjectBean.getCode() == 1){
                            // Success posts 1.
                            setCollectStatus(1);
                        }else {
                            // Re-posting the current value notifies observers again with the
                            // unchanged state, so a view bound to it is refreshed; for example,
                            // status 0 and a failed add posts 0 again.
                            setCollectStatus(getCollectStatus().getValue());
                            if(!TextUtils.isEmpty(baseObjectBean.getMsg())){
                                ToastUtils.showShort(baseObjectBean.getMsg());
                            }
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
                        // Errors re-post the current status the same way but show no toast, unlike
                        // deleteCollection.
                        setCollectStatus(getCollectStatus().getValue());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoading(true);
                    }
                });
    }

    /**
     * Starts at 0, so before any call the item reads as not collected and getValue() has a value
     * for the re-posts in addCollection.
     */
    public MutableLiveData<Integer> getCollectStatus(){

        if(collectStatusLiveData == null){
            collectStatusLiveData = new MutableLiveData<>();
            collectStatusLiveData.setValue(0);
        }

        return collectStatusLiveData;
    }

    public void requestDetail(String sojournId, String userId){

        if( !NetworkUtils.isConnected() ) {
            ToastUtils.showShort( R.string.msg_no_internet_massage);
            return;
        }

        // The detail is fetched with plain arguments rather than a JSON body.
        model.getSojournDetail(sojournId, userId)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<TravelSojournStoreBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError"+e.getMessage());
                        setLoading(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoading(true);
                    }

                    @Override
                    public void onNext(BaseObjectBean<TravelSojournStoreBean> baseObjectBean) {
                        Logger.d("onNext "+baseObjectBean.toString());

                        // Loading is cleared here on both branches and in onError; onComplete does
                        // nothing.
                        if(baseObjectBean.getCode() == 1){
                            setDetail(baseObjectBean.getData());
                            setLoading(false);
                        }else {
                            if(!TextUtils.isEmpty(baseObjectBean.getMsg())){
                                ToastUtils.showShort(baseObjectBean.getMsg());
                            }
                            setLoading(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public MutableLiveData<TravelSojournStoreBean> getDetailLiveData() {

        if (detailLiveData == null){
            detailLiveData = new MutableLiveData<>();
        }
        return detailLiveData;
    }

    public void setCollectStatus(int status) {
        getCollectStatus().setValue(status);
    }

    public void setDetail(TravelSojournStoreBean dataBean) {
        getDetailLiveData().setValue(dataBean);
    }
}
