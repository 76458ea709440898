/*
 * Per-page layout, title and toolbar settings read by BaseMvvmFragment.
 */
package com.selvaren.ts.mvvm.base;

public interface FragmentConfig{
    String getTitle();
    // 页面布局
    int getLayoutResId();
    // 当前页面是否显示toolbar
    boolean isShowToolbar();
    // 初始化View
    void setupViews();
}
