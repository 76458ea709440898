/*
 * Holds the state of a group-buying goods page and runs its network calls: loading goods info,
 * adding or removing a collection entry and checking whether a user may join a group. Each call
 * toasts and stops when offline. Otherwise it subscribes through RxSchedulers under the base
 * class's scope provider and treats response code 1 as success. Results are published to LiveData
 * for the views: goodsLiveData and requestState for the load, collectStateLiveData for the collect
 * toggle and joinedGroupId for a permitted join.
 */
package com.selvaren.ts.mvvm.fragment.productpage.groupbuyingpage;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GroupBuyingGoodsAndStoreAndMemberBean;
import com.selvaren.ts.bean.IsCanMakeGroupBean;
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

public class GroupBuyingViewModel extends BaseViewModel<GroupBuyingGoodsDetailsModel> {

    /**
     * 0 after a successful delete and 1 after a successful save; the getter creates it lazily with
     * 0.
     */
    private MutableLiveData<Integer> collectStateLiveData;

    private MutableLiveData<GroupBuyingGoodsAndStoreAndMemberBean> goodsLiveData;

    /**
     * Load progress: 1 while a request runs, 3 on an error code or failure, 4 when offline. A
     * successful load publishes the goods and leaves this value at 1.
     */
    public MutableLiveData<Integer> requestState = new MutableLiveData<>(1);

    /**
     * Gets the group id when the status check answers code 1 with a false result.
     */
    public MutableLiveData<String> joinedGroupId = new MutableLiveData<>();

    /**
     * Removes a collection entry. On code 1 the collect state becomes 0; on any other code the
     * server message is toasted if present and the state is left as it was.
     */
    public void cancelCollection(String userId, String groupBuyingId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_no_connection);
            return;
        }

        // A raw map that Gson turns into a JSON object such as {"userId":"u1","productId":"g7"}.
        Map dataMsg = new HashMap();
        dataMsg.put("userId", userId);
        dataMsg.put("productId", groupBuyingId);


        MediaType parse = MediaType.parse("application/json;charset=utf-8");
        // The media type carries the UTF-8 charset, which OkHttp uses to encode the JSON string.
        RequestBody requestBody = RequestBody.create(parse, new Gson().toJson(dataMsg));

        Logger.d("collectionDelete " + new Gson().toJson(dataMsg).toString());
        model.deleteCollection(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading turns on at subscribe and off in onNext, onError and onComplete,
                        // so it clears whichever way the call ends.
                        setLoading(true);
                    }

                    @Override
                    public void onNext(BaseObjectBean result) {
                        setLoading(false);
                        Logger.d("onNext " + result.toString());
                        if (result.getCode() == 1) {
                            setCollectState(0);
                        } else {
                            if (!TextUtils.isEmpty(result.getMsg()))
                                ToastUtils.showShort(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoading(false);
                        Logger.d("onError " + e.getMessage());
                        // On failure a generic toast appears and the collect state is left
                        // unchanged.
                        ToastUtils.showShort("操作失败");
                    }

                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }
                });
    }

    /**
     * Saves a collection entry with goodsType 0. Code 1 sets the state to 1. Any other code, or a
     * failure, sets the current state again; LiveData dispatches even an equal value, so observers
     * are called back with the unchanged state.
     */
    public void addCollection(String userId, String groupBuyingId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_no_connection);
            return;
        }

        Map dataMsg = new HashMap();
        dataMsg.put("userId", userId);
        dataMsg.put("productId", groupBuyingId);
        dataMsg.put("goodsType", 0);

        MediaType parse = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.create(parse, new Gson().toJson(dataMsg));
        Logger.d("collectionSave " + new Gson().toJson(dataMsg).toString());
        model.saveCollection(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoading(true);
                    }

                    @Override
                    public void onNext(BaseObjectBean result) {
                        setLoading(false);
                        Logger.d("onNext " + result.toString());
                        if (result.getCode() == 1) {
                            setCollectState(1);
                        } else {
                            setCollectState(getCollectStateLiveData().getValue());
                            if (!TextUtils.isEmpty(result.getMsg()))
                                ToastUtils.showShort(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoading(false);
                        Logger.d("onError " + e.getMessage());
                        setCollectState(getCollectStateLiveData().getValue());
                    }

                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }
                });
    }

    /**
     * Created lazily with no value, so observers receive nothing until setGoodsData runs.
     */
    public MutableLiveData<GroupBuyingGoodsAndStoreAndMemberBean> getGoodsLiveData() {
        if (goodsLiveData == null) {
            goodsLiveData = new MutableLiveData<>();
        }

        return goodsLiveData;
    }

    /**
     * Loads goods info for goodsId and userId. Offline it toasts and sets state 4. Subscribing
     * sets 1, and code 1 hands the data, even null, to setGoodsData. Any other code toasts the
     * message if present and sets 3, and so does any error.
     */
    public void loadGroupBuyingInfo(String goodsId, String userId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_no_connection);
            requestState.setValue(4);
            return;
        }

        model.getGroupBuyingGoods(goodsId, userId)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<GroupBuyingGoodsAndStoreAndMemberBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        requestState.setValue(1);
                    }

                    @Override
                    public void onNext(BaseObjectBean<GroupBuyingGoodsAndStoreAndMemberBean> response) {
                        Logger.d("onNext " + response.toString());
                        if (response.getCode()==1) {
                            setGoodsData(response.getData());
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg()))
                                ToastUtils.showShort(response.getMsg());

                            requestState.setValue(3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestState.setValue(3);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts at 0 and only ever receives int values, so getValue never returns null; addCollection
     * relies on this when it unboxes the current state.
     */
    public MutableLiveData<Integer> getCollectStateLiveData() {
        if (collectStateLiveData == null) {
            collectStateLiveData = new MutableLiveData<>();
            collectStateLiveData.setValue(0);
        }
        return collectStateLiveData;
    }

    /**
     * Checks the group status for groupId and userId. Only code 1 with data whose result is false
     * publishes groupId. Every other response, error codes included, shows the already-joined
     * toast.
     */
    public void joinGroup(String groupId, String userId) {

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_no_connection);
            return;
        }

        model.getGroupBuyingStatus(groupId, userId)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<IsCanMakeGroupBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoading(true);
                    }

                    @Override
                    public void onNext(BaseObjectBean<IsCanMakeGroupBean> result) {
                        Logger.d("onNext " + result.toString());
                        setLoading(false);
                        if (result.getCode() == 1
                                && result.getData() != null
                                && !result.getData().getResult()) {
                            joinedGroupId.setValue(groupId);
                        } else {
                            ToastUtils.showShort("您已参与该组的的团购");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure toasts the exception message and publishes nothing.
                        ToastUtils.showShort(e.getMessage());
                        setLoading(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * LiveData.setValue must run on the main thread, so call this from there.
     */
    public void setGoodsData(GroupBuyingGoodsAndStoreAndMemberBean response) {
        getGoodsLiveData().setValue(response);
    }

    public void setCollectState(int state) {
        getCollectStateLiveData().setValue(state);
    }
}
