/*
 * Backs the goods-list layout. mapBindings fills five slots using the ids refreshLayout, header,
 * recyclerView and footer. The constructor passes those slots to the parent in its parameter order
 * and keeps slot 0, a RelativeLayout, as the root. No variables are declared, so rebinding only
 * clears the pending flag.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvaren.ts.R;

public class FragmentWeiNiGoodsListBindingImpl extends FragmentWeiNiGoodsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so a rebind is pending from construction until the first
     * executeBindings; it is later accessed only under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        // view ids with their binding indexes
        sViewsWithIds = new SparseIntArray();
        // Slot numbers differ from the parent's parameter order: the footer is slot 4 but the
        // first argument, and the refresh layout is slot 1 but the last.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.footer, 4);
    }


    /**
     * Each cast must match the view found at its slot. For example, slot 2 must be a
     * ClassicsHeader and slot 3 a RecyclerView, or construction throws ClassCastException.
     */
    private FragmentWeiNiGoodsListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (ClassicsFooter) bindings[4]
            , (ClassicsHeader) bindings[2]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then keeps this binding on the
        // root view so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Placed after all fields are set, because requesting a rebind leads to executeBindings on
        // this object.
        invalidateAll();
    }

    public FragmentWeiNiGoodsListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 5 covers the root at slot 0 plus the four ids in slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only resets the flag that hasPendingBindings checks.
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
        // No observable fields are tracked, because the parent was given a local field count of 0,
        // so there is never a change to handle.
        return false;
    }

}
