package com.selvaren.ts.mvvm.fragment.personalpage;

import android.text.Editable;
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

import e.c.a.e_2;
import e.d.a.f_2;

import f.a.a.b.v;
import f.a.a.c.c_2;

import h.a0;
import h.f0;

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
        if (!NetworkUtils.c()) {
            ToastUtils.r(R.string.networkError);
            return;
        }
        if (binding.feedbackEdit.getText() != null && binding.feedbackEdit.getText().toString().length() >=1) {
            activityRef.get().showLoading();
            Map<String, Object> map = new HashMap<>();

            map.put("userId", ((UserBean)activityRef.get().viewModel.getUserLiveData().getValue()).getId());
            map.put("phone", ((UserBean)activityRef.get().viewModel.getUserLiveData().getValue()).getPhone());
            map.put("suggestion", binding.feedbackEdit.getText().toString());

            a0 mediaType = a0.f.b("application/json;charset=utf-8");
            f0 body = f0.Companion.b(new e_2().r(map), mediaType);
            f_2.b("saveSuggest " + new e_2().r(map).toString());
            RetrofitClient.getInstance().getApiService()
                    .saveSuggest(body).compose(RxSchedulers.applySchedulers())
                    .to(this.<BaseObjectBean<Object>>createScopeProvider()).subscribe(new v<BaseObjectBean<Object>>() {
                        @Override
                        public void onSubscribe(c_2 d) {
                        }

                        @Override
                        public void onNext(BaseObjectBean<Object> o) {
                            f_2.b("onNext " + o.toString());
                            activityRef.get().dismissLoading();

                            if (o.getCode() == 1 && o.getData() != null){
                                activityRef.get().navController.r();
                            } else {
                                ToastUtils.s(o.getMsg().toString());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            f_2.b("onError " + e.getMessage());
                            activityRef.get().dismissLoading();
                            ToastUtils.s("提交失败");
                        }

                        @Override
                        public void onComplete() {
                            activityRef.get().dismissLoading();
                        }
                    });
        } else {
            ToastUtils.r(R.string.feedback_null);
        }
    }
}
