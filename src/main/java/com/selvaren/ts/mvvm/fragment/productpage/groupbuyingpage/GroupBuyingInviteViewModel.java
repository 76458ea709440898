/*
 * Loads group-buying details and a user's group status through the model and publishes the results
 * as LiveData for a view to observe. Each request first checks connectivity, then subscribes to
 * the model's observable with the shared schedulers and the base class's createScopeProvider.
 * loadInvite and checkGroupStatus report progress through loadState, while joinGroup uses the base
 * class's loading flag instead. Both status calls write joinResult from the same response. Details
 * land in groupBuyingInfo, which is only created on first access.
 */
package com.selvaren.ts.mvvm.fragment.productpage.groupbuyingpage;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GroupBuyingDetailsBean;
import com.selvaren.ts.bean.IsCanMakeGroupBean;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RxSchedulers;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * View model for the group-buying page. loadState values set here are 1 (loading, also the initial
 * value), 3 (failed), 4 (no network) and 16 (after a successful checkGroupStatus).
 */
public class GroupBuyingInviteViewModel extends BaseViewModel<GroupBuyingInviteModel> {

    public MutableLiveData<Integer> loadState = new MutableLiveData<>(1);

    public MutableLiveData<String> inviteCode = new MutableLiveData<>();
    /**
     * Stays 0 until a status check returns. joinGroup writes -1 or -2 and checkGroupStatus writes 1 or
     * 2, so the sign shows which call produced the value.
     */
    public MutableLiveData<Integer> joinResult = new MutableLiveData<>(0);

    /**
     * Stays null until getGroupBuyingInfo or setGroupBuyingInfo first runs, so read it only
     * through the getter.
     */
    private MutableLiveData<GroupBuyingDetailsBean> groupBuyingInfo;

    public void loadInvite(String groupId){
        // With no connection nothing is requested and loadState becomes 4 rather than 3, which
        // keeps offline apart from a server failure.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            loadState.setValue(4);
            return;
        }
        model.getGoodsDetail(groupId)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<GroupBuyingDetailsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Set again on each call because an earlier call may have left 3 or 4.
                        loadState.setValue(1);
                    }

                    @Override
                    public void onNext(BaseObjectBean<GroupBuyingDetailsBean> baseNumBeanBaseObjectBean) {
                        Logger.d("onNext " + baseNumBeanBaseObjectBean.toString());
                        // Only code 1 is success, and the data is published as it is, even if
                        // null. A successful load leaves loadState at 1; only checkGroupStatus
                        // moves it to 16.
                        if(baseNumBeanBaseObjectBean.getCode() == 1){
                            setGroupBuyingInfo(baseNumBeanBaseObjectBean.getData());
                        }else {
                            if(!TextUtils.isEmpty(baseNumBeanBaseObjectBean.getMsg())){
                                ToastUtils.showShort(baseNumBeanBaseObjectBean.getMsg());
                            }
                            loadState.setValue(3);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.d("onError" + throwable.getMessage());
                        // Transport errors go to 3 with no toast, unlike the two status calls,
                        // which toast the error message.
                        loadState.setValue(3);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
}

/**
 * Creates the LiveData lazily so that observers and setGroupBuyingInfo always share one instance.
 */
public MutableLiveData<GroupBuyingDetailsBean> getGroupBuyingInfo(){
    if (groupBuyingInfo == null){
        groupBuyingInfo = new MutableLiveData<>();
    }
        return groupBuyingInfo;
    }

    /**
     * Uses the same status request as checkGroupStatus. A code other than 1 leaves joinResult unchanged
     * and only shows the server message, if there is one.
     */
    public void joinGroup(String groupId, String userId){
        // Offline, only a toast is shown; neither loadState nor joinResult changes.
        if(!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }
        model.getGroupBuyingStatus(groupId, userId)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<IsCanMakeGroupBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Raised here and lowered in onNext or onError; onComplete leaves it
                        // alone.
                        setLoading(true);

                    }

                    @Override
                    public void onNext(BaseObjectBean<IsCanMakeGroupBean> baseObjectBean) {
                        Logger.d("onNext " + baseObjectBean.toString());

                        setLoading(false);
                        if (baseObjectBean.getCode() == 1) {
                            // A non-null result of false maps to -1, and a true result or null
                            // data both map to -2. For example, code 1 with null data gives -2.
                            if (baseObjectBean.getData() != null && !baseObjectBean.getData().getResult()){
                                joinResult.setValue(-1);
                            }else {
                                joinResult.setValue(-2);
                            }
                        } else {
                            if (!TextUtils.isEmpty(baseObjectBean.getMsg())){
                                ToastUtils.showShort(baseObjectBean.getMsg());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                        setLoading(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the same request and maps the result as joinResult's comment describes, but it reports
     * through loadState instead of the loading flag. Offline it only toasts and leaves loadState
     * as it was.
     */
    public void checkGroupStatus(String groupId, String userId){
        if(!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }
        model.getGroupBuyingStatus(groupId, userId)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<IsCanMakeGroupBean>>() {

                    @Override
                    public void onNext(BaseObjectBean<IsCanMakeGroupBean> baseObjectBean) {
                        Logger.d("onNext " + baseObjectBean.toString());

                        if (baseObjectBean.getCode() == 1) {
                            if (baseObjectBean.getData() != null && !baseObjectBean.getData().getResult()){
                                joinResult.setValue(1);
                            }else {
                                joinResult.setValue(2);
                            }
                            // Set after joinResult, so an observer reacting to 16 already reads
                            // the new joinResult.
                            loadState.setValue(16);
                        } else {
                            loadState.setValue(3);
                            if (!TextUtils.isEmpty(baseObjectBean.getMsg())){
                                ToastUtils.showShort(baseObjectBean.getMsg());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                        loadState.setValue(3);
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Left empty, so loadState is not reset to 1 before this request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Goes through the getter so the LiveData exists even if nothing has asked for it yet.
     */
    public void setGroupBuyingInfo(GroupBuyingDetailsBean data) {
        getGroupBuyingInfo().setValue(data);
    }

}
