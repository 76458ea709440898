/*
 * Builds the binding for the layout by mapping its views into a slot array once and passing the
 * slots to the parent constructor by index. The index table matches the integral binding's table
 * except at slot 14, whose key differs and whose view becomes realPriceText. The binding has no
 * variables. Its only state is mDirtyFlags, which invalidateAll sets and executeBindings clears.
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

public class FragmentSubmitOrderBindingImpl extends FragmentSubmitOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots 1 to 20. With slot 0 for the root, the
        // array needs 21 entries.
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
        // Slot 14 takes a different key than in the integral binding and feeds realPriceText.
        sViewsWithIds.put(2131296984, 14);
        sViewsWithIds.put(2131296925, 15);
        sViewsWithIds.put(2131296782, 16);
        sViewsWithIds.put(2131296924, 17);
        // This key comes from a library's R.id.add. If no view carries that id, slot 18 stays
        // null.
        sViewsWithIds.put(me.zhanghai.android.materialprogressbar.R.id.add, 18);
        sViewsWithIds.put(2131297283, 19);
        sViewsWithIds.put(2131297205, 20);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSubmitOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentSubmitOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters here. For example, bindings[15] is cast to LinearLayout for numLayout, and
        // a slot holding another type throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[18]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (NestedScrollView) bindings[1]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding as the root's tag lets DataBindingUtil find it again from the same
        // view.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted with nothing stored, because executeBindings reads no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag so that hasPendingBindings turns false. No view is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * invalidateAll replaces this all-ones start value with 1 before the constructor returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
