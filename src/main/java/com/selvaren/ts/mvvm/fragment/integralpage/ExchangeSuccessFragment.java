/*
 * Shows the confirmation page after an integral exchange and routes the user onward through the
 * host activity's navController. setupViews creates an enabled back callback that navigates up and
 * registers it in setupViews2 with this fragment as lifecycle owner. The continue button navigates
 * to the dashboard and checks tabButton2, and onDestroyView disables the callback and drops the
 * dispatcher reference.
 */
package com.selvaren.ts.mvvm.fragment.integralpage;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import com.selvaren.ts.R;
import com.selvaren.ts.databinding.FragmentExchangeSuccessBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;

/**
 * 積分兌換成功頁面
 */
public class ExchangeSuccessFragment extends BaseMvvmFragment<FragmentExchangeSuccessBinding, BaseViewModel> {
    private OnBackPressedDispatcher backPressedDispatcher;
    private OnBackPressedCallback backCallback;

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public void onSetup() {
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (backCallback != null) {
            backCallback.setEnabled(false);
        }
        backPressedDispatcher = null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_exchange_success;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void setupViews() {
        backPressedDispatcher = getActivity().getOnBackPressedDispatcher();
        // Created enabled, so once registered it takes over back presses until onDestroyView
        // disables it.
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                activityRef.get().navController.navigateUp();
            }
        };
        setupViews2();
    }

    private void setupViews2() {
        binding.shadowLayout.setOnClickListener(this::onContinueClick);
        // Needs setupViews to have assigned both fields first; with this fragment as lifecycle
        // owner the dispatcher removes the callback when the fragment is destroyed.
        backPressedDispatcher.addCallback(this, backCallback);
    }

    private void onContinueClick(View view) {
        activityRef.get().navController.navigate(R.id.action_exchangeSuccessFragment_to_navigation_dashboard);
        // Checks the tab only if it is not already checked, so a selected tab is not set again.
        if (!activityRef.get().binding.tabButton2.isChecked()) {
            activityRef.get().binding.tabButton2.setChecked(true);
        }
    }

}
