/*
 * Binds the inflated travel-line list layout. mapBindings fills a six-slot array with the root at
 * slot 0 and five tagged views at slots 1 to 5, and the private constructor casts them in the
 * parent's parameter order. The layout has no variables, so rebinding only sets and clears a dirty
 * flag.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentTravelLineListBindingImpl extends FragmentTravelLineListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The slot numbers decide the casts: the view keyed to slot 5 is read as the DropDownMenu and
     * slot 4 as the TabLayout, so moving an entry changes which widget each cast receives.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296448, 1);
        sViewsWithIds.put(2131297100, 2);
        sViewsWithIds.put(2131297105, 3);
        sViewsWithIds.put(2131297218, 4);
        sViewsWithIds.put(2131296610, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public FragmentTravelLineListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTravelLineListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.selvaren.ts.widget.spinner.DropDownMenu) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit rather than all ones; any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, since the count passed to super is 0, so a change
        // never triggers a rebind.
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
