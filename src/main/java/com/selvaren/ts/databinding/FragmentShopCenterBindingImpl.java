/*
 * Concrete binding for the shop center layout. It locates 27 tagged views plus the root
 * LinearLayout and passes them to the superclass as typed fields. It also keeps one dirty-flag
 * word that tracks pending binding work. A view model can be given through setVariable or
 * setViewmodel, but executeBindings writes nothing to any view, so a binding pass only clears the
 * flags. invalidateAll sets the variable-independent flag and asks for a rebind, and
 * hasPendingBindings reports whether any flag is still set.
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

public class FragmentShopCenterBindingImpl extends FragmentShopCenterBinding  {

    /**
     * The layout has no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 27 and mapBindings needs 28 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.classics_header, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.shop_shop_logo, 4);
        sViewsWithIds.put(R.id.shopName, 5);
        sViewsWithIds.put(R.id.shop_status, 6);
        sViewsWithIds.put(R.id.shop_status1, 7);
        sViewsWithIds.put(R.id.shop_sale, 8);
        sViewsWithIds.put(R.id.company_code, 9);
        sViewsWithIds.put(R.id.all, 10);
        sViewsWithIds.put(R.id.all1, 11);
        sViewsWithIds.put(R.id.approve_company, 12);
        sViewsWithIds.put(R.id.approve_company1, 13);
        sViewsWithIds.put(R.id.approve_info, 14);
        sViewsWithIds.put(R.id.approve_info1, 15);
        sViewsWithIds.put(R.id.refuse_personal, 16);
        sViewsWithIds.put(R.id.refuse_personal1, 17);
        sViewsWithIds.put(R.id.submi_personal, 18);
        sViewsWithIds.put(R.id.submi_personal1, 19);
        sViewsWithIds.put(R.id.submit_personal, 20);
        sViewsWithIds.put(R.id.submit_company, 21);
        sViewsWithIds.put(R.id.cancel_or_cancelled_b, 22);
        sViewsWithIds.put(R.id.submit_company1, 23);
        sViewsWithIds.put(R.id.text_v, 24);
        sViewsWithIds.put(R.id.text_v1, 25);
        sViewsWithIds.put(R.id.text_v2, 26);
        sViewsWithIds.put(R.id.text_v3, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentShopCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built before the private constructor runs because both the super call and
        // mboundView0 need it, and Java requires this(...) to come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentShopCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, slot 3 (scrollView) is passed first and slot 1 (refreshLayout) eleventh. The 0
        // means no observable fields are tracked, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.lihang.ShadowLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.lihang.ShadowLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.lihang.ShadowLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[2]
            , (com.lihang.ShadowLayout) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.lihang.ShadowLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.lihang.ShadowLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (com.lihang.ShadowLayout) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        // Slot 0 holds the root itself, so this cast requires the layout's root to be a
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read, now that the root has been located.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so looking up the binding for that view returns
        // this instance.
        setRootTag(root);
        // Called last, so the first binding pass sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which covers bindings that depend on no variable. The viewmodel
                // flag 0x1 is not set here.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that writers use, so a flag set from another thread is seen
        // here.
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
        // Only the viewmodel id is accepted. Any other id returns false, telling the caller that
        // this layout has no such variable.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.selvaren.ts.mvvm.fragment.homepage.ShopSettleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.selvaren.ts.mvvm.fragment.homepage.ShopSettleViewModel Viewmodel) {
        // Stores the model without setting a dirty flag or asking for a rebind, so this call alone
        // leads to no binding pass.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every flag at once, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
