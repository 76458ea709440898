/*
 * Constructs the concrete binding by mapping nine ids plus the root into a 10-slot array and
 * passing the slots, cast, to the base constructor. A dirty-flag long, read and written under the
 * instance lock, signals a pending rebind. invalidateAll sets that flag and executeBindings clears
 * it. No view property is written, since there are no variables.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMessageCenterBindingImpl extends FragmentMessageCenterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id to binding index
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 9 hold the mapped views and slot 0 holds the root, which gives the size of 10
    // passed to mapBindings.
    sViewsWithIds.put(2131296708, 1);
    sViewsWithIds.put(2131297073, 2);
    sViewsWithIds.put(2131296803, 3);
    sViewsWithIds.put(2131296810, 4);
    sViewsWithIds.put(2131296807, 5);
    sViewsWithIds.put(2131296552, 6);
    sViewsWithIds.put(2131296556, 7);
    sViewsWithIds.put(2131296554, 8);
    sViewsWithIds.put(2131296654, 9);
  }

  public FragmentMessageCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the slots by view id; with no included layouts, sIncludes is null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentMessageCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, is the SmartRefreshLayout. For example, slot 1 is passed as the
    // ClassicsHeader and slot 9 as the ClassicsFooter, while slot 6 becomes topLayout and slot 2
    // becomes bottomLayout.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[9]
        , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[2]
        );
    // The root is reached through refreshLayout because slot 0 was stored in that field.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit; hasPendingBindings only checks for nonzero.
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
    boolean variableSet = true;
      // Reports success for every id and stores nothing.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false; the local field count passed up is 0, so nothing is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags, so the pending state ends without any view update.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
