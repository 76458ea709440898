/*
 * Backs a binding in which the root view is itself the only bound view. mapBindings fills a
 * one-slot array, slot 0 becomes contentLayout in the parent, and no id table is needed. The dirty
 * flag only tracks whether a rebind is pending: construction sets it and executeBindings clears
 * it.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentWebDocumentBindingImpl extends FragmentWebDocumentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // With a null id table, no child views are looked up; only the root lands in slot 0, which
        // matches the count of 1 passed to mapBindings.
        sViewsWithIds = null;
    }


    private FragmentWebDocumentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
        );
        // Uses the field that the parent constructor has just assigned, so this must follow the
        // super call. That view is bindings[0], the root of the mapped layout, and its plain tag
        // is cleared before setRootTag stores this binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks every flag dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    public FragmentWebDocumentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables are bound, so executing only resets the flag that hasPendingBindings
            // reads.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
