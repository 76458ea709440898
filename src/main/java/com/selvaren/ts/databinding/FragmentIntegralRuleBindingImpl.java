/*
 * Maps the integral rule layout into a two-slot array. Slot 0 is the NestedScrollView root, and
 * slot 1, found by ID, becomes ruleImage. There are no variables or observed fields, so a rebind
 * only clears the dirty flag.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentIntegralRuleBindingImpl extends FragmentIntegralRuleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296448, 1);
    }

    /**
     * The value -1 marks the binding as pending until the first executeBindings runs.
     * invalidateAll narrows it to 0x1, and any nonzero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1;
    
    // views

    private final NestedScrollView scrollRoot;

    public FragmentIntegralRuleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }private FragmentIntegralRuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed fields, and the single cast has to match the parent's
        // ImageView parameter.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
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
        // Accepts any variable ID without storing it, since there is nothing to assign.
        boolean variableSet = true;
        return variableSet;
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
}
