/*
 * Binding for a layout with no id-mapped views. It keeps the MainViewModel it is given and routes
 * setVariable id 5 to setViewmodel. It uses a dirty flag only to report pending rebinds, which
 * executeBindings clears without updating any view.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.mvvm.activity.main.MainViewModel;

public class MsvLayoutContentViewBindingImpl extends MsvLayoutContentViewBinding  {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null together with a count of 0, so mapBindings collects no child views and the superclass
     * gets none.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public MsvLayoutContentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0, sIncludes, sViewsWithIds));
    }

    private MsvLayoutContentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set to 2 rather than 1 here; any nonzero value makes hasPendingBindings return true.
            mDirtyFlags = 2;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 5 is the id of the "viewmodel" binding variable
            if (5 == variableId) {
                setViewmodel((MainViewModel) variable);
        }
        else {
            // Any other id is rejected; for example, 4 returns false and stores nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(MainViewModel Viewmodel) {
        // Only the field changes: mDirtyFlags is left alone and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
