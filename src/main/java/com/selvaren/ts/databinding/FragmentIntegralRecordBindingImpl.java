/*
 * Builds the integral record binding from an inflated view tree. The constructor maps the views
 * into a 7-slot array, passes slots 1 to 6 to the parent constructor and keeps slot 0 as the root
 * RelativeLayout. There are no variables or observed fields, so the dirty flag only marks that a
 * rebind was requested. executeBindings clears that flag without updating any view.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentIntegralRecordBindingImpl extends FragmentIntegralRecordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slot numbers for the views found by ID. Slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297053, 1);
        sViewsWithIds.put(2131296708, 2);
        sViewsWithIds.put(2131296427, 3);
        sViewsWithIds.put(2131297050, 4);
        sViewsWithIds.put(2131296915, 5);
        sViewsWithIds.put(2131296654, 6);
    }

    /**
     * A value of -1 sets every bit, so hasPendingBindings is true even before invalidateAll resets
     * the flag to 0x1 in the constructor.
     */
    private long mDirtyFlags = -1;
    
    // views

    private final RelativeLayout rootLayout;

    public FragmentIntegralRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots hold the root plus the six IDs in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }private FragmentIntegralRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes firstText and slot 5 becomes secondText. The casts must follow the parent
        // constructor's parameter order, or a field gets the wrong view or a ClassCastException is
        // thrown.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ClassicsFooter) bindings[6]
            , (ClassicsHeader) bindings[2]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind so that the pending flag is cleared on the next binding pass.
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
        // Reports every variableId as set although nothing is stored, because this binding has no
        // variable fields to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
