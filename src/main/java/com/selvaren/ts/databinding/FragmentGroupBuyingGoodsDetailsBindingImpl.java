/*
 * Connects the group-buying goods details fragment layout to the typed view fields of its abstract
 * binding. A static table assigns each id-carrying view a slot in an array of 20. The constructor
 * fills that array from the inflated tree and passes the slots to the superclass in its parameter
 * order. The dirty-flag methods record whether a binding pass is pending. The layout has no
 * variables or observed fields, so a binding pass does nothing but clear the flag.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.youth.banner.Banner;
import com.selvaren.ts.widget.smoothScrollLayout.FragGroupBuyingGoodsDetailsSuccessUserSmoothScrollLayout;
import com.selvaren.ts.widget.statusview.StatusView;

public class FragmentGroupBuyingGoodsDetailsBindingImpl extends FragmentGroupBuyingGoodsDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array. Slots run from 1 to 19
     * because slot 0 is held for the root RelativeLayout, which mapBindings finds by its tag
     * rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297191, 1);
        sViewsWithIds.put(2131296900, 2);
        sViewsWithIds.put(2131297073, 3);
        sViewsWithIds.put(2131296453, 4);
        sViewsWithIds.put(2131296984, 5);
        sViewsWithIds.put(2131296928, 6);
        sViewsWithIds.put(2131297080, 7);
        sViewsWithIds.put(2131296893, 8);
        sViewsWithIds.put(2131296698, 9);
        sViewsWithIds.put(2131296670, 10);
        sViewsWithIds.put(2131296736, 11);
        sViewsWithIds.put(2131297124, 12);
        sViewsWithIds.put(2131296475, 13);
        sViewsWithIds.put(2131297126, 14);
        sViewsWithIds.put(2131296490, 15);
        sViewsWithIds.put(2131296637, 16);
        sViewsWithIds.put(2131296638, 17);
        sViewsWithIds.put(2131296596, 18);
        sViewsWithIds.put(2131296598, 19);
    }

    /**
     * The root container, kept so that its binding tag can be cleared once the views are mapped.
     */
    private final RelativeLayout rootLayout;
    /**
     * A nonzero value means a binding pass is pending. It starts at -1 (all bits set), so the
     * binding counts as pending even before the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentGroupBuyingGoodsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 20 slots, one past the highest index in the
        // table. For example, the view whose id is keyed to 4 lands in bindings[4] and becomes the
        // Banner below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentGroupBuyingGoodsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument must line up with the superclass constructor's parameter order. If a view
        // at one of these ids changes type in the layout, its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (Banner) bindings[4]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (ShadowLayout) bindings[18]
            , (ShadowLayout) bindings[19]
            , (LinearLayout) bindings[16]
            , (CheckBox) bindings[17]
            , (LinearLayout) bindings[10]
            , (FragGroupBuyingGoodsDetailsSuccessUserSmoothScrollLayout) bindings[9]
            , (ImageButton) bindings[11]
            , (TextView) bindings[8]
            , (ScrollView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[7]
            , (ImageButton) bindings[12]
            , (LinearLayout) bindings[14]
            , (StatusView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the marker tag that let mapBindings recognise the root, freeing the tag for
        // other uses.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written here and read and reset in other methods, so every access takes this
        // object's lock.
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
        // The layout declares no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only resets the flag, after which hasPendingBindings reports false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
