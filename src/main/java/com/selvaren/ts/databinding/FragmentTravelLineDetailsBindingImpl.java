/*
 * Connects the inflated travel-line details layout to its binding. A static table maps each tagged
 * view id to a slot, so mapBindings can collect nineteen views plus the root into a twenty-slot
 * array. The private constructor then casts those views and hands them to the parent binding. The
 * layout binds no variables, so the rebind cycle only marks a dirty flag in invalidateAll and
 * clears it in executeBindings, and hasPendingBindings reports that flag.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.zhanghai.android.materialprogressbar.R;

public class FragmentTravelLineDetailsBindingImpl extends FragmentTravelLineDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots run 1 to 19 with no gaps and slot 0 is kept for the root, so the size 20 passed to
     * mapBindings must stay one above the highest slot; adding an id here means raising that size.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296900, 1);
        sViewsWithIds.put(2131297073, 2);
        sViewsWithIds.put(2131296453, 3);
        sViewsWithIds.put(2131297263, 4);
        sViewsWithIds.put(2131297212, 5);
        sViewsWithIds.put(2131296925, 6);
        sViewsWithIds.put(2131296782, 7);
        sViewsWithIds.put(R.id.add, 8);
        sViewsWithIds.put(2131296736, 9);
        sViewsWithIds.put(2131297124, 10);
        sViewsWithIds.put(2131296971, 11);
        sViewsWithIds.put(2131296475, 12);
        sViewsWithIds.put(2131297126, 13);
        sViewsWithIds.put(2131296490, 14);
        sViewsWithIds.put(2131296637, 15);
        sViewsWithIds.put(2131296638, 16);
        sViewsWithIds.put(2131296596, 17);
        sViewsWithIds.put(2131296986, 18);
        sViewsWithIds.put(2131296488, 19);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public FragmentTravelLineDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the whole array before the private constructor casts anything; for
        // example, the view keyed to slot 3 comes back as bindings[3] and is passed on as the
        // Banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentTravelLineDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange never
        // reacting. The casts below follow the parent constructor's parameter order, not slot
        // order, so they must be reordered together with that signature.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer set every bit once super returned; this replaces that with 0x1L
        // before the first scheduled pass.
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
    public boolean setVariable(int variableId, Object variable) {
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
