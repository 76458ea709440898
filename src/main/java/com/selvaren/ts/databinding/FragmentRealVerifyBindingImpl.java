/*
 * Builds the real-verify binding. mapBindings fills a 14-slot array: the root LinearLayout goes to
 * slot 0 and thirteen listed ids to slots 1 to 13. The private constructor casts these to the
 * superclass views. setVariable routes variable id 5 to setViewmodel, which only stores the model.
 * The dirty state uses bit 0x2, and executeBindings clears it without evaluating anything.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.R;
import com.selvaren.ts.mvvm.fragment.homepage.ShopSettleViewModel;

public class FragmentRealVerifyBindingImpl extends FragmentRealVerifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Thirteen ids fill slots 1 to 13, and slot 0 is the root, so the array size passed below
        // is 14.
        sViewsWithIds.put(2131297282, 1);
        sViewsWithIds.put(2131296448, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(2131297083, 4);
        sViewsWithIds.put(2131296279, 5);
        sViewsWithIds.put(2131296893, 6);
        sViewsWithIds.put(2131296895, 7);
        sViewsWithIds.put(2131296728, 8);
        sViewsWithIds.put(2131296729, 9);
        sViewsWithIds.put(2131296658, 10);
        sViewsWithIds.put(2131296659, 11);
        sViewsWithIds.put(2131296450, 12);
        sViewsWithIds.put(2131296451, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentRealVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The constructor reads up to bindings[13], so this size must stay at least 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentRealVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. toolbarImage comes from slot 2, firstEdit from
        // slot 6 and secondEdit from slot 8, so both lists must change together.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding uses bit 0x2 as its dirty flag. hasPendingBindings treats any
                // nonzero value as pending.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 5 is accepted. The variable is cast to ShopSettleViewModel, so an object of
        // another type throws ClassCastException, while null passes and clears the model.
        if (5 == variableId) {
            setViewmodel((ShopSettleViewModel) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ShopSettleViewModel Viewmodel) {
        // Only the reference is stored. mDirtyFlags is left unchanged, so hasPendingBindings does
        // not change.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field change is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
