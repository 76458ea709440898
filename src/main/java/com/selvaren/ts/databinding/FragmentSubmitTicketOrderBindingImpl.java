/*
 * Maps the layout's views into a 15-slot array with one mapBindings walk and passes them by slot
 * to the parent constructor. Two keys, for slots 3 and 12, come from library R classes instead of
 * numbers. mDirtyFlags is the only state: invalidateAll sets it, and executeBindings clears it
 * without touching views.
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

import com.youth.banner.R;

public class FragmentSubmitTicketOrderBindingImpl extends FragmentSubmitTicketOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fourteen keyed slots plus the root slot 0 give the array length 15 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296900, 1);
        sViewsWithIds.put(2131297265, 2);
        // R here is the imported com.youth.banner.R, not the app's own R class, so the key is that
        // library's id for time.
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(2131297136, 4);
        sViewsWithIds.put(2131296674, 5);
        sViewsWithIds.put(2131296671, 6);
        sViewsWithIds.put(2131296669, 7);
        sViewsWithIds.put(2131296984, 8);
        sViewsWithIds.put(2131296925, 9);
        sViewsWithIds.put(2131296782, 10);
        sViewsWithIds.put(2131296924, 11);
        // This key is fully qualified. Without a view with that id in the tree, slot 12 stays
        // null.
        sViewsWithIds.put(me.zhanghai.android.materialprogressbar.R.id.add, 12);
        sViewsWithIds.put(2131297283, 13);
        sViewsWithIds.put(2131297205, 14);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSubmitTicketOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSubmitTicketOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional order applies: bindings[3] becomes time and bindings[2] becomes the
        // ticketLayout LinearLayout. A cast throws if a slot holds another view type.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[10]
            , (NestedScrollView) bindings[1]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[13]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared before setRootTag stores this
        // binding on root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks one pending rebind, then asks the base class to schedule it.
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
        // Accepts any variableId without storing it.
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
            // Only resets the flag; no views are written.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but invalidateAll sets it to 1 before the constructor returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
