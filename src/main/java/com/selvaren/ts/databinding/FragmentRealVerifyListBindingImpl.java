/*
 * Binds a RelativeLayout-rooted layout with six more views and no data variables. The public
 * constructor has mapBindings walk the view tree into a seven-slot array, placing each view whose
 * id appears in viewIdMap at that slot. The private constructor passes slots 1 to 6 to the
 * superclass and keeps slot 0 as the root. mDirtyFlags is read and written under
 * synchronized(this): invalidateAll sets it and executeBindings clears it without writing any
 * view.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.R;

public class FragmentRealVerifyListBindingImpl extends FragmentRealVerifyListBinding  {

    /**
     * With no included layouts, mapBindings receives null and looks only at views in this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each entry maps a view id to its index in the bindings array. Index 0 holds the root, so
        // the entries use slots 1 to 6 and the array size is 7.
        viewIdMap.put(2131297282, 1);
        viewIdMap.put(2131296448, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(me.zhanghai.android.materialprogressbar.R.id.add, 4);
        viewIdMap.put(2131297050, 5);
        viewIdMap.put(2131297191, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentRealVerifyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    private FragmentRealVerifyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: slot 4 is passed
        // first and slot 1 last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.selvaren.ts.widget.statusview.StatusView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then attaches this
        // binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // A nonzero flag makes hasPendingBindings report true until the first executeBindings run.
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never leads to a rebind.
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
