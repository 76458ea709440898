/*
 * Connects the points goods details fragment layout to its abstract binding. A static table gives
 * 20 id-carrying views slots 1 through 20, and mapBindings fills an array of 21 slots from the
 * inflated tree. The constructor passes the slots to the superclass in its parameter order and
 * keeps the root RelativeLayout from slot 0. The dirty flag shows whether a pass requested by
 * invalidateAll is still pending. Since there are no variables or observed fields, a pass only
 * clears it.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public class FragmentIntegralGoodsDetailsBindingImpl extends FragmentIntegralGoodsDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296798, 1);
        sViewsWithIds.put(2131296900, 2);
        sViewsWithIds.put(2131297073, 3);
        sViewsWithIds.put(2131296453, 4);
        sViewsWithIds.put(2131296740, 5);
        sViewsWithIds.put(2131296935, 6);
        sViewsWithIds.put(2131296673, 7);
        sViewsWithIds.put(2131296777, 8);
        sViewsWithIds.put(2131296778, 9);
        sViewsWithIds.put(2131296675, 10);
        sViewsWithIds.put(2131296736, 11);
        sViewsWithIds.put(2131297124, 12);
        sViewsWithIds.put(2131296475, 13);
        sViewsWithIds.put(2131297126, 14);
        sViewsWithIds.put(2131296490, 15);
        sViewsWithIds.put(2131296637, 16);
        sViewsWithIds.put(2131296638, 17);
        sViewsWithIds.put(2131296596, 18);
        sViewsWithIds.put(2131296745, 19);
        sViewsWithIds.put(2131296488, 20);
    }

    /**
     * The root container from slot 0, kept so its marker tag can be cleared.
     */
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1 so the binding reads as pending at once, and is reset to 0 by each pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentIntegralGoodsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots hold the root at index 0 and the twenty table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentIntegralGoodsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the table. For example, bindings[1] is the plain View passed as
        // topView, and bindings[20] becomes firstTextView.
        super(bindingComponent, root, 0
            , (Banner) bindings[4]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[16]
            , (CheckBox) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (ImageButton) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[19]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[1]
            , (NestedScrollView) bindings[2]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[3]
            , (ImageButton) bindings[12]
            , (LinearLayout) bindings[14]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that identified the root during mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on root so it can be looked up from that view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, which read and reset this
        // flag.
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
        // No variables are declared, so any id is reported as set without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
