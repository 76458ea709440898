/*
 * Base fragment that inflates a data-binding layout, resolves its view model by reflection and
 * runs hooks in order once the view exists: view model, onSetup, toolbar and status bar,
 * setupViews, onPrepare, then loading observation. When hosted by MainActivity, it keeps a weak
 * reference to that activity. Through it, the fragment mirrors its view model's loading flag into
 * the activity's popup and pushes its toolbar settings onto the activity's layout.
 */
package com.selvaren.ts.mvvm.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.selvaren.ts.baselibrary.util.StatusBarUtil;
import com.selvaren.ts.databinding.ActivityMainBinding;
import com.selvaren.ts.mvvm.activity.main.MainActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseMvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment implements FragmentHooks, FragmentConfig{
    public V binding;

    public VM viewModel;

    /**
     * Set only when the host is a MainActivity; every use here checks both the reference and its
     * target, so with other hosts the loading and toolbar calls do nothing.
     */
    public WeakReference<MainActivity> activityRef;

    /**
     * 设置白色浅色状态栏
     */
    public void setupStatusBar() {
        setStatusBarColor(Color.WHITE);
        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This replaces all system UI flags with the light status bar flag, which draws dark icons
        // on the white bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 设置状态栏背景颜色
     */
    public void setStatusBarColor(int color) {
        StatusBarUtil.setColor(getActivity(), color,0);
    }

    private void onLoadingChanged(Object o) {
        // Values that are not Boolean are ignored; false hides the popup after a delay of 1000
        // rather than at once.
        if (o instanceof Boolean) {
            if ((Boolean) o) {
                showLoading();
            } else {
                dismissLoading();
            }
        }
    }

    private void showLoading() {
        if (activityRef != null && activityRef.get() != null){
            activityRef.get().showLoading();
        }
    }
    private void dismissLoading() {
        if (activityRef != null && activityRef.get() != null){
            activityRef.get().dismissLoadingDelayed(1000);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //Binding Setup
        this.binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies this page's toolbar settings whenever it is shown again through hide and show.
        if (!hidden) {
            updateToolbar();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Initialization
        initCommon();
        //Setup
        setupViews();
        //Prepare
        onPrepare();
        // Subclasses whose view model argument is the raw BaseViewModel get no view model from
        // initViewModel, so their loading flag is not observed.
        if (viewModel != null){
            viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), o -> onLoadingChanged(o));
        }
    }

    public <T> autodispose2.AutoDisposeConverter<T> createScopeProvider() {
        // Disposal is tied to the fragment's own ON_DESTROY, which comes after its view is
        // destroyed.
        return autodispose2.AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }


    /**
     * 创建viewModel
     */
    public <T extends ViewModel> T createViewModel(ViewModelStoreOwner owner, Class<T> type) {
        return new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory()).get(type);
    }

    public void initActivityRef() {
        if (getActivity() instanceof MainActivity){
            activityRef = new WeakReference<>((MainActivity)getActivity());
            updateToolbar();
        }
    }

    public void initCommon() {
        initViewModel();
        // The binding follows the view lifecycle, while bindLifecycleOwner below gets the fragment
        // itself. onSetup runs here, before setupViews, so it can prepare fields that setupViews
        // needs.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        onSetup();
        if (viewModel != null){
            viewModel.bindLifecycleOwner(this);
        }
        initActivityRef();
        setupStatusBar();
    }

    public void initViewModel() {
        if (viewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class<VM> vmClass = (Class<VM>) (type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[1]
                    : BaseViewModel.class);
            // Example: CouponListFragment passes the raw BaseViewModel, so index 1 resolves to
            // BaseViewModel.class and viewModel stays null.
            if (vmClass != BaseViewModel.class){
                // With activity scope, fragments of one activity that ask for the same class share
                // one instance.
                viewModel = createViewModel(isActivityScoped() ? getActivity() : this, vmClass);
                viewModel.initModel();
            }
        }
    }

    public void updateToolbar(){
        if (activityRef != null && activityRef.get() != null){
            // The host's progress flag follows isShowToolbar and then decides whether its tab
            // group shows, and the root layout follows isToolbarVisible. A null title keeps the
            // text already shown, or an empty string.
            activityRef.get().viewModel.setProgressVisible(isShowToolbar());
            ((ActivityMainBinding)activityRef.get().binding).rootLayout.setVisibility(isToolbarVisible() ? View.VISIBLE : View.GONE);
            ((ActivityMainBinding)activityRef.get().binding).tabGroup.setVisibility(activityRef.get().viewModel.isProgressVisible() == false ? View.GONE : View.VISIBLE);
            ((ActivityMainBinding)activityRef.get().binding).titleText.setText(getTitle() ==null ? TextUtils.isEmpty(((ActivityMainBinding)activityRef.get().binding).titleText.getText() ) ? "" : ((ActivityMainBinding)activityRef.get().binding).titleText.getText() : getTitle());
        }
    }

    public void onPrepareView() {

    }

    public boolean isToolbarVisible(){
        return  true;
    }
}
