/*
 * Binds the search layout. mapBindings builds an eleven-slot array with the LinearLayout root at
 * slot 0 and ten id-matched views at slots 1 to 10. The private constructor casts each slot to its
 * widget type and passes the views in the superclass parameter order. There are no variables, so
 * setVariable stores nothing. mDirtyFlags, guarded by synchronized(this), is set by invalidateAll
 * and cleared by executeBindings, which writes no view.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSearchListBindingImpl extends FragmentSearchListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Ten ids fill slots 1 to 10, and the root takes slot 0, which gives the array size of 11
        // passed below.
        viewIdMap.put(2131297100, 1);
        viewIdMap.put(2131297105, 2);
        viewIdMap.put(2131297111, 3);
        viewIdMap.put(2131297053, 4);
        viewIdMap.put(2131296708, 5);
        viewIdMap.put(2131296989, 6);
        viewIdMap.put(2131296915, 7);
        viewIdMap.put(2131297272, 8);
        viewIdMap.put(2131296754, 9);
        viewIdMap.put(2131296654, 10);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentSearchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }
    private FragmentSearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run footer slot 10, header 5, progress bar 9, image 7, list 6, refresh
        // layout 4, edit text 2, text 3, search row 1 and second text 8, matching the superclass
        // parameters.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[10]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[5]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The mapping tag on the root is dropped, and setRootTag then links root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flag starts set, so hasPendingBindings is true until the first rebind runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Any id and value give true, and nothing is kept.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without observed fields, a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole rebind; the views keep whatever the layout gave
            // them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
