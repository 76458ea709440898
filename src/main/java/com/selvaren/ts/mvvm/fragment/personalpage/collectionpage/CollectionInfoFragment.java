/*
 * Builds the collection screen as tabs over a ViewPager2. It creates one page fragment for each
 * title in collection_type_titles and joins the tabs to the pager with a TabLayoutMediator. It
 * then jumps to the tab given by the next_view_tip argument. The tab index is also passed to each
 * page as its collection type.
 */
package com.selvaren.ts.mvvm.fragment.personalpage.collectionpage;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.OrderPagerAdapter;
import com.selvaren.ts.databinding.FragmentViewpageRootViewBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;

public class CollectionInfoFragment extends BaseMvvmFragment<FragmentViewpageRootViewBinding, BaseViewModel> {

    /**
     * Holds the page fragments and their titles; configureTab reads the titles back by position.
     */
    private OrderPagerAdapter tabAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_viewpage_root_view;
    }

    @Override
    public void onSetup() {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void setupViews() {
        setupTabs();
    }

    private void setupTabs() {
        tabAdapter = new OrderPagerAdapter(this);
        String[] titles = getResources().getStringArray(R.array.collection_type_titles);
        // Indices 0 and 1 both get a CollectionListFragment, 2 a CollectionSecondFragment and 3 a
        // CollectionFirstFragment. An index above 3 adds no page. Each constructor receives the
        // index, so tab 1's list requests collection type 1.
        for (int i = 0; i < titles.length; i++) {
            switch (i) {
                case 3:
                    tabAdapter.addFragment(new CollectionFirstFragment(i), titles[i]);
                    break;
                case 2:
                    tabAdapter.addFragment(new CollectionSecondFragment(i), titles[i]);
                    break;
                case 1:
                    tabAdapter.addFragment(new CollectionListFragment(i), titles[i]);
                    break;
                case 0:
                    tabAdapter.addFragment(new CollectionListFragment(i), titles[i]);
                    break;
            }
        }

        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.viewPager.setAdapter(tabAdapter);
        // Keeps one page on each side of the current one alive, so a neighbouring tab keeps its
        // loaded list.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setUserInputEnabled(true);

        // Attached after the adapter is set. The mediator calls configureTab for each position to
        // label the tabs with the adapter's titles.
        new TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                (tab, position) -> configureTab(tab, position)
        ).attach();

        //传过来的参数判断
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives 0, so the first tab. Passing false jumps without a scroll
            // animation.
            int next_view_tip = bundle.getInt("next_view_tip");
            binding.viewPager.setCurrentItem(next_view_tip, false);
        }
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(tabAdapter.getPageTitle(position));
    }

    @Override
    public String getTitle() {
        return getString(R.string.collection);
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
