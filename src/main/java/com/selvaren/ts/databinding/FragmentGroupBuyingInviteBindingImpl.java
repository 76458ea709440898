/*
 * Connects the invite fragment layout to the abstract binding's fields. A static table assigns 16
 * views to slots 1 through 16, and mapBindings fills an array of 17 slots from the inflated tree.
 * The constructor then hands the slots to the superclass in its parameter order. The
 * NestedScrollView in slot 0 is itself the layout root, so no separate root field is kept. With no
 * variables or observed fields, the dirty flag only shows whether a pass requested by
 * invalidateAll has yet to run.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.selvaren.ts.widget.imageview.CircleBorderImageView;

public class FragmentGroupBuyingInviteBindingImpl extends FragmentGroupBuyingInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297073, 1);
        sViewsWithIds.put(me.zhanghai.android.materialprogressbar.R.id.image, 2);
        sViewsWithIds.put(2131296893, 3);
        sViewsWithIds.put(2131297168, 4);
        sViewsWithIds.put(2131296984, 5);
        sViewsWithIds.put(2131296927, 6);
        sViewsWithIds.put(2131297234, 7);
        sViewsWithIds.put(2131297236, 8);
        sViewsWithIds.put(2131297235, 9);
        sViewsWithIds.put(2131297233, 10);
        sViewsWithIds.put(2131296596, 11);
        sViewsWithIds.put(2131296597, 12);
        sViewsWithIds.put(2131296755, 13);
        sViewsWithIds.put(2131296756, 14);
        sViewsWithIds.put(2131297076, 15);
        sViewsWithIds.put(2131296670, 16);
    }
    /**
     * Starts with all bits set, so a pass counts as pending from construction. It is reset to 0
     * after each pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentGroupBuyingInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot, 16, so every index used below fits in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentGroupBuyingInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the scrollView parameter because the root view is the scroll view. The
        // remaining slots follow the table; for example, the id keyed to 10 becomes
        // firstAvatarView.
        super(bindingComponent, root, 0
            , (ShadowLayout) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[16]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[13]
            , (ShadowLayout) bindings[14]
            , (TextView) bindings[3]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (CircleBorderImageView) bindings[10]
            , (CircleBorderImageView) bindings[7]
            , (CircleBorderImageView) bindings[9]
            , (CircleBorderImageView) bindings[8]
            );
        // Because the scroll view is the root, its marker tag is cleared through the field the
        // superclass has just assigned.
        this.scrollView.setTag(null);
        // Attaches this binding to root so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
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
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so every id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass has nothing to bind and only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
