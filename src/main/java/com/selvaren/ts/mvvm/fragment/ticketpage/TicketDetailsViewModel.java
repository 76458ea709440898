/*
 * Backs the ticket details screen. requestTicketDetail loads one ticket into ticketDetail, while
 * saveCollection and deleteCollection change the user's collection state for that ticket,
 * published as collectionStatus. Both holders are created lazily by their getters, and every
 * setter goes through those getters. Requests are skipped when offline, run on the schedulers from
 * RxSchedulers, are scoped with createScopeProvider, and treat a response code of 1 as success.
 */
package com.selvaren.ts.mvvm.fragment.ticketpage;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.TicketAndStoreBean;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RxSchedulers;

import autodispose2.ObservableSubscribeProxy;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class TicketDetailsViewModel extends BaseViewModel<TicketDetailsModel> {

    /**
     * Holds 0 or 1 in the shown code. It is 0 initially and after a successful delete, and 1 after
     * a successful save.
     */
    private MutableLiveData<Integer> collectionStatus;
    private MutableLiveData<TicketAndStoreBean> ticketDetail;


    /**
     * Removes the ticket from the user's collection, sending the ticket id as productId and
     * goodsType fixed at 3, the same body shape as saveCollection. On success the status drops to
     * 0. A failed response toasts the server message only when it is non-empty, and an error shows
     * a fixed toast. In both of those cases the status is unchanged and observers are not
     * notified.
     */
    public void deleteCollection(String userId, String ticketId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.no_network);
            return;
        }
        Map<String, Object> params = new HashMap();
        params.put("userId", userId);
        params.put("productId", ticketId);
        params.put("goodsType", Integer.valueOf(3));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(params));
        Logger.d("collectionDelete " + new Gson().toJson(params).toString());
        ((ObservableSubscribeProxy) ((TicketDetailsModel) model).deleteCollection(body)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider()))
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoading(false);
                        Logger.d("onError " + e.getMessage());
                        ToastUtils.showShort("操作失败");
                    }

                    @Override
                    public void onNext(BaseObjectBean request) {
                        setLoading(false);
                        Logger.d("onNext " + request.toString());
                        if (request.getCode().intValue() == 1) {
                            setCollectionStatus(0);
                        } else if (!TextUtils.isEmpty(request.getMsg())) {
                            ToastUtils.showShort(request.getMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoading(true);
                    }
                });
    }

    /**
     * Adds the ticket to the collection. The status is set to 1 only when the response code is 1.
     */
    public void saveCollection(String userId, String ticketId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.no_network);
            return;
        }
        Map<String, Object> params = new HashMap();
        params.put("userId", userId);
        params.put("productId", ticketId);
        params.put("goodsType", Integer.valueOf(3));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(params));
        Logger.d("collectionSave " + new Gson().toJson(params).toString());
        ((ObservableSubscribeProxy) ((TicketDetailsModel) model).saveCollection(body)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider()))
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoading(false);
                        Logger.d("onError " + e.getMessage());
                        // Re-sets the current value so observers fire again, because LiveData
                        // dispatches even an equal value. For example, a view that changed its own
                        // state can be redrawn from the stored 0.
                        setCollectionStatus(getCollectionStatus().getValue());
                    }

                    @Override
                    public void onNext(BaseObjectBean request) {
                        setLoading(false);
                        Logger.d("onNext " + request.toString());
                        if (request.getCode().intValue() == 1) {
                            setCollectionStatus(1);
                            return;
                        }
                        if (!TextUtils.isEmpty(request.getMsg())) {
                            ToastUtils.showShort(request.getMsg());
                        }
                        // Re-notifies observers the same way as onError, after any non-empty
                        // server message has been shown.
                        setCollectionStatus(getCollectionStatus().getValue());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoading(true);
                    }
                });
    }

    /**
     * Starts at 0, so the not-collected state shows until a save succeeds. This initial value also
     * means the Integer read back in saveCollection's failure paths is never null when it is
     * unboxed for setCollectionStatus.
     */
    public MutableLiveData<Integer> getCollectionStatus() {
        if (collectionStatus == null) {
            collectionStatus = new MutableLiveData();
            collectionStatus.setValue(0);
        }
        return collectionStatus;
    }

    public MutableLiveData<TicketAndStoreBean> getTicketDetail() {
        if (ticketDetail == null) {
            ticketDetail = new MutableLiveData<>();
        }
        return ticketDetail;
    }

    /**
     * Publishes the ticket on success and null in every other case: offline, error or a non-1
     * code. Observers must therefore treat null as a failed load. Unlike the collection calls, it
     * never changes the loading flag.
     */
    public void requestTicketDetail(String ticketId, String userId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.no_network);
            setTicketDetail(null);
            return;
        }
        ((ObservableSubscribeProxy) ((TicketDetailsModel) model).queryTicketDetail(ticketId, userId)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider()))
                .subscribe(new Observer<BaseObjectBean<TicketAndStoreBean>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError" + e.getMessage());
                        setTicketDetail(null);
                    }

                    @Override
                    public void onNext(BaseObjectBean<TicketAndStoreBean> request) {
                        Logger.d("onNext " + request.toString());
                        if (request.getCode().intValue() == 1) {
                            setTicketDetail(request.getData());
                        } else {
                            if (!TextUtils.isEmpty(request.getMsg())) {
                                ToastUtils.showShort(request.getMsg());
                            }
                            setTicketDetail(null);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    public void setCollectionStatus(int status) {
        getCollectionStatus().setValue(status);
    }

    public void setTicketDetail(TicketAndStoreBean ticket) {
        getTicketDetail().setValue(ticket);
    }
}
