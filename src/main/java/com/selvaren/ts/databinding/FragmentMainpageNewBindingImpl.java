/*
 * Fills in the binding for the new main page layout. mapBindings places each view whose id is in
 * the table into slots 1 to 28 and the tagged root LinearLayout into slot 0. The private
 * constructor casts those slots, in the base constructor's parameter order, into the base fields.
 * setVariable forwards a single id to setViewmodel, which just stores the model. One dirty flag is
 * set by invalidateAll and cleared by executeBindings, and no view is written in between.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.R;

public class FragmentMainpageNewBindingImpl extends FragmentMainpageNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 28. The root keeps slot 0 from its own layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps view ids to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerLayout, 1);
        sViewsWithIds.put(R.id.sectionOneLayout, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.classicsHeader, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.homeBanner, 6);
        sViewsWithIds.put(R.id.bottomLayout, 7);
        sViewsWithIds.put(R.id.newsLayout, 8);
        sViewsWithIds.put(R.id.sectionTwoLayout, 9);
        sViewsWithIds.put(R.id.sectionFourLayout, 10);
        sViewsWithIds.put(R.id.noticeMarquee, 11);
        sViewsWithIds.put(R.id.searchLayout, 12);
        sViewsWithIds.put(R.id.cardShadowTwo, 13);
        sViewsWithIds.put(R.id.cardShadowOne, 14);
        sViewsWithIds.put(R.id.goodsHeaderLayout, 15);
        sViewsWithIds.put(R.id.noticeLayout, 16);
        sViewsWithIds.put(R.id.goodsTitleText, 17);
        sViewsWithIds.put(R.id.goodsList, 18);
        sViewsWithIds.put(R.id.tabHeaderLayout, 19);
        sViewsWithIds.put(R.id.tabLayout, 20);
        sViewsWithIds.put(R.id.moreText, 21);
        sViewsWithIds.put(R.id.categoryList, 22);
        sViewsWithIds.put(R.id.menuHeaderLayout, 23);
        sViewsWithIds.put(R.id.flashSaleLayout, 24);
        sViewsWithIds.put(R.id.menuTitleText, 25);
        sViewsWithIds.put(R.id.menuList, 26);
        sViewsWithIds.put(R.id.recommendList, 27);
        sViewsWithIds.put(R.id.classicsFooter, 28);
    }
    /**
     * The root LinearLayout, kept here because it is not one of the base class's fields.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMainpageNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 29 fits slots 0 to 28. Adding an id with a higher slot requires a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must line up with the matching parameter. For example, slot 6, the homeBanner id,
     * is the first argument and becomes homeBanner, and slot 26, the menuList id, becomes
     * menuList. A view of the wrong class throws ClassCastException.
     */
    private FragmentMainpageNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[28]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.selvaren.ts.baselibrary.widget.marqueen.MarqueeView) bindings[11]
            , (com.lihang.ShadowLayout) bindings[14]
            , (com.lihang.ShadowLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag from the root LinearLayout.
        this.mboundView0.setTag(null);
        // Records this binding on the root view for DataBindingUtil.getBinding.
        setRootTag(root);
        // Overwrites the all-ones flags set by the field initializer with 0x2 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0x2 under the binding's lock so that a concurrent executeBindings cannot lose
        // the update.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 maps to setViewmodel; any other id returns false without storing anything. A
        // value that is not a HomePageViewModel throws ClassCastException.
        if (5 == variableId) {
            setViewmodel((com.selvaren.ts.mvvm.fragment.homepage.HomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.selvaren.ts.mvvm.fragment.homepage.HomePageViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
