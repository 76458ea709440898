/*
 * Binds the login form to a LoginViewModel in both directions. executeBindings reads four LiveData
 * values: the input code, the phone, the login type and the clickable flag. It registers them so
 * that their changes reach onFieldChange, then writes them into the edit texts, button,
 * visibilities and hint. The two InverseBindingListener fields push typed text back into the phone
 * and input-code LiveData. mDirtyFlags is the shared state: each source sets its own bit, and
 * executeBindings takes and clears the bits under the lock, then updates only the views whose mask
 * matches.
 */
package com.selvaren.ts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.selvaren.ts.click.PositionClickListener;
import com.selvaren.ts.mvvm.fragment.loginpage.LoginViewModel;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that need only an ID lookup. Slots 0 to 8 are the tagged views whose tags
     * the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297373, 9);
        sViewsWithIds.put(2131296421, 10);
        sViewsWithIds.put(2131297345, 11);
        sViewsWithIds.put(2131296988, 12);
    }

    /**
     * The bits mean 0x1 input code, 0x2 phone, 0x4 login type, 0x8 clickable flag, 0x10 view model
     * and 0x20 full invalidate. Starting at -1 leaves everything marked as pending.
     */
    private long mDirtyFlags = -1;
    
    // views

    private final LinearLayout rootLayout;
    private final View firstDivider;
    private final View secondDivider;
    // variables
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    /**
     * Runs on text changes in userCodeEdit once executeBindings has installed it. Without a view
     * model, or if getPhone returns null, the edit is dropped.
     */
    private InverseBindingListener userCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewmodel.userCode
            String userCodeEditText = TextViewBindingAdapter.getTextString(userCodeEdit);
            // viewmodel
            LoginViewModel viewModel = mViewmodel;
            // viewmodel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewmodel.userCode
            MutableLiveData<String> viewModelUserCode = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUserCode = viewModel.getPhone();
                if (viewModelUserCode != null) {
                    viewModelUserCode.setValue(userCodeEditText);
                }
            }
        }
    };
    /**
     * Works the same way as userCodeWatcher, but for validateCodeEdit and the view model's
     * input-code LiveData.
     */
    private InverseBindingListener validateCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewmodel.validateOrPassWordCode
            String validateCodeEditText = TextViewBindingAdapter.getTextString(validateCodeEdit);
            // viewmodel
            LoginViewModel viewModel = mViewmodel;
            // viewmodel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewmodel.validateOrPassWordCode
            MutableLiveData<String> viewModelValidateOrPassWordCode = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelValidateOrPassWordCode = viewModel.getInputCode();
                if (viewModelValidateOrPassWordCode != null) {
                    viewModelValidateOrPassWordCode.setValue(validateCodeEditText);
                }
            }
        }
    };

    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 13 slots are the root, the eight other tagged views and the four views found by ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots, 0 to 3, that updateLiveDataRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 4
            , (CheckBox) bindings[10]
            , (Button) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (EditText) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (EditText) bindings[2]
            , (ImageView) bindings[9]
            );
        this.loginButton.setTag(null);
        this.registerText.setTag(null);
        this.forgetText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstDivider = (View) bindings[3];
        this.firstDivider.setTag(null);
        this.secondDivider = (View) bindings[4];
        this.secondDivider.setTag(null);
        this.userCodeEdit.setTag(null);
        this.hintText.setTag(null);
        this.validateCodeEdit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new PositionClickListener(this, 2);
        mCallback13 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that executeBindings tests. So the next pass rereads
                // all LiveData, rewrites every view and reinstalls the listeners and watchers.
                mDirtyFlags = 0x20L;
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
        // The ID 5 is the viewmodel variable, the same ID setViewmodel passes to
        // notifyPropertyChanged. Any other ID is reported as not set.
        if (5 == variableId) {
            setViewmodel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 is part of all four read masks, so a new model makes the next pass re-read and
            // re-register every LiveData from it. It does not reinstall the listeners, because
            // that needs 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration, and each handler
        // sets the matching dirty bit. For example, a new phone value arrives on slot 1 and sets
        // 0x2. The next pass then passes only the 0x3f and 0x32 tests, so only userCodeEdit is
        // rewritten.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelValidateOrPassWordCode((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewmodelUserCode((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewmodelLoginType((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsClickAble((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelValidateOrPassWordCode(MutableLiveData<String> viewmodelValidateOrPassWordCode, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the binding dirty. Returning true
        // tells ViewDataBinding to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUserCode(MutableLiveData<String> viewmodelUserCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLoginType(MutableLiveData<Integer> viewmodelLoginType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsClickAble(MutableLiveData<Boolean> viewmodelIsClickAble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a change that arrives
            // during this pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewmodel = mViewmodel;
        String viewmodelValidateOrPassWordCodeValue = null;
        String viewmodelUserCodeValue = null;
        String validateCodeHint = null;
        int registerTextVisibility = 0;
        int loginTypeViewsVisibility = 0;
        boolean viewmodelIsClickAbleValue = false;

        // 0x3f covers every bit. Each inner mask pairs one LiveData bit with 0x10 and 0x20, so a
        // new model or a full invalidate rereads all four values.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewmodel.validateOrPassWordCode
                MutableLiveData<String> viewmodelValidateOrPassWordCode = null;
                if (viewmodel != null) {
                    viewmodelValidateOrPassWordCode = viewmodel.getInputCode();
                }
                // Registering null releases the slot's previous observer, so with no view model
                // the old LiveData stops driving this binding.
                updateLiveDataRegistration(0, viewmodelValidateOrPassWordCode);
                if (viewmodelValidateOrPassWordCode != null) {
                    viewmodelValidateOrPassWordCodeValue = viewmodelValidateOrPassWordCode.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewmodel.userCode
                MutableLiveData<String> viewmodelUserCode = null;
                if (viewmodel != null) {
                    viewmodelUserCode = viewmodel.getPhone();
                }
                updateLiveDataRegistration(1, viewmodelUserCode);
                if (viewmodelUserCode != null) {
                    viewmodelUserCodeValue = viewmodelUserCode.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewmodel.loginType
                MutableLiveData<Integer> viewmodelLoginType = null;
                if (viewmodel != null) {
                    viewmodelLoginType = viewmodel.getLoginType();
                }
                updateLiveDataRegistration(2, viewmodelLoginType);
                // login type 1 swaps which of the views below are shown and the hint of the code field
                boolean loginTypeIsOne = ViewDataBinding.safeUnbox(viewmodelLoginType != null ? viewmodelLoginType.getValue() : null) == 1;
                if (loginTypeIsOne) {
                    dirtyFlags |= 0x80L | 0x200L | 0x800L;
                }
                else {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L;
                }
                // Chooses between two string resources for the code field's hint, depending on the
                // login type.
                validateCodeHint = validateCodeEdit.getResources().getString(loginTypeIsOne ? 2131886291 : 2131886289);
                // With type 1, the register text is hidden (8, View.GONE), and the forget text,
                // both dividers and the hint text are shown (0, View.VISIBLE). Any other type
                // reverses this.
                registerTextVisibility = loginTypeIsOne ? 8 : 0;
                loginTypeViewsVisibility = loginTypeIsOne ? 0 : 8;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewmodel.isClickAble
                MutableLiveData<Boolean> viewmodelIsClickAble = null;
                if (viewmodel != null) {
                    viewmodelIsClickAble = viewmodel.isClickAble();
                }
                updateLiveDataRegistration(3, viewmodelIsClickAble);
                // A null LiveData or a null value unboxes to false, which leaves the login button
                // unclickable.
                viewmodelIsClickAbleValue = ViewDataBinding.safeUnbox(viewmodelIsClickAble != null ? viewmodelIsClickAble.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.loginButton.setClickable(viewmodelIsClickAbleValue);
        }
        // Click listeners and text watchers are installed only on a full invalidate, meaning the
        // constructor's first pass or a later invalidateAll. setViewmodel alone does not reinstall
        // them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.registerText.setOnClickListener(mCallback13);
            this.forgetText.setOnClickListener(mCallback12);
            TextViewBindingAdapter.setTextWatcher(this.userCodeEdit, null, null, null, userCodeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.validateCodeEdit, null, null, null, validateCodeWatcher);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.registerText.setVisibility(registerTextVisibility);
            this.forgetText.setVisibility(loginTypeViewsVisibility);
            this.firstDivider.setVisibility(loginTypeViewsVisibility);
            this.secondDivider.setVisibility(loginTypeViewsVisibility);
            this.hintText.setVisibility(loginTypeViewsVisibility);
            this.validateCodeEdit.setHint(validateCodeHint);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // A value typed into userCodeEdit comes back here through userCodeWatcher, the phone
            // LiveData and bit 0x2.
            TextViewBindingAdapter.setText(this.userCodeEdit, viewmodelUserCodeValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.validateCodeEdit, viewmodelValidateOrPassWordCodeValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel
        LoginViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        // Both cases call toggleLoginType, so tapping the register text and tapping the forget
        // text have the same effect. When no view model is set, the click does nothing.
        switch(sourceId) {
            case 1: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.toggleLoginType();
                }
                break;
            }
            case 2: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.toggleLoginType();
                }
                break;
            }
        }
    }
}
