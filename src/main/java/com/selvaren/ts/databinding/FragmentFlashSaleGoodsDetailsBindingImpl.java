/*
 * Concrete binding for a layout whose root is a RelativeLayout. It maps 22 id-registered views
 * plus the root into an array, casts each slot to its widget type and hands them to the superclass
 * constructor. The dirty-flag methods follow a fixed cycle: the constructor's invalidateAll sets
 * mDirtyFlags and requests a rebind, and hasPendingBindings reports true while the flag is
 * nonzero. executeBindings then clears the flag without touching any view, since there are no
 * variables or observed fields.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFlashSaleGoodsDetailsBindingImpl extends FragmentFlashSaleGoodsDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slots 1 to 22 are used once
        // each, and slot 0 is kept for the root. For example, the view registered under slot 4 is
        // cast to Banner and becomes the first view argument below.
        sViewsWithIds.put(2131296798, 1);
        sViewsWithIds.put(2131296900, 2);
        sViewsWithIds.put(2131297073, 3);
        sViewsWithIds.put(2131296453, 4);
        sViewsWithIds.put(2131296648, 5);
        sViewsWithIds.put(2131296984, 6);
        sViewsWithIds.put(2131296935, 7);
        sViewsWithIds.put(2131296673, 8);
        sViewsWithIds.put(2131296550, 9);
        sViewsWithIds.put(2131296777, 10);
        sViewsWithIds.put(2131296778, 11);
        sViewsWithIds.put(2131296675, 12);
        sViewsWithIds.put(2131296736, 13);
        sViewsWithIds.put(2131297124, 14);
        sViewsWithIds.put(2131296475, 15);
        sViewsWithIds.put(2131297126, 16);
        sViewsWithIds.put(2131296490, 17);
        sViewsWithIds.put(2131296637, 18);
        sViewsWithIds.put(2131296638, 19);
        sViewsWithIds.put(2131296596, 20);
        sViewsWithIds.put(2131296986, 21);
        sViewsWithIds.put(2131296488, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentFlashSaleGoodsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length: one root slot plus the 22 mapped ids. Adding an id entry means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentFlashSaleGoodsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. That is why bindings[4]
        // comes first and bindings[1] is passed as a plain View.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The plain tag is cleared first. setRootTag then records this binding on the root view so
        // that DataBindingUtil.getBinding can find it later.
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
