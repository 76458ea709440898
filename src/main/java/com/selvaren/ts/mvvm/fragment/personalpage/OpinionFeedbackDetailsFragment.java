/*
 * Collects a free-text suggestion and posts it, with the current user's id and phone, as JSON to
 * saveSuggest. A text watcher keeps a hint that shows the current character count. Submitting
 * checks the network and that at least one character was typed, then shows the loading overlay. It
 * leaves the screen when the reply has code 1 and non-null data; otherwise a toast shows the
 * server message or a fixed failure text.
 */
package com.selvaren.ts.mvvm.fragment.personalpage;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.databinding.FragmentMineItemOpinionFeedbackBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class OpinionFeedbackDetailsFragment extends BaseMvvmFragment<FragmentMineItemOpinionFeedbackBinding, BaseViewModel>{

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine_item_opinion_feedback;
    }

    @Override
    public String getTitle() {
        return getString(R.string.opinion_feedback_details);
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public void onSetup() {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void setupViews() {
        bindListeners();
    }


    /**================================================================================
     *                  Event -- Layout Views and Listeners
     * ================================================================================
     */

    private void bindListeners(){
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        binding.feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fills the hint format with the length of the new text, e.g. typing a fifth
                // character shows 5.
                binding.hintText.setText(String.format(getResources().getString(R.string.hint_hindFormat), s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void onSubmitClick(View v){
        submitFeedback();
    }

    /**================================================================================
     *                  Internal Methods
     * ================================================================================
     */

    private void submitFeedback(){
        // Checked before the text, so no loading overlay appears while offline.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.networkError);
            return;
        }
        // Any single character passes this check, a space included.
        if (binding.feedbackEdit.getText() != null && binding.feedbackEdit.getText().toString().length() >=1) {
            activityRef.get().showLoading();
            Map<String, Object> map = new HashMap<>();

            // Both values come from the activity's view model; the user value must be loaded or
            // these lines throw.
            map.put("userId", ((UserBean)activityRef.get().viewModel.getUserLiveData().getValue()).getId());
            map.put("phone", ((UserBean)activityRef.get().viewModel.getUserLiveData().getValue()).getPhone());
            map.put("suggestion", binding.feedbackEdit.getText().toString());

            MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
            RequestBody body = RequestBody.create(mediaType, new Gson().toJson(map));
            // Serializes the map a second time only for logging; the logged text has the same
            // content as the body sent.
            Logger.d("saveSuggest " + new Gson().toJson(map).toString());
            RetrofitClient.getInstance().getApiService()
                    .saveSuggest(body).compose(RxSchedulers.applySchedulers())
                    .to(this.<BaseObjectBean<Object>>createScopeProvider()).subscribe(new Observer<BaseObjectBean<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseObjectBean<Object> o) {
                            Logger.d("onNext " + o.toString());
                            activityRef.get().dismissLoading();

                            // Success needs both code 1 and non-null data, so a code 1 reply
                            // without data is treated as a failure.
                            if (o.getCode() == 1 && o.getData() != null){
                                activityRef.get().navController.navigateUp();
                            } else {
                                ToastUtils.showShort(TextUtils.isEmpty(o.getMsg()) ? "提交失败" : o.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.d("onError " + e.getMessage());
                            activityRef.get().dismissLoading();
                            // Network or parsing errors all show the same fixed failure text.
                            ToastUtils.showShort("提交失败");
                        }

                        @Override
                        public void onComplete() {
                            // Hides the overlay after onNext as well; on a normal reply both calls
                            // run.
                            activityRef.get().dismissLoading();
                        }
                    });
        } else {
            ToastUtils.showShort(R.string.feedback_null);
        }
    }
}
