/*
 * Base activity that inflates a data-binding layout and builds the view model named by its second
 * type argument. onCreate then runs the subclass hooks in a fixed order: layout and view model,
 * initView, listeners, then data. The activity also owns one lazily built loading popup, which
 * fragments reach through their host activity.
 */
package com.selvaren.ts.mvvm.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.lxj.xpopup.impl.LoadingPopupView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseMvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    public V binding;

    public VM viewModel;
    private LoadingPopupView loadingPopup;

    protected long lastClickTime = 0L;

    public abstract int getLayoutId();

    public abstract void initListeners();

    protected abstract void initView();

    protected abstract void initData();

    private void setupBinding() {
        this.binding = DataBindingUtil.setContentView(this, getLayoutId());
        initViewModel();
        this.binding.setLifecycleOwner(this);
        initView();
        // This is bound only after initView, so initView must not call the view model's
        // createScopeProvider, which reads this reference.
        this.viewModel.bindLifecycleOwner(this);
    }

    private void initViewModel() {
        if (viewModel == null) {
            // Only the direct superclass's type arguments are read; a subclass of a concrete
            // subclass is not parameterized and falls back to BaseViewModel.
            Type type = getClass().getGenericSuperclass();
            Class<VM> vmClass = (Class<VM>) (type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[1]
                    : BaseViewModel.class);
            viewModel = createViewModel(this, vmClass);
            viewModel.initModel();
        }
    }

    /**
     * 创建viewModel
     */
    public <T extends ViewModel> T createViewModel(ViewModelStoreOwner owner, Class<T> type) {
        // NewInstanceFactory needs a public no-argument constructor, and the provider returns the
        // same instance for the same owner and class.
        return new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory()).get(type);
    }


    // 消除loading状态
    public void dismissLoading() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }

    // 延时取消loading
    public void dismissLoadingDelayed(long delay) {
        if (loadingPopup != null) {
            loadingPopup.delayDismiss(delay);
        }
    }
    // 显示loading状态
    public void showLoading() {
        if (loadingPopup == null) {
            loadingPopup = new com.lxj.xpopup.XPopup.Builder(this)
                    .asLoading("正在加载中");
            // The popup is built once and reused; taps outside do not close it, so only
            // dismissLoading or dismissLoadingDelayed can.
            loadingPopup.popupInfo.isDismissOnTouchOutside = false;
        }
        loadingPopup.show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBinding();
        initListeners();
        initData();
    }
    @Override
    protected void onDestroy() {
        if (loadingPopup != null) {
            loadingPopup = null;
        }
        super.onDestroy();
    }
}
