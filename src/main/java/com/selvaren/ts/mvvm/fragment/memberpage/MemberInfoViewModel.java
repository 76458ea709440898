/*
 * Fetches a member's level info through the model and publishes it to observers of memberInfo. A
 * call first checks connectivity, then subscribes to the model's request with the shared
 * schedulers and the view model's scope provider. A success code stores the data, a failure code
 * only shows the server message, and errors are only logged.
 */
package com.selvaren.ts.mvvm.fragment.memberpage;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.MemberLevelInfoBean;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RxSchedulers;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class MemberInfoViewModel extends BaseViewModel<MemberInfoModel> {

    /**
     * Written only on a success response, so observers keep the last good value when a load fails
     * or is skipped.
     */
    public MutableLiveData<MemberLevelInfoBean> memberInfo = new MutableLiveData<MemberLevelInfoBean>();

    public void loadMemberInfo(String userId) {
        // Returning here means no request is made and memberInfo keeps its current value.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.no_network_tip);
            return;
        }
        // setValue in onNext is legal only on the main thread, so the schedulers applied here must
        // deliver onNext there.
        model.fetchMemberInfo(userId).compose(RxSchedulers.applySchedulers()).to(createScopeProvider()).subscribe(new Observer<BaseObjectBean<MemberLevelInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean<MemberLevelInfoBean> result) {
                Logger.d("onNext " + result.toString());
                // Code 1 is treated as success; any other code leaves memberInfo untouched.
                if (result.getCode() == 1) {
                    memberInfo.setValue(result.getData());
                } else {
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        ToastUtils.showShort(result.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged: no toast is shown and memberInfo is unchanged.
                Logger.d("onError" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
