/*
 * Unchecks the previously checked RadioButton whenever another RadioButton child becomes checked,
 * so radio options can be laid out in a grid. A hierarchy listener installed in init gives each
 * added RadioButton an id and attaches the shared CheckedChangeHandler. Both that handler and
 * addView uncheck the button whose id is in mCheckedId, then record the new id. mInternalChange is
 * set while the group unchecks a button itself, so the handler ignores the callback that
 * unchecking fires.
 */
package com.selvaren.ts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.RadioButton;

public class MultiLineRadioGroup extends GridLayout {
    public interface CheckedChangeListener {}

    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener;
    private MultiLineRadioGroup.ChildHierarchyListener mChildChangeListener;
    /**
     * True only while the group itself is unchecking the previous button; CheckedChangeHandler
     * returns early while it is set, so that unchecking does not overwrite mCheckedId.
     */
    boolean mInternalChange = false;
    /**
     * Id of the button last recorded as checked, or -1 when none has been recorded;
     * onChildViewRemoved leaves it unchanged.
     */
    int mCheckedId = -1;

    public MultiLineRadioGroup(Context context) {
        super(context);
        init();
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this, so the internal listener is installed before any child is
     * added. It goes through super because this class's own setOnHierarchyChangeListener only
     * stores a delegate.
     */
    private void init() {
        mCheckedChangeListener = new CheckedChangeHandler();
        mChildChangeListener = new ChildHierarchyListener();
        super.setOnHierarchyChangeListener(mChildChangeListener);
    }

    public void setOnCheckedChangeListener(MultiLineRadioGroup.CheckedChangeListener listener) {
        // 空实现，不保存监听器。
    }

    /**
     * Looks the id up in this group's hierarchy and changes the view only if it is a RadioButton;
     * an id that is not found is ignored.
     */
    private void setButtonChecked(int buttonId, Boolean setChecked) {
        View button = findViewById(buttonId);
        if (button != null && button instanceof RadioButton) {
            ((RadioButton) button).setChecked(setChecked);
        }
    }

    private void setCheckedId(int checkedId) {
        this.mCheckedId = checkedId;

    }

    /**
     * A RadioButton that is already checked when added becomes the group's checked button: the
     * earlier one is unchecked under mInternalChange, and the new id is recorded before
     * super.addView runs. Unchecked buttons and other views pass straight through.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof RadioButton && ((RadioButton) child).isChecked()) {
            mInternalChange = true;
            if (mCheckedId != -1) {
                setButtonChecked(mCheckedId, false);
            }
            mInternalChange = false;
            setCheckedId(child.getId());
        }
        super.addView(child, index, params);
    }

    /**
     * Passing null clears only the delegate; the internal listener stays installed.
     */
    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // 拦截设置，保证内部监听器始终被调用。
        mChildChangeListener.mDelegate = listener;
    }


    /**
     * Runs the group's own bookkeeping first, then forwards the same callback to mDelegate when
     * one is set.
     */
    private class ChildHierarchyListener implements OnHierarchyChangeListener {
        private OnHierarchyChangeListener mDelegate;

        @Override
        public void onChildViewAdded(View parent, View child) {
            if (parent instanceof MultiLineRadioGroup && child instanceof RadioButton) {
                // Views added without an id get a generated one, because the group records the
                // checked button by id and finds it again with findViewById.
                if (child.getId() == View.NO_ID) {
                    child.setId(View.generateViewId());
                }
                ((RadioButton) child).setOnCheckedChangeListener(mCheckedChangeListener);
            }

            if (mDelegate != null) {
                mDelegate.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Detaching the handler stops a removed button from changing mCheckedId or unchecking
            // buttons still in the group.
            if (parent instanceof MultiLineRadioGroup && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }

            if (mDelegate != null) {
                mDelegate.onChildViewRemoved(parent, child);
            }
        }
    }

    /**
     * One instance is shared by every RadioButton child; isChecked is not read, so any state
     * change it receives records the sender's id.
     */
    private class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Returns on the callback fired by setButtonChecked's own unchecking; without this
            // guard the old button's id would be recorded.
            if (mInternalChange) {
                return;
            }
            mInternalChange = true;
            if (mCheckedId != -1) {
                setButtonChecked(mCheckedId, false);
            }
            mInternalChange = false;

            // Example: with button 7 recorded and button 9 clicked, button 7 is unchecked, its
            // callback returns at the guard, and mCheckedId becomes 9.
            setCheckedId(buttonView.getId());
        }
    }


}
