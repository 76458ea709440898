/*
 * Binds the address layout. mapBindings fills a four-slot array: the LinearLayout root at slot 0,
 * then the list, the empty text and the add button at slots 1 to 3. The private constructor hands
 * these to the superclass in its parameter order. setVariable routes id 5 to setViewmodel, which
 * only stores the model. mDirtyFlags is guarded by synchronized(this): invalidateAll sets it and
 * executeBindings clears it without touching the views.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentReceviceAddressBindingImpl extends FragmentReceviceAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot numbers must stay below the array size of 4 given to mapBindings.
        viewIdMap.put(2131296418, 1);
        viewIdMap.put(2131297271, 2);
        viewIdMap.put(2131296416, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentReceviceAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private FragmentReceviceAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the button, the list and the text in that order, so slots 3, 1
        // and 2 are passed.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending until executeBindings resets it
                // to 0.
                mDirtyFlags = 0x2L;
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
        // Ids other than 5 return false, telling the caller that the variable is not part of this
        // layout. A value of another type under id 5 fails the cast.
        boolean variableSet = true;
        if (5 == variableId) {
            setViewmodel((com.selvaren.ts.mvvm.fragment.personalpage.AddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.selvaren.ts.mvvm.fragment.personalpage.AddressViewModel Viewmodel) {
        // Storing sets no dirty bit and requests no rebind, so this call leaves the views as they
        // are.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are reset; no view receives a value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
