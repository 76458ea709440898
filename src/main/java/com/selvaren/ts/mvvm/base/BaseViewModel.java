/*
 * Base view model that builds its model from its first type argument by reflection. It holds two
 * LiveData values: a lazily created loading flag that BaseMvvmFragment observes, and a page index.
 * Owners are recorded weakly through bindLifecycleOwner so that createScopeProvider can tie
 * streams to them.
 */
package com.selvaren.ts.mvvm.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selvaren.ts.mvvm.base.livedata.BaseLiveData;
import com.selvaren.ts.util.ModelDefaults;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseViewModel<M extends BaseModel> extends ViewModel {

    protected M model;

    protected WeakReference<LifecycleOwner> lifecycleOwnerRef;

    private BaseLiveData<Boolean> loadingLiveData;
    private MutableLiveData<Integer> indexLiveData = new MutableLiveData<>();


    public <T> autodispose2.AutoDisposeConverter<T> createScopeProvider() {
        // bindLifecycleOwner must run first; the fragment base binds the fragment itself, so
        // streams end at that fragment's ON_DESTROY.
        return autodispose2.AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(lifecycleOwnerRef.get(), Lifecycle.Event.ON_DESTROY));
    }

    /**
     * 初始化 Model
     */
    public void initModel() {
        if (this.model == null) {
            getClass().getGenericSuperclass();
            Type superclass = getClass().getGenericSuperclass();
            //利用反射 创建 Model
            if (superclass instanceof ParameterizedType) {//判断父类是否带泛型参数
                // This works only when the direct superclass is parameterized; raw or
                // unparameterized subclasses keep a null model.
                Class<M> aClass = (Class<M>) ((ParameterizedType) superclass).getActualTypeArguments()[0];
                if (aClass == BaseModel.class){
                    return;
                }
                try {
                    // Needs an accessible no-argument constructor; on failure the stack trace is
                    // printed and model stays null.
                    this.model = aClass.newInstance();
                } catch (IllegalAccessException | InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public MutableLiveData<Integer> getIndexLiveData() {
        return indexLiveData;
    }

    /**
     * 获取加载loading status LiveData
     */
    public BaseLiveData<Boolean> getLoadingLiveData() {
        if (this.loadingLiveData == null) {
            // The flag starts at false, so an observer that attaches first receives false.
            this.loadingLiveData = ModelDefaults.orEmpty(this.loadingLiveData);
            this.loadingLiveData.setValue(false);
        }
        return this.loadingLiveData;
    }

    /**
     * 绑定生命周期life
     */
    public void bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwnerRef = new WeakReference<>((LifecycleOwner) lifecycleOwner);
    }

    // 设置当前页面索引
    public void setIndex(int index) {
        // Both setters use setValue, so they must be called on the main thread.
        getIndexLiveData().setValue(index);
    }

    // 设置当前loading状态
    public void setLoading(boolean loading) {
        getLoadingLiveData().setValue(loading);
    }
}
