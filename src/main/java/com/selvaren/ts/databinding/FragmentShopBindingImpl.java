/*
 * Binds the shop layout. mapBindings walks the view tree into a twenty-four-slot array with the
 * NestedScrollView root at slot 0 and twenty-three id-matched views after it. The private
 * constructor casts each slot and passes them in the superclass parameter order. setVariable sends
 * id 5 to setViewmodel, which only stores the model. mDirtyFlags is guarded by synchronized(this):
 * invalidateAll and the constructor set it, and executeBindings clears it without writing to any
 * view.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentShopBindingImpl extends FragmentShopBinding  {

    /**
     * With no included layouts, only views in this tree are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Twenty-three entries use slots 1 to 23. Slot 0 is the root, so mapBindings is given a
        // size of 24. Adding a view means adding an entry here, raising that size and inserting
        // the slot in the constructor call.
        viewIdMap.put(2131297247, 1);
        viewIdMap.put(2131296453, 2);
        viewIdMap.put(2131296973, 3);
        viewIdMap.put(2131297248, 4);
        viewIdMap.put(2131296788, 5);
        viewIdMap.put(2131297328, 6);
        viewIdMap.put(2131297052, 7);
        viewIdMap.put(2131296688, 8);
        viewIdMap.put(2131296594, 9);
        viewIdMap.put(2131296535, 10);
        viewIdMap.put(2131297140, 11);
        viewIdMap.put(2131296586, 12);
        viewIdMap.put(2131297139, 13);
        viewIdMap.put(2131296663, 14);
        viewIdMap.put(2131296975, 15);
        viewIdMap.put(2131297249, 16);
        viewIdMap.put(2131296685, 17);
        viewIdMap.put(2131296695, 18);
        viewIdMap.put(2131296462, 19);
        viewIdMap.put(2131296816, 20);
        viewIdMap.put(2131296485, 21);
        viewIdMap.put(2131296647, 22);
        viewIdMap.put(2131297138, 23);
    }
    // views
    @NonNull
    private final NestedScrollView rootLayout;

    public FragmentShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, viewIdMap));
    }
    private FragmentShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type in the layout, or building the binding throws
        // ClassCastException. The order follows the superclass: the banner comes from slot 2, the
        // phone text from slot 14 and the last list from slot 23.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (com.selvaren.ts.widget.MultiLineRadioGroup) bindings[17]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioButton) bindings[20]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.selvaren.ts.widget.MultiLineRadioGroup) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's mapping tag is cleared before setRootTag ties root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Setting the flag here leaves the binding pending until its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending; only executeBindings sets it
                // back to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that writes it, so the check sees the latest
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is known here. Other ids give false, and a non-ShopViewModel value under id 5
        // fails the cast.
        if (5 == variableId) {
            setViewmodel((com.selvaren.ts.mvvm.fragment.shoppage.ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.selvaren.ts.mvvm.fragment.shoppage.ShopViewModel Viewmodel) {
        // Only the reference is stored, with no dirty bit or rebind request, so the views are not
        // refreshed by this call.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
