/*
 * Connects the group-buying list fragment layout to its abstract binding. A static table gives six
 * id-carrying views slots 1 through 6, and mapBindings fills an array of 7 slots from the inflated
 * tree. The constructor passes those slots to the superclass in its parameter order and keeps the
 * root RelativeLayout from slot 0. The dirty flag only records whether a pass requested by
 * invalidateAll is still pending, because the layout has no variables or observed fields.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.zhanghai.android.materialprogressbar.R;

public class FragmentGroupBuyingListBindingImpl extends FragmentGroupBuyingListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297053, 1);
        sViewsWithIds.put(2131296708, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(2131296989, 4);
        sViewsWithIds.put(2131296448, 5);
        sViewsWithIds.put(2131296654, 6);
    }
    /**
     * The root RelativeLayout from slot 0, kept so its marker tag can be cleared.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts at -1, so a pass counts as pending from the start. It is 0 after a pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentGroupBuyingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover the root at 0 plus the six table entries at 1 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentGroupBuyingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table. For example, the id keyed to 1 becomes the SmartRefreshLayout, 2
        // the ClassicsHeader and 6 the ClassicsFooter.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ClassicsFooter) bindings[6]
            , (ClassicsHeader) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that marked the root for mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on root for later lookup from that view.
        setRootTag(root);
        // Schedules the first binding pass.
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
        // No variables are declared, so every id is treated as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only resets the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
