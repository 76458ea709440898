/*
 * Hosts the order tabs. A ViewPager2 holds one OrderListFragment per title in order_frag_tabs,
 * each constructed with the matching int from order_frag_tabs_pages. A TabLayoutMediator takes the
 * tab labels from OrderPagerAdapter. An optional next_view_tip argument picks the tab to open
 * first.
 */
package com.selvaren.ts.mvvm.fragment.orderpage;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.OrderPagerAdapter;
import com.selvaren.ts.databinding.FragmentViewpageRootViewBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;

public class OrderInfoFragment extends BaseMvvmFragment<FragmentViewpageRootViewBinding, BaseViewModel> {
    private OrderPagerAdapter tabAdapter;

    @Override
    public String getTitle() {
        return getResources().getString(R.string.txt_order);
    }

    @Override
    public void setupViews() {
        initViewPager();
    }

    private void initViewPager() {
        binding.tabLayout.setVisibility(View.VISIBLE);
        // The adapter is kept in a field because bindTabTitle reads the titles from it when the
        // mediator builds each tab.
        tabAdapter = new OrderPagerAdapter(this);
        final String[] tabTitles = getResources().getStringArray(R.array.order_frag_tabs);
        int[] orderStatuses = getResources().getIntArray(R.array.order_frag_tabs_pages);
        // There is one OrderListFragment per tab title, built from the parallel orderStatuses array. That
        // array must have at least as many entries as order_frag_tabs.
        for (int i = 0; i < tabTitles.length; i++) {
            tabAdapter.addFragment(new com.selvaren.ts.mvvm.fragment.orderpage.OrderListFragment(orderStatuses[i]), tabTitles[i]);
        }
        // Scrollable mode lets tab labels keep their natural width rather than squeezing them all
        // into the screen width.
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.viewPager.setAdapter(tabAdapter);
        // Keeps one neighbouring page on each side alive, so swiping to an adjacent tab does not
        // rebuild its list.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setUserInputEnabled(true);
        // attach has to come after the adapter is set on the ViewPager2, because the mediator
        // creates one tab per adapter item at that point.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::bindTabTitle).attach();
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, so a bundle without it opens the first tab.
            // Passing false skips the scroll animation.
            int res = getArguments().getInt("next_view_tip");
            binding.viewPager.setCurrentItem(res, false);
        }
    }

    private void bindTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(tabAdapter.getTabTitle(position));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_viewpage_root_view;
    }

    @Override
    public void onSetup() {

    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public void onPrepare() {

    }

}
