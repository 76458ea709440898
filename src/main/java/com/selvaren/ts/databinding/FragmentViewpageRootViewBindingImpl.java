/*
 * Binds a layout whose LinearLayout root holds a TabLayout and a ViewPager2. The public
 * constructor has mapBindings collect the views into a three-slot array. The private constructor
 * hands slots 1 and 2 to the parent class and keeps slot 0 as the root. No variables are declared,
 * so the dirty flag only tracks whether a rebind is pending: construction sets it, executeBindings
 * clears it, and setVariable and onFieldChange change nothing.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selvaren.ts.R;

public class FragmentViewpageRootViewBindingImpl extends FragmentViewpageRootViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings. Each later read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // No included layouts are resolved, so every slot is filled from this layout's own views.
        sIncludes = null;
        // view ids with their binding indexes
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay below the count of 3 passed to mapBindings, because slot 0 is
        // taken by the root LinearLayout.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }


    /**
     * The casts rely on the slot table: bindings[1] must be the TabLayout and bindings[2] the
     * ViewPager2, or construction fails with ClassCastException.
     */
    private FragmentViewpageRootViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (ViewPager2) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag on the root view once mapping is done; setRootTag then records this
        // binding on root so it can later be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings is
        // scheduled.
        invalidateAll();
    }

    public FragmentViewpageRootViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so running the bindings only clears the
            // pending state.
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
