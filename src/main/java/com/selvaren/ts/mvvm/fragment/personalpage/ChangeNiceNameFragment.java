/*
 * Changes the current user's nickname. The confirm button disables itself and the input is checked
 * for being non-empty and for a network connection. The user id and new nickname are then sent as
 * a multipart form to updateUser. On success, the returned user gets the token and shop id of the
 * first stored user, is written to the local database, and the screen pops back. The button is
 * made clickable again on each early return and in each observer callback.
 */
package com.selvaren.ts.mvvm.fragment.personalpage;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.selvaren.ts.R;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.databinding.FragmentChangeNicknameBinding;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.MultipartBody;

public class ChangeNiceNameFragment extends BaseMvvmFragment<FragmentChangeNicknameBinding, BaseViewModel>{

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_change_nickname;
    }

    @Override
    public String getTitle() {
        return "修改昵称";
    }

    @Override
    public void onSetup() {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }


    private void bindClickListener() {
        // The lambda only forwards the view to onSubmitClick.
        binding.confirmButton.setOnClickListener(view -> onSubmitClick(view));
    }

    private void onSubmitClick(View view) {
        // The button is disabled before the request to block repeated taps. It is enabled again by
        // each exit path of submitNickName and each observer callback.
        binding.confirmButton.setClickable(false);
        submitNickName();
    }

    private void submitNickName() {
        if (TextUtils.isEmpty(binding.nicknameEditText.getText())) {
            ToastUtils.showShort("新昵称未填写");
            binding.confirmButton.setClickable(true);
            return;
        }
        boolean isConnected = NetworkUtils.isConnected();
        if (!isConnected) {
            binding.confirmButton.setClickable(true);
            ToastUtils.showShort(R.string.hint_network_unavailable);
            return;
        }

        // The current user comes from the activity's MainViewModel LiveData. Its id is the id form
        // field, so a value must already be set there.
        UserBean userBean = ((MainViewModel)activityRef.get().viewModel).getUserLiveData().getValue();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM type sends the two fields, id and nickName, as multipart form-data parts.
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("id", userBean.getId().toString());
        builder.addFormDataPart("nickName", binding.nicknameEditText.getText().toString());
        MultipartBody build = builder.build();
        Logger.d("updateUserNickName " + new Gson().toJson(build).toString());
        RetrofitClient.getInstance().getApiService()
                .updateUser(build)
                .compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<UserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        activityRef.get().showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<UserBean> response) {
                        Logger.d("onNext " + response.toString());
                        binding.confirmButton.setClickable(true);
                        activityRef.get().dismissLoading();
                        // Success means code 1 with a non-null user. Otherwise the server message
                        // is shown, or hint_fail when the message is empty.
                        if (response.getCode() == 1 && response.getData() != null) {
                            UserBean user = response.getData();
                            user.setToken(userBean.getToken());
                            user.setToken(userBean.getShopId());
                            saveUserInfo(user);
                        } else {
                            ToastUtils.showShort(TextUtils.isEmpty(response.getMsg()) ? getString(R.string.hint_fail) : response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Logger.d("onError " + t.getMessage());
                        binding.confirmButton.setClickable(true);
                        activityRef.get().dismissLoading();
                        ToastUtils.showShort(R.string.hint_fail);
                    }

                    @Override
                    public void onComplete() {
                        binding.confirmButton.setClickable(true);
                        activityRef.get().dismissLoading();
                    }
                });

    }

    /**
     * The token and shop id are taken from the first row of userDao().getAll(), so the stored row
     * keeps its session values after update. An empty table makes get(0) throw
     * IndexOutOfBoundsException. After the update the method shows a success toast and pops back.
     */
    public void saveUserInfo(UserBean user) {
        user.setToken(MyApplication.getInstance().getDatabase().userDao().getAll().get(0).getToken());
        user.setShopId(MyApplication.getInstance().getDatabase().userDao().getAll().get(0).getShopId());
        MyApplication.getInstance().getDatabase().userDao().update(user);
        ToastUtils.showShort("修改成功");
        activityRef.get().navController.popBackStack();
    }

    @Override
    public void onDestroyView() {
        // Only delegates to the base class; this fragment holds no fields of its own to release.
        super.onDestroyView();
    }

    @Override
    public void setupViews() {
        bindClickListener();
    }
}
