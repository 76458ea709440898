/*
 * Backs the views that FragmentWalletBinding exposes. The public constructor collects views
 * through mapBindings into a twelve-slot array using the id-to-slot table. The private constructor
 * casts slots 1 to 11 into the parent's fields and keeps slot 0, a LinearLayout, as the root. No
 * variables exist, so the dirty flag only records whether a rebind is pending.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentWalletBindingImpl extends FragmentWalletBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so a rebind counts as pending until executeBindings first runs.
     * After construction it is only touched under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        // view ids with their binding indexes
        sViewsWithIds = new SparseIntArray();
        // Eleven ids fill slots 1 to 11, and slot 0 holds the root, which gives the count of 12
        // passed to mapBindings. Adding a view needs a new entry here, a larger count and a
        // matching cast in the constructor.
        sViewsWithIds.put(2131296498, 1);
        sViewsWithIds.put(2131296452, 2);
        sViewsWithIds.put(2131296502, 3);
        sViewsWithIds.put(2131296501, 4);
        sViewsWithIds.put(2131297036, 5);
        sViewsWithIds.put(2131296962, 6);
        sViewsWithIds.put(2131296495, 7);
        sViewsWithIds.put(2131297146, 8);
        sViewsWithIds.put(2131296497, 9);
        sViewsWithIds.put(2131296496, 10);
        sViewsWithIds.put(2131296537, 11);
    }


    /**
     * Arguments go by position, so the slots are not in order: the view at slot 2 becomes
     * titleText, slot 7 becomes firstInput, slot 10 becomes firstValue and slot 1 becomes
     * secondLabel.
     */
    private FragmentWalletBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (EditText) bindings[7]
            , (TextView) bindings[10]
            , (EditText) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (ImageView) bindings[6]
            , (EditText) bindings[5]
            , (TextView) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag on the root once mapping is done; setRootTag then stores this
        // binding on the root view so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because requesting a rebind may lead to
        // executeBindings on this object.
        invalidateAll();
    }

    public FragmentWalletBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing the bindings only resets the
            // pending flag.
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
        // The local field count passed to the parent is 0, so no observable field is ever
        // registered and there is no change to react to.
        return false;
    }

}
