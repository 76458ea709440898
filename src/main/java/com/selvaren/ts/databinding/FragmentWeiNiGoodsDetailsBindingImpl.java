/*
 * Backs the goods-details views. mapBindings walks the root with a 27-entry id table and fills a
 * 28-slot array. The private constructor casts those slots into the parent's positional parameters
 * and keeps slot 0, a RelativeLayout, as the root. There are no variables, so the dirty flag only
 * marks whether a rebind is pending: construction sets it and executeBindings clears it.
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
import com.selvaren.ts.widget.statusview.StatusView;

public class FragmentWeiNiGoodsDetailsBindingImpl extends FragmentWeiNiGoodsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Begins with all bits set, so hasPendingBindings is true before the first executeBindings.
     * Later access is always under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        // view ids with their binding indexes
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 27 are each used once, plus slot 0 for the root, which gives the count of 28
        // at mapBindings. This table, that count and the casts in the constructor must stay in
        // step.
        sViewsWithIds.put(2131297191, 1);
        sViewsWithIds.put(2131296900, 2);
        sViewsWithIds.put(2131297073, 3);
        sViewsWithIds.put(2131296453, 4);
        sViewsWithIds.put(2131296573, 5);
        sViewsWithIds.put(2131296571, 6);
        sViewsWithIds.put(2131296677, 7);
        sViewsWithIds.put(2131296675, 8);
        sViewsWithIds.put(2131296984, 9);
        sViewsWithIds.put(2131296577, 10);
        sViewsWithIds.put(2131296668, 11);
        sViewsWithIds.put(2131296583, 12);
        sViewsWithIds.put(2131296480, 13);
        sViewsWithIds.put(2131296551, 14);
        sViewsWithIds.put(2131296676, 15);
        sViewsWithIds.put(2131296680, 16);
        sViewsWithIds.put(2131296540, 17);
        sViewsWithIds.put(2131296736, 18);
        sViewsWithIds.put(2131297124, 19);
        sViewsWithIds.put(2131296475, 20);
        sViewsWithIds.put(2131297126, 21);
        sViewsWithIds.put(2131296490, 22);
        sViewsWithIds.put(2131296637, 23);
        sViewsWithIds.put(2131296638, 24);
        sViewsWithIds.put(2131296596, 25);
        sViewsWithIds.put(2131296986, 26);
        sViewsWithIds.put(2131296488, 27);
    }


    /**
     * Each cast must match the widget actually found at its slot. For example, slot 4 is cast to
     * Banner, slot 2 to NestedScrollView and slot 1 to StatusView; a layout change that alters one
     * of these throws ClassCastException here.
     */
    private FragmentWeiNiGoodsDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (Banner) bindings[4]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[13]
            , (TextView) bindings[27]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[23]
            , (CheckBox) bindings[24]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[16]
            , (ImageButton) bindings[18]
            , (NestedScrollView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[26]
            , (LinearLayout) bindings[3]
            , (ImageButton) bindings[19]
            , (LinearLayout) bindings[21]
            , (StatusView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag on the root after mapping; setRootTag then records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes after every field is assigned, since requesting a rebind leads to executeBindings
        // on this object.
        invalidateAll();
    }

    public FragmentWeiNiGoodsDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 28 must be larger than the highest slot in the table, 27, or mapBindings
        // has no room for that view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings only clears the pending flag.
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
        // The parent receives 0 as its local field count, so no observable field exists whose
        // change could be reported.
        return false;
    }

}
