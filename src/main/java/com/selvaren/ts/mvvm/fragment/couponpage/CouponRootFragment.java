/*
 * Container that hosts coupon lists in a ViewPager2 through OrderPagerAdapter. Without a
 * "next_view_tip" argument, it builds one tab per category from paired resource arrays. With a
 * non-zero one, it shows a single coupon list in picker mode and hides the tab bar.
 */
package com.selvaren.ts.mvvm.fragment.couponpage;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.OrderPagerAdapter;
import com.selvaren.ts.databinding.FragmentViewpageRootViewBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;

/**
 * 优惠券分页容器
 **/
public class CouponRootFragment extends BaseMvvmFragment<FragmentViewpageRootViewBinding, BaseViewModel> {

    private  OrderPagerAdapter pagerAdapter;

    private int nextViewTip = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_viewpage_root_view;
    }

    @Override
    public void setupViews() {
        this.pagerAdapter = new OrderPagerAdapter(this);
        handleArguments();
    }

    private void handleArguments() {
        Bundle bundle = getArguments();
        // A present non-zero value selects the single-page path; a value of 0 builds neither the
        // pager nor the tabs.
        if (bundle != null && bundle.getSerializable("next_view_tip") != null){
            if (bundle != null && bundle.getInt("next_view_tip", 0) != 0){
                nextViewTip = bundle.getInt("next_view_tip", 0);
                setupPager();
            }
        }else{
            setupTabs();
        }

    }
    private void setupPager() {
        binding.tabLayout.setVisibility(View.GONE);
        // Any other id leaves the adapter with no pages.
        if (nextViewTip == R.id.rtv_cant_use){
            // Category 0 with activityType 1 puts the list in selection mode, where a click returns
            // the coupon.
            pagerAdapter.addFragment(new CouponListFragment(0, 1), getResources().getString(R.string.str_coupon_third_tap));
        }
        binding.viewPager.setAdapter(pagerAdapter);
        // One page on each side of the current one is kept alive rather than destroyed.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setUserInputEnabled(true);
    }

    private void setupTabs() {
        String[] tabTexts = getResources().getStringArray(R.array.coupon_titles);
        // Titles and categories pair by index, so the category array needs at least as many
        // entries as the title array.
        int[] categoryIntArray = getResources().getIntArray(R.array.coupon_category);
        for (int i = 0; i < tabTexts.length;i ++){
            pagerAdapter.addFragment(new CouponListFragment(categoryIntArray[i]), tabTexts[i]);
        }

        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setUserInputEnabled(true);
        // attach comes after setAdapter, since TabLayoutMediator needs the pager's adapter to
        // create the tabs.
        new TabLayoutMediator(binding.tabLayout,binding.viewPager,  (tab, position) -> bindTab(tab, position)
        ).attach();
    }

    private void bindTab(@NonNull TabLayout.Tab tab, int position){
        tab.setText(pagerAdapter.getPageTitle(position));
    }
    @Override
    public String getTitle() {
        // updateToolbar writes this into the host's title, and child lists with a null title leave
        // it in place.
        return getResources().getString(R.string.str_coupon_third_tap);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
    public boolean isActivityScoped() {
        return false;
    }
}
