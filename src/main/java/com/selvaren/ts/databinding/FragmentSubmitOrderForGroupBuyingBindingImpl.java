/*
 * Resolves the layout's views into a 20-slot array in one tree walk and passes them to the parent
 * constructor by slot. The slot table reuses most keys of the other order bindings but ends at 19,
 * and none of its keys comes from a library R class. mDirtyFlags is the only state, and
 * executeBindings only clears it.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSubmitOrderForGroupBuyingBindingImpl extends FragmentSubmitOrderForGroupBuyingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nineteen id keys for slots 1 to 19, plus the root at slot 0, account for the size 20
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296900, 1);
        sViewsWithIds.put(2131296799, 2);
        sViewsWithIds.put(2131296734, 3);
        sViewsWithIds.put(2131296894, 4);
        sViewsWithIds.put(2131296965, 5);
        sViewsWithIds.put(2131296417, 6);
        sViewsWithIds.put(2131296449, 7);
        sViewsWithIds.put(2131297135, 8);
        sViewsWithIds.put(2131297136, 9);
        sViewsWithIds.put(2131296674, 10);
        sViewsWithIds.put(2131296671, 11);
        sViewsWithIds.put(2131296669, 12);
        sViewsWithIds.put(2131297076, 13);
        sViewsWithIds.put(2131296984, 14);
        sViewsWithIds.put(2131297060, 15);
        sViewsWithIds.put(2131296552, 16);
        sViewsWithIds.put(2131296555, 17);
        // The two keys that map to slots 19 and 20 in the other order bindings map to 18 and 19
        // here, so the slot numbers shift by one at the end.
        sViewsWithIds.put(2131297283, 18);
        sViewsWithIds.put(2131297205, 19);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSubmitOrderForGroupBuyingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSubmitOrderForGroupBuyingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots line up by position: bindings[16] is cast to CardView for cardGoods and
        // bindings[15] to EditText for remarkEdit. A mismatched view type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (CardView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (NestedScrollView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (EditText) bindings[15]
            , (TextView) bindings[13]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            );
        // The root LinearLayout at slot 0 loses its mapping tag, and setRootTag then ties this
        // binding to root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 1 and calling requestRebind leaves a rebind pending until executeBindings
            // runs.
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
        // Any variableId returns true, and nothing is stored.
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
            // Clearing the flag is the whole rebind; no view is changed.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is replaced by 1 before the constructor finishes.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
