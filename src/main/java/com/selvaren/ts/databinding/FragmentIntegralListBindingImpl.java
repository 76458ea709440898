/*
 * Binds the integral list layout. The constructor maps the inflated view tree into a 15-slot
 * array, passes slots 1 to 14 to the parent constructor's view parameters and keeps slot 0 as the
 * root LinearLayout. The binding has no variables and no observed fields, so the dirty flag only
 * records that a rebind was requested. executeBindings just clears that flag and touches no view.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FragmentIntegralListBindingImpl extends FragmentIntegralListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is taken by the root, which is
     * why the values here run from 1 to 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297282, 1);
        sViewsWithIds.put(2131296448, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(2131296747, 4);
        sViewsWithIds.put(2131296746, 5);
        sViewsWithIds.put(2131296748, 6);
        sViewsWithIds.put(2131297053, 7);
        sViewsWithIds.put(2131296708, 8);
        sViewsWithIds.put(2131297051, 9);
        sViewsWithIds.put(2131296989, 10);
        sViewsWithIds.put(2131296915, 11);
        sViewsWithIds.put(2131297272, 12);
        sViewsWithIds.put(2131296754, 13);
        sViewsWithIds.put(2131296654, 14);
    }

    /**
     * Starts at -1, with every bit set, so the binding already reads as pending before the
     * constructor's invalidateAll narrows it to 0x1. Only zero means nothing is left to bind.
     */
    private long mDirtyFlags = -1;
    
    // views

    private final LinearLayout rootLayout;

    public FragmentIntegralListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 15 covers the root at index 0 plus the 14 slots listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }private FragmentIntegralListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, and there are none here. The casts pull
        // the slots out in the order of the parent constructor's parameters, so reordering them
        // assigns the wrong view or fails the cast.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ClassicsFooter) bindings[14]
            , (ClassicsHeader) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (MaterialProgressBar) bindings[13]
            , (ImageView) bindings[11]
            , (RecyclerView) bindings[10]
            , (ShadowLayout) bindings[9]
            , (SmartRefreshLayout) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout left on the root so that setRootTag can record this binding on
        // it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No LiveData or observable is registered, so no field change ever marks this binding dirty.
     */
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
}
