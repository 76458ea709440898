/*
 * Builds the goods details binding. mapBindings fills a 19-slot array: the root goes to slot 0 and
 * the 18 ids in sViewsWithIds go to slots 1 to 18. The private constructor casts each slot to the
 * view type the superclass expects. The root itself is the NestedScrollView, so it is passed up as
 * scrollView rather than kept in its own field. One dirty bit tracks pending rebinds, and
 * executeBindings only clears it because nothing is bound from variables.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentPanicBuyingGoodsDetailsBindingImpl extends FragmentPanicBuyingGoodsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot from 1 to 18 with slot 0 reserved for the root, which is why 19
        // is passed as the array size below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297073, 1);
        sViewsWithIds.put(me.zhanghai.android.materialprogressbar.R.id.image, 2);
        sViewsWithIds.put(2131296893, 3);
        sViewsWithIds.put(2131297168, 4);
        sViewsWithIds.put(2131296992, 5);
        sViewsWithIds.put(2131297080, 6);
        sViewsWithIds.put(2131297208, 7);
        sViewsWithIds.put(2131296984, 8);
        sViewsWithIds.put(2131296927, 9);
        sViewsWithIds.put(2131297207, 10);
        sViewsWithIds.put(2131297234, 11);
        sViewsWithIds.put(2131297236, 12);
        sViewsWithIds.put(2131297235, 13);
        sViewsWithIds.put(2131296596, 14);
        sViewsWithIds.put(2131296755, 15);
        sViewsWithIds.put(2131296756, 16);
        sViewsWithIds.put(2131297076, 17);
        sViewsWithIds.put(2131297158, 18);
    }

    public FragmentPanicBuyingGoodsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 passed here must exceed the largest slot in sViewsWithIds, since the constructor
        // reads up to bindings[18].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPanicBuyingGoodsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // buyShadowLayout comes from slot 14 and image from slot 2, so changing either side alone
        // swaps views or fails a cast.
        super(bindingComponent, root, 0
            , (com.lihang.ShadowLayout) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (com.lihang.ShadowLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (com.selvaren.ts.widget.smoothScrollLayout.FragPanicBuyingGoodsDetailsSuccessUserSmoothScrollLayout) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.selvaren.ts.widget.imageview.CircleBorderImageView) bindings[11]
            , (com.selvaren.ts.widget.imageview.CircleBorderImageView) bindings[13]
            , (com.selvaren.ts.widget.imageview.CircleBorderImageView) bindings[12]
            );
        // scrollView is the root in slot 0. Its plain tag is cleared before setRootTag records
        // this binding on the same view.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Starting dirty means the first rebind still runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. Here 0x1 is the only flag used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every variableId is reported as accepted without storing
        // anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields (count 0), no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is the whole rebind, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
