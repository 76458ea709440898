/*
 * Shows the payment-success screen and decides from the arguments where its button and the back
 * key lead. A group-detail tip with a group id routes by role type, and a my-group-buying tip
 * leads to that pager. Anything else, including missing arguments, goes home on click and up on
 * back. Each path registers one back callback owned by this fragment, which onDestroyView
 * disables.
 */
package com.selvaren.ts.mvvm.fragment.productpage.submitorderpage;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import com.selvaren.ts.R;
import com.selvaren.ts.databinding.FragmentPaySuccessBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;

public class PaySuccessFragment extends BaseMvvmFragment<FragmentPaySuccessBinding, BaseViewModel> {
    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pay_success;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onSetup() {

    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void setupViews() {
        handleArguments();
    }

    /**
     * Kept as fields so onDestroyView can disable whichever callback was registered.
     */
    private OnBackPressedCallback backCallback;
    private OnBackPressedDispatcher backPressedDispatcher;

    private void handleArguments() {

        Bundle gotBundle = getArguments();
        // getInt returns 0 for a missing key, so 0 means no tip.
        if (gotBundle != null && gotBundle.getInt("next_view_tip") != 0) {
            // Both the tip and a group id are required. The tip without group_id falls through to
            // the default home handling.
            if (gotBundle.getInt("next_view_tip") == R.id.group_buying_detail_fragment && gotBundle.getString("group_id") != null) {
                setupGroupDetail(gotBundle);
                return;
            }
            if (gotBundle.getInt("next_view_tip") == R.id.my_group_buying_pager_fragment) {
                setupHomeBack();
                return;
            }
        }
        binding.shadowLayout.setOnClickListener(this::onHomeClick);
        registerDefaultBackCallback();

    }

    private void registerDefaultBackCallback() {
        backPressedDispatcher = getActivity().getOnBackPressedDispatcher();
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                activityRef.get().navController.navigateUp();
            }
        };
        backPressedDispatcher.addCallback(this, backCallback);
    }

    private void setupGroupDetail(Bundle gotBundle) {
        String groupId = gotBundle.getString("group_id");
        int roleType = gotBundle.getInt("order_role_type");
        final Bundle bundle = new Bundle();
        bundle.putString("group_id", groupId);


        binding.successText.setText("组团详情");
        binding.shadowLayout.setOnClickListener(v -> onGroupDetailClick(roleType, bundle, v));




        backPressedDispatcher = getActivity().getOnBackPressedDispatcher();
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Role 1 opens group detail with the group id, and role 2 goes up. Any other role
                // makes back do nothing, because the enabled callback still consumes the press.
                if (roleType == 1) {
                    activityRef.get().navController.navigate(R.id.action_pay_success_back_to_group_buying_detail, bundle);

                } else if (roleType == 2) {
                    activityRef.get().navController.navigateUp();

                }
            }
        };

        backPressedDispatcher.addCallback(this, backCallback);


    }

    /**
     * Matches the back behaviour for roles 1 and 2, and other roles ignore the click.
     */
    private void onGroupDetailClick(int roleType, Bundle bundle, View v1) {
        if (roleType == 2) {
            activityRef.get().navController.navigateUp();

        } else if (roleType == 1) {
            activityRef.get().navController.navigate(R.id.action_pay_success_back_to_group_buying_detail, bundle);

        }
    }

    private void onHomeClick(View v) {
        activityRef.get().navController.navigate(R.id.action_pay_success_back_to_home_fragment);
    }

    /**
     * Goes to the same destination as onHomeClick.
     */
    private void onOrderListClick(View v) {
        activityRef.get().navController.navigate(R.id.action_pay_success_back_to_home_fragment);
    }

    private void setupHomeBack() {

        binding.shadowLayout.setOnClickListener(this::onOrderListClick);


        backPressedDispatcher = getActivity().getOnBackPressedDispatcher();
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back opens the pager itself, while the button goes home.
                activityRef.get().navController.navigate(R.id.my_group_buying_pager_fragment);
            }
        };

        backPressedDispatcher.addCallback(this, backCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disabling stops the callback from consuming back presses. The dispatcher also removes it
        // when this fragment's lifecycle is destroyed, since the fragment was given as owner.
        if (backCallback != null) {
            backCallback.setEnabled(false);
        }
        backPressedDispatcher = null;
    }


}
