/*
 * Creates the concrete binding by mapping six ids plus the root into a 7-slot array and passing
 * the slots, cast, to the base constructor. It routes variable id 5 to setViewmodel, which only
 * stores the reference. A dirty-flag long, read and written under the instance lock, marks a
 * pending rebind. The rebind itself only clears that flag.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.mvvm.activity.main.MainViewModel;

public class FragmentMemberInfoBindingImpl extends FragmentMemberInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id to binding index
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps each view id to a slot from 1 to 6. Slot 0 is the root, so the array size given to
    // mapBindings is 7.
    sViewsWithIds.put(2131297347, 1);
    sViewsWithIds.put(2131297348, 2);
    sViewsWithIds.put(2131297346, 3);
    sViewsWithIds.put(2131297124, 4);
    sViewsWithIds.put(2131296887, 5);
    sViewsWithIds.put(2131297050, 6);
  }

  public FragmentMemberInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings stores each matched view at its slot; no included layouts exist, so sIncludes is
    // null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root in slot 0 is the SmartRefreshLayout, passed as refreshLayout. For example, slot 5
    // becomes layout and slot 4 becomes rootLayout, even though rootLayout is not the hierarchy's
    // root.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The root is reached through refreshLayout because slot 0 was stored in that field.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2 alone; hasPendingBindings treats any nonzero value as pending.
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
    // Only variable id 5 is accepted. Its value is cast, so a non-null object of another type
    // throws ClassCastException, while null clears the view model; any other id returns false.
    if (5 == variableId) {
      setViewmodel((MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable MainViewModel Viewmodel) {
    // Only stores the reference; no dirty bit is set and no rebind is requested.
    this.viewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flags under the lock without touching any view.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
