/*
 * Concrete binding for the shop settle layout. It locates 16 tagged views plus the root
 * LinearLayout, passes them to the superclass fields, and wires the submit button to the view
 * model. The constructor builds a click listener once, with this binding as its callback. The
 * first binding pass, scheduled by invalidateAll, attaches that listener to submitButton. On a
 * click, _internalCallbackOnClick reads the view model held at that moment and calls showLoading
 * only if one is set, so the model can be set or replaced after binding without a rebind.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.BR;
import com.selvaren.ts.R;

public class FragmentShopSettleBindingImpl extends FragmentShopSettleBinding implements com.selvaren.ts.click.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives view ids slots 1 to 16. Slot 0 is the root, so mapBindings is asked for 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.input_seven, 3);
        sViewsWithIds.put(R.id.category_spinner, 4);
        sViewsWithIds.put(R.id.input_three, 5);
        sViewsWithIds.put(R.id.input_two, 6);
        sViewsWithIds.put(R.id.input_one, 7);
        sViewsWithIds.put(R.id.input_five, 8);
        sViewsWithIds.put(R.id.input_four, 9);
        sViewsWithIds.put(R.id.search_button, 10);
        sViewsWithIds.put(R.id.mapView, 11);
        sViewsWithIds.put(R.id.input_six, 12);
        sViewsWithIds.put(R.id.photo_layout_two, 13);
        sViewsWithIds.put(R.id.photo_layout_one, 14);
        sViewsWithIds.put(R.id.photo_layout_three, 15);
        sViewsWithIds.put(R.id.submit_button, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentShopSettleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built before the private constructor runs, because both the super call and
        // mboundView0 need it and this(...) must come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentShopSettleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not slot numbers: slot 4 (category_spinner)
        // goes first and slot 16 (submit_button) goes last. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (com.amap.api.maps2d.MapView) bindings[11]
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[14]
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[15]
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[16]
            );
        // Slot 0 is the root, so the cast requires the layout root to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a lookup from that view returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.selvaren.ts.click.PositionClickListener(this, 1);
        // Sets flag 0x2, so the pass it schedules attaches mCallback1 to submitButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which covers the variable-independent work; here that means
                // setting the submit button's click listener.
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
        boolean variableSet = true;
        // Only BR.viewmodel is accepted. A non-null object that is not a ShopSettleViewModel makes
        // the cast throw ClassCastException, while null passes through.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.selvaren.ts.mvvm.fragment.homepage.ShopSettleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.selvaren.ts.mvvm.fragment.homepage.ShopSettleViewModel Viewmodel) {
        // No dirty flag is set and no rebind is requested. The click handler reads mViewmodel at
        // the moment it fires, so the new value still takes effect on the next click.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the lock, so flags set while the
            // pass runs are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.submitButton.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // submit_button: @{() -> viewmodel.showLoading()}; the fragment's loading observer then runs submit()
        // viewmodel
        com.selvaren.ts.mvvm.fragment.homepage.ShopSettleViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        // Tests the local copy taken above, so the model that is checked is the same one that is
        // called. With no model set, the click does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            // sourceId is not read, because mCallback1 is the only listener this binding creates.
            viewmodel.showLoading();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
