/*
 * Builds the concrete binding by scanning the root view once, filling a 15-slot array and passing
 * each slot, cast to its widget type, to the abstract constructor. A dirty-flag long, read and
 * written under the instance lock, records whether a rebind is pending. invalidateAll sets the
 * flag and requests a rebind, and executeBindings clears it. A rebind writes no view property,
 * because there are no variables or observed fields.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMallListBindingImpl extends FragmentMallListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id to binding index
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each put maps a view id to its slot in the bindings array. Slot 0 is kept for the root, so
    // slots start at 1, and the largest, 14, fits the array size of 15 given to mapBindings.
    sViewsWithIds.put(2131296448, 1);
    sViewsWithIds.put(2131297100, 2);
    sViewsWithIds.put(2131297105, 3);
    sViewsWithIds.put(2131297111, 4);
    sViewsWithIds.put(2131296717, 5);
    sViewsWithIds.put(2131296718, 6);
    sViewsWithIds.put(2131296720, 7);
    sViewsWithIds.put(2131296719, 8);
    sViewsWithIds.put(2131297053, 9);
    sViewsWithIds.put(2131296708, 10);
    sViewsWithIds.put(2131296453, 11);
    sViewsWithIds.put(2131296989, 12);
    sViewsWithIds.put(2131296915, 13);
    sViewsWithIds.put(2131296654, 14);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public FragmentMallListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the hierarchy and stores each view whose id is in sViewsWithIds at its
    // mapped index. No included layouts are declared, which is why sIncludes is null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentMallListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot indices here must match the puts above. For example, the view mapped to slot 11 is
    // cast to Banner and becomes banner, and slot 1 goes to the ImageView parameter. If a slot
    // holds a view of another type, construction fails with a ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.youth.banner.Banner) bindings[11]
        , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[14]
        , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[10]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        );
    // Slot 0 is the root view itself; it is kept here because the base class has no field for it.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty at once, so the first pending-bindings pass has a flag to clear.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the flag rather than ORing into it; with a single bit, that bit is the whole
        // state.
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
    // Returns true for every id and stores nothing, because no variable exists to match.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered; the local field count passed up
    // is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags under the lock, after which hasPendingBindings reports false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
