/*
 * Holds the pages of a ViewPager2 as two parallel lists that addFragment fills in order. Index i
 * of one list is the fragment and index i of the other is its title. createFragment returns the
 * stored instance at that index rather than building a new one.
 */
package com.selvaren.ts.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 的分页适配器：按添加顺序保存页面及其标题
 */
public class OrderPagerAdapter extends FragmentStateAdapter {

    /**
     * Always the same length as titles, because addFragment is the only place either list grows.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public OrderPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public String getPageTitle(int position) {
        // Throws IndexOutOfBoundsException for a position not yet added.
        return titles.get(position);
    }

    // 调用处使用的同义名称
    public String getTabTitle(int position) {
        return getPageTitle(position);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
