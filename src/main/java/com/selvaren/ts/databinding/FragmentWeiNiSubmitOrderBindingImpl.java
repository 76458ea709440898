/*
 * Wraps a fragment layout's views with no bound variables. The static table tells mapBindings
 * which slot each id-bearing view fills. The constructor passes those slots to the superclass as
 * typed fields. The flag methods only track whether a rebind is pending, and executeBindings
 * writes nothing to the views; it just clears the flag.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentWeiNiSubmitOrderBindingImpl extends FragmentWeiNiSubmitOrderBinding  {

    
    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids that mapBindings matches, and values are the slot each matched view
        // lands in; the 26 entries fill slots 1 to 26, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296900, 1);
        sViewsWithIds.put(2131297047, 2);
        sViewsWithIds.put(2131297043, 3);
        sViewsWithIds.put(2131296734, 4);
        sViewsWithIds.put(2131297044, 5);
        sViewsWithIds.put(2131297045, 6);
        sViewsWithIds.put(2131297046, 7);
        sViewsWithIds.put(2131297042, 8);
        sViewsWithIds.put(2131297037, 9);
        sViewsWithIds.put(2131297038, 10);
        sViewsWithIds.put(2131296893, 11);
        sViewsWithIds.put(2131296727, 12);
        sViewsWithIds.put(2131296728, 13);
        sViewsWithIds.put(2131296571, 14);
        sViewsWithIds.put(2131296735, 15);
        sViewsWithIds.put(2131296675, 16);
        sViewsWithIds.put(2131296680, 17);
        sViewsWithIds.put(2131296984, 18);
        sViewsWithIds.put(2131296924, 19);
        sViewsWithIds.put(2131296683, 20);
        sViewsWithIds.put(2131297284, 21);
        sViewsWithIds.put(2131297125, 22);
        sViewsWithIds.put(2131297334, 23);
        sViewsWithIds.put(2131297060, 24);
        sViewsWithIds.put(2131296429, 25);
        sViewsWithIds.put(2131297205, 26);
    }
    private final android.widget.LinearLayout mboundView0;
    public FragmentWeiNiSubmitOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 is the array size: the root in slot 0 plus the 26 mapped slots; a smaller count
        // leaves the higher slots outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentWeiNiSubmitOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and passed in the superclass's parameter order; a slot in the wrong
        // position throws ClassCastException if the view type differs, or silently swaps two views
        // of the same type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.EditText) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then attaches this binding to
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Nonzero means a rebind is pending; invalidateAll sets it to 1 and executeBindings sets it
     * back to 0.
     */
    private long mDirtyFlags = -1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored, and true comes back for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
