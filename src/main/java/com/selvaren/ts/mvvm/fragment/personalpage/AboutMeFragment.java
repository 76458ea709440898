/*
 * Shows the about page. It sets the version line and the about label. Taps on two of its text
 * views open agreementFragment, each passing a different agreement_type.
 */
package com.selvaren.ts.mvvm.fragment.personalpage;

import android.os.Bundle;
import android.view.View;

import com.selvaren.ts.R;
import com.selvaren.ts.databinding.ActivityMainBinding;
import com.selvaren.ts.databinding.FragmentAboutMeBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;

public class AboutMeFragment extends BaseMvvmFragment<FragmentAboutMeBinding, BaseViewModel> implements View.OnClickListener {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_about_me;
    }

    @Override
    public String getTitle() {
        return getString(R.string.cancellation_title);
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

    /**
     * Only thirdText and firstText get this fragment as their listener, so onClick only ever has
     * to tell those two views apart.
     */
    private void  bindClickListeners() {
        binding.thirdText.setOnClickListener(this);
        binding.firstText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The branches differ only in the int stored under agreement_type: thirdText sends 0 and
        // firstText sends 1. Both navigate through the activity's navController to the same
        // destination.
        if (view.getId() == binding.thirdText.getId()) {
            Bundle bundle = new Bundle();
            bundle.putInt("agreement_type", 0);
            activityRef.get().navController.navigate(R.id.agreementFragment,bundle);
        } else if (view.getId() == binding.firstText.getId()) {
            Bundle bundle = new Bundle();
            bundle.putInt("agreement_type", 1);
            activityRef.get().navController.navigate(R.id.agreementFragment,bundle);
        }
    }

    @Override
    public void setupViews() {
        // The version line fills label_version_num with the value returned by AppUtils.getAppVersionName().
        binding.fourthText.setText(String.format( getResources().getString(R.string.label_version_num),com.blankj.utilcode.util.AppUtils.getAppVersionName()));
        binding.secondText.setText(getString(R.string.about_label));
        // Listeners are bound here, after the text is set, because setupViews is where this
        // fragment first touches binding.
        bindClickListeners();
    }
}
