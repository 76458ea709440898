/*
 * Fills in the binding for the main page layout. The root view itself is the SmartRefreshLayout in
 * slot 0, so there is no separate root field. mapBindings places every other view whose id is in
 * the table into slots 1 to 21, and the private constructor casts those slots into the base
 * fields. setVariable accepts one id and forwards it to setViewmodel, which only stores the model.
 * The dirty flag is set by invalidateAll and cleared by executeBindings, which writes nothing to
 * any view.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.R;

public class FragmentMainpageBindingImpl extends FragmentMainpageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 21. Slot 0 is the tagged root, which mapBindings fills itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps view ids to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classicsHeader, 1);
        sViewsWithIds.put(R.id.couponLayout, 2);
        sViewsWithIds.put(R.id.menuLayout, 3);
        sViewsWithIds.put(R.id.tabOneText, 4);
        sViewsWithIds.put(R.id.tabThreeText, 5);
        sViewsWithIds.put(R.id.tabTwoText, 6);
        sViewsWithIds.put(R.id.homeBanner, 7);
        sViewsWithIds.put(R.id.sideLayout, 8);
        sViewsWithIds.put(R.id.shortcutLayout, 9);
        sViewsWithIds.put(R.id.floatLayout, 10);
        sViewsWithIds.put(R.id.brandLayout, 11);
        sViewsWithIds.put(R.id.seckillLayout, 12);
        sViewsWithIds.put(R.id.newsLayout, 13);
        sViewsWithIds.put(R.id.bottomLayout, 14);
        sViewsWithIds.put(R.id.recommendLayout, 15);
        sViewsWithIds.put(R.id.categoryLayout, 16);
        sViewsWithIds.put(R.id.topLayout, 17);
        sViewsWithIds.put(R.id.scanIcon, 18);
        sViewsWithIds.put(R.id.feedList, 19);
        sViewsWithIds.put(R.id.contentLayout, 20);
        sViewsWithIds.put(R.id.productList, 21);
    }

    public FragmentMainpageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 22 fits the highest slot, 21, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the base constructor's order. For example, slot 0, the root, becomes
     * refreshLayout, and slot 1, the classicsHeader id, becomes the refresh header argument. A
     * view of the wrong class in a slot throws ClassCastException.
     */
    private FragmentMainpageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[7]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            );
        // Because the root is the refresh layout, this clears the mapping tag on the root view
        // itself.
        this.refreshLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 rather than 0x1. hasPendingBindings only checks for a non-zero
                // value, so either bit marks work as pending.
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
        // Only id 5 is routed to setViewmodel; any other id returns false and the value is
        // dropped. A value that is not a HomePageViewModel throws ClassCastException here.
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
