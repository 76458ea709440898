/*
 * Binds the main layout by mapping ten view slots and then keeping one rule: the tab group is
 * shown only while the view model reports progress as visible. setViewmodel stores the model, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock, reads the model once, and updates the tab group's visibility
 * when either bit is set. A null model counts as progress not visible, which hides the tab group.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.R;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.widget.statusview.StatusView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are not listed; the constructor reads them as the outer container and the
        // tab group, the two views whose tags it clears.
        sViewsWithIds.put(2131297282, 2);
        sViewsWithIds.put(2131296448, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(2131297191, 5);
        sViewsWithIds.put(2131296815, 6);
        sViewsWithIds.put(2131296503, 7);
        sViewsWithIds.put(2131296830, 8);
        sViewsWithIds.put(2131296839, 9);
    }
    private final LinearLayout mContainer;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: eight come from the id map and two are the tag-cleared views at slots 0 and
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RadioGroup) bindings[1]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (StatusView) bindings[5]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[2]
            );
        this.tabGroup.setTag(null);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for "rebind everything" and is distinct from the model-changed
                // bit 0x1, though both lead into the same update.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the id this binding uses for the viewmodel variable, the same id setViewmodel
        // passes to notifyPropertyChanged; any other id returns false.
        if (5 == variableId) {
            setViewmodel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(MainViewModel Viewmodel) {
        // The field is written outside the lock and the flag inside it; executeBindings copies the
        // field only after it has taken the flags.
        this.viewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's properties hear about variable 5 before the rebind is
        // scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewmodelProgressVisibleViewVISIBLEViewGONE = 0;
        boolean viewmodelProgressVisible = false;

        synchronized(this) {
            // Copying the flags and zeroing them in one locked step means a setViewmodel call that
            // lands during binding sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewmodel = this.viewmodel;
        // 0x3 covers both the model bit and the invalidate bit, so either cause recomputes
        // visibility.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.progressVisible
                    viewmodelProgressVisible = viewmodel.isProgressVisible();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelProgressVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read viewmodel.progressVisible ? View.VISIBLE : View.GONE
                viewmodelProgressVisibleViewVISIBLEViewGONE = ((viewmodelProgressVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // With neither bit set, the tab group keeps its current visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tabGroup.setVisibility(viewmodelProgressVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
