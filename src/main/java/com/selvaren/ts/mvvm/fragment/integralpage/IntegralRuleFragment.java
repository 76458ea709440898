/*
 * Shows the points-rules layout with the base toolbar turned off and a fixed status bar colour.
 * Tapping ruleImage pops the navigation back stack.
 */
package com.selvaren.ts.mvvm.fragment.integralpage;

import android.graphics.Color;
import android.view.View;

import com.selvaren.ts.R;
import com.selvaren.ts.databinding.FragmentIntegralRuleBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;

/**
 * 积分规则
 */

public class IntegralRuleFragment extends BaseMvvmFragment<FragmentIntegralRuleBinding, BaseViewModel> {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_integral_rule;
    }

    @Override
    public void onSetup() {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public void setupStatusBar() {
        // Color.parseColor turns the hex string into a colour int and would throw on a malformed
        // string.
        setStatusBarColor(Color.parseColor("#fc696f"));
    }

    @Override
    public void setupViews() {
        // ruleImage acts as this page's back control.
        binding.ruleImage.setOnClickListener(this::onRuleBackClick);
    }

    private void onRuleBackClick(View view) {
        activityRef.get().navController.popBackStack();
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }
}
