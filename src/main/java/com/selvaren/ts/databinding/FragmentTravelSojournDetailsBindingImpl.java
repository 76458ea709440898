/*
 * Binds the inflated sojourn details layout. mapBindings fills a nineteen-slot array with the
 * RelativeLayout root at slot 0 and eighteen tagged views at slots 1 to 18. The private
 * constructor casts each slot and passes it in the parent's parameter order. The layout has no
 * variables, so rebinding only sets a dirty flag in invalidateAll and clears it in
 * executeBindings.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentTravelSojournDetailsBindingImpl extends FragmentTravelSojournDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots run 1 to 18 without gaps, so the size 19 given to mapBindings is the highest slot plus
     * one for the root; adding an id means raising that size.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296900, 1);
        sViewsWithIds.put(2131297073, 2);
        sViewsWithIds.put(2131296453, 3);
        sViewsWithIds.put(2131297360, 4);
        sViewsWithIds.put(2131296984, 5);
        sViewsWithIds.put(2131296935, 6);
        sViewsWithIds.put(2131297080, 7);
        sViewsWithIds.put(2131297263, 8);
        sViewsWithIds.put(2131296736, 9);
        sViewsWithIds.put(2131297124, 10);
        sViewsWithIds.put(2131296475, 11);
        sViewsWithIds.put(2131297126, 12);
        sViewsWithIds.put(2131296490, 13);
        sViewsWithIds.put(2131296637, 14);
        sViewsWithIds.put(2131296638, 15);
        sViewsWithIds.put(2131296596, 16);
        sViewsWithIds.put(2131296986, 17);
        sViewsWithIds.put(2131296488, 18);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public FragmentTravelSojournDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentTravelSojournDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: bindings[3] is the
        // Banner, bindings[11] the buyNow LinearLayout, and bindings[8] the TextView stored as
        // textNumberView.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                // Returns true both for the all-ones starting value and for the 0x1L set by
                // invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variableId and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero observed fields passed to super, no field change can request a
        // rebind.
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
