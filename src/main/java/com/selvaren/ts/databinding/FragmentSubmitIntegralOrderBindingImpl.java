/*
 * Finds the layout's views once and hands them to the parent constructor. mapBindings walks the
 * tree under root and puts each view whose id is a key in sViewsWithIds into that key's array
 * slot. The private constructor then passes the slots on by index. mDirtyFlags is the only state,
 * and a rebind just clears it without writing to any view.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSubmitIntegralOrderBindingImpl extends FragmentSubmitIntegralOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the tagged root, so twenty entries plus that slot give the array size 21
        // used below.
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
        sViewsWithIds.put(2131296740, 14);
        sViewsWithIds.put(2131296925, 15);
        sViewsWithIds.put(2131296782, 16);
        sViewsWithIds.put(2131296924, 17);
        // This key comes from a library's R.id.add rather than a number. If no view in the tree
        // carries that id, slot 18 stays null.
        sViewsWithIds.put(me.zhanghai.android.materialprogressbar.R.id.add, 18);
        sViewsWithIds.put(2131297283, 19);
        sViewsWithIds.put(2131297205, 20);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSubmitIntegralOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to exist before the super call, so it is built here and passed through
        // this(...).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentSubmitIntegralOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to parameters by position, for example bindings[18] to add and bindings[14] to
        // integralText. A slot holding a view of another type makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[18]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (NestedScrollView) bindings[1]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            );
        // Slot 0 is the root LinearLayout and its mapping tag is cleared. setRootTag then stores
        // this binding on root, so a later bind on that view finds it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A value of 1 marks a pending rebind, and requestRebind schedules executeBindings
            // through the base class.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock as the writes, so the result is either the old
            // or the cleared value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, because executeBindings reads no
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag under the lock; no view is written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. This initializer runs right after the super call, and
     * invalidateAll then lowers the value to 1, so hasPendingBindings stays true until the first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
