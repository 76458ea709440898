/*
 * Shows the group-buying goods list, a GoodsManagerFragmentType3, as the only page of a view pager
 * whose tab strip stays hidden. The layout and flow are the same as for the other single-page
 * manager screens: setupViews fills the adapter, attaches the tab mediator that takes titles from
 * it, and then selects the page given by "next_view_tip". The toolbar settings and the title are
 * returned to the base fragment.
 */
package com.selvaren.ts.mvvm.fragment.shopcenterpage;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.OrderPagerAdapter;
import com.selvaren.ts.databinding.FragmentViewpageRootViewBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;

public class GroupBuyingManagerFragment extends BaseMvvmFragment<FragmentViewpageRootViewBinding, BaseViewModel> {
    private OrderPagerAdapter adapter;

    private void setupTabs() {
        binding.tabLayout.setVisibility(View.GONE);

        // The field must be set before the mediator attaches, since configureTab reads titles
        // through it.
        adapter = new OrderPagerAdapter(this);
        // The 3 is forwarded unchanged to the page's constructor.
        adapter.addFragment(new GoodsManagerFragmentType3(3), getString(R.string.title_group_buying_manager));
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setUserInputEnabled(true);
        // Attach tab mediator
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::configureTab).attach();
        if (getArguments() != null) {
            // If the argument is absent it defaults to 0, which selects the single page.
            int next_view_tip = getArguments().getInt("next_view_tip", 0);
            binding.viewPager.setCurrentItem(next_view_tip, false);
        }
    }

    // Configure each tab's title
    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(adapter.getPageTitle(position));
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
    public void setupViews() {
        setupTabs();
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_group_buying_manager);
    }

    @Override
    public void onSetup() {

    }
}
