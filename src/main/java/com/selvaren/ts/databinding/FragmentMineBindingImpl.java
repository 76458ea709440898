/*
 * Builds the concrete binding by mapping thirty-nine ids plus the root into a 40-slot array, then
 * passing slots 1 to 39, cast, to the base constructor. The root, a NestedScrollView in slot 0, is
 * kept in a private field. Variable id 5 goes to setViewmodel, which only stores the reference. A
 * dirty-flag long, read and written under the instance lock, marks a pending rebind, and
 * executeBindings only clears it.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.mvvm.activity.main.MainViewModel;

public class FragmentMineBindingImpl extends FragmentMineBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id to binding index
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids map to slots 1 through 39, and slot 0 is the root, hence the size of 40 given to
    // mapBindings. The id for slot 2 comes from an R.id constant in another package instead of a
    // literal, so it resolves to whatever that constant holds.
    sViewsWithIds.put(2131296840, 1);
    sViewsWithIds.put(me.zhanghai.android.materialprogressbar.R.id.image, 2);
    sViewsWithIds.put(2131296912, 3);
    sViewsWithIds.put(2131296965, 4);
    sViewsWithIds.put(2131296428, 5);
    sViewsWithIds.put(2131296538, 6);
    sViewsWithIds.put(2131296271, 7);
    sViewsWithIds.put(2131296272, 8);
    sViewsWithIds.put(2131296269, 9);
    sViewsWithIds.put(2131296270, 10);
    sViewsWithIds.put(2131296267, 11);
    sViewsWithIds.put(2131296268, 12);
    // The item rows use five consecutive slots each: a row's container sits at slot 13 plus 5
    // times its row index, and its four child views take the next four slots. For example, the
    // first row is 13 to 17 and the fifth is 33 to 37.
    sViewsWithIds.put(2131296880, 13);
    sViewsWithIds.put(2131297381, 14);
    sViewsWithIds.put(2131297382, 15);
    sViewsWithIds.put(2131297380, 16);
    sViewsWithIds.put(2131297383, 17);
    sViewsWithIds.put(2131296886, 18);
    sViewsWithIds.put(2131297377, 19);
    sViewsWithIds.put(2131297378, 20);
    sViewsWithIds.put(2131297376, 21);
    sViewsWithIds.put(2131297379, 22);
    sViewsWithIds.put(2131296888, 23);
    sViewsWithIds.put(2131296890, 24);
    sViewsWithIds.put(2131296892, 25);
    sViewsWithIds.put(2131296889, 26);
    sViewsWithIds.put(2131296891, 27);
    sViewsWithIds.put(2131296881, 28);
    sViewsWithIds.put(2131296883, 29);
    sViewsWithIds.put(2131296885, 30);
    sViewsWithIds.put(2131296882, 31);
    sViewsWithIds.put(2131296884, 32);
    sViewsWithIds.put(2131296875, 33);
    sViewsWithIds.put(2131296877, 34);
    sViewsWithIds.put(2131296879, 35);
    sViewsWithIds.put(2131296876, 36);
    sViewsWithIds.put(2131296878, 37);
    sViewsWithIds.put(2131297050, 38);
    sViewsWithIds.put(2131296836, 39);
  }
  // views
  @NonNull
  private final NestedScrollView rootScrollView;

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings places each view whose id is in sViewsWithIds at its slot; no included layouts
    // exist, so sIncludes is null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }
  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order, not the slot order. For example, the fifth row's
    // container, slot 33, is passed first among that row's views, followed by slot 36 as its sub
    // text, then 34, 37 and 35. Header views come from slots 1 to 12, the order list from slot 38
    // and the footer image from slot 39.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.selvaren.ts.widget.imageview.CircleBorderImageView) bindings[2]
        , (android.widget.ImageView) bindings[39]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
        , (android.widget.TextView) bindings[36]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.ImageView) bindings[37]
        , (android.widget.TextView) bindings[35]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        , (android.widget.TextView) bindings[31]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.TextView) bindings[30]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (android.widget.TextView) bindings[26]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[38]
        , (android.widget.TextView) bindings[21]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[17]
        );
    // Slot 0 is the root; no base field holds it, so it is kept here.
    this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    setRootTag(root);
    // Sets the flags right away so the first pending-bindings pass has work to clear.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2 alone, and any nonzero value counts as pending.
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
    // Only variable id 5 is accepted. The value is cast, so a non-null object of another type
    // throws ClassCastException, and null clears the view model.
    if (5 == variableId) {
      setViewmodel((MainViewModel) variable);
    }
    else {
      // Any other id is rejected by returning false.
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
    // No observable fields are registered, since the local field count passed up is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flags under the lock; no view is updated.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
