/*
 * Maps eleven slots of the splash layout, passes ten of them to the abstract constructor, and
 * keeps the root ConstraintLayout in its own field. The layout declares no variables, so binding
 * only clears the dirty flag that invalidateAll sets, and hasPendingBindings reports whether that
 * clearing is still due.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.youth.banner.R;
import com.selvaren.ts.widget.imageview.CircleBorderImageView;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ten ids fill slots 1 to 10; slot 0 is the root, whose tag the constructor clears.
        sViewsWithIds.put(2131296434, 1);
        sViewsWithIds.put(2131296433, 2);
        sViewsWithIds.put(2131296822, 3);
        sViewsWithIds.put(2131297273, 4);
        // Two entries take their ids from the R classes of imported libraries instead of a literal
        // number, so their slots follow whatever values those constants hold.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(me.zhanghai.android.materialprogressbar.R.id.content, 6);
        sViewsWithIds.put(2131297345, 7);
        sViewsWithIds.put(2131296988, 8);
        sViewsWithIds.put(2131296491, 9);
        sViewsWithIds.put(2131296420, 10);
    }
    private final ConstraintLayout mRootLayout;

    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the array length: the root plus the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (CircleBorderImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[8]
            , (ShadowLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable)  {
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
