/*
 * Fills in the binding for the logistics list layout. mapBindings places each view whose id is in
 * the table into a fixed array slot, and the private constructor casts those slots to the base
 * fields. One dirty flag drives the rebind cycle: invalidateAll sets it and schedules a pass, and
 * executeBindings clears it without touching any view.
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

public class FragmentLogisticsListBindingImpl extends FragmentLogisticsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 through 4. Slot 0 is filled by mapBindings with the tagged root
     * view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps view ids to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.classicsHeader, 2);
        sViewsWithIds.put(R.id.trackList, 3);
        sViewsWithIds.put(R.id.classicsFooter, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentLogisticsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 5 must exceed the largest slot in the id table, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot in base constructor order; for example, slot 3, the trackList id, becomes
     * the RecyclerView. A view of the wrong class in a slot throws ClassCastException.
     */
    private FragmentLogisticsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[4]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag from the root LinearLayout.
        this.mboundView0.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding returns it.
        setRootTag(root);
        // Overwrites the all-ones value set by the field initializer with 0x1 and requests the
        // first pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
