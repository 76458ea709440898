/*
 * Loads goods categories through the model for the category screen and publishes them as LiveData.
 * loadCategories fetches one level of categories under a parent into typeList and drops the last
 * entry of the result. loadChildTypes fetches the children of one category and flattens each
 * parent and its children into flatTypeList. Both stop with a toast when offline, show the server
 * message as a toast on a non-success code, and only log request errors. selectedPosition starts
 * at 0 and isn't changed here.
 */
package com.selvaren.ts.mvvm.tripartitefragment.weinipage;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.model.weini.WeiNiBaseResultBean;
import com.selvaren.ts.model.weini.WeiNiGoodsTypeBean;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RxSchedulers;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WeiniGoodsTypeViewModel extends BaseViewModel<WeiNiGoodsTypeModel> {

    public MutableLiveData<List<WeiNiGoodsTypeBean>> typeList = new MutableLiveData<>();

    public MutableLiveData<Integer> selectedPosition = new MutableLiveData<>(0);

    public MutableLiveData<List<WeiNiGoodsTypeBean>> flatTypeList = new MutableLiveData<>();

    /**
     * Keeps parent-then-children order. Example: [A with children a1 and a2, B with none] becomes
     * [A, a1, a2, B].
     */
    private List<WeiNiGoodsTypeBean> flattenTypes(List<WeiNiGoodsTypeBean<WeiNiGoodsTypeBean>> data) {
        List<WeiNiGoodsTypeBean> flatList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            flatList.add(data.get(i));
            if(data.get(i).getChildList()!= null){
                for (int j = 0; j < data.get(i).getChildList().size(); j++) {
                    flatList.add(data.get(i).getChildList().get(j));
                }
            }
            // Every parent's child list is cleared after copying, including parents that had none.
            // This changes the caller's list in place, and the returned parents no longer carry
            // children.
            data.get(i).setChildList(null);
        }
        return flatList;
    }

    public void loadCategories(int level,int parentId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(2131886373);
            return;
        }
        model.fetchCategories(level,parentId)
                .compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<WeiNiBaseResultBean<List<WeiNiGoodsTypeBean>>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<WeiNiBaseResultBean<List<WeiNiGoodsTypeBean>>> result) {
                        Logger.d("onNext " + result.toString());
                        // Needs a success code, non-null data and the success flag inside that
                        // data. Anything else shows the message as a toast, even when the message
                        // is empty.
                        if (result.getCode().intValue() == 1 && result.getData() != null && result.getData().getSuccess() ) {
                            List<WeiNiGoodsTypeBean> typeList = result.getData().getResult();
                            // The last entry is removed before publishing, so 6 categories become
                            // 5. An empty list is published as it is.
                            if(typeList.size() > 0){
                                typeList.remove(typeList.size() -1);
                            }
                            // Qualified with the outer class because the local typeList hides the
                            // field.
                            WeiniGoodsTypeViewModel.this.typeList.setValue(typeList);
                        } else {
                            ToastUtils.showShort(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and typeList keeps its previous value.
                        Logger.d("onError" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Results go to flatTypeList, not typeList, so observers of the two lists get separate
     * updates.
     */
    public void loadChildTypes(int id){
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(2131886373);
            return;
        }
        model.fetchChildCategories(id)
                .compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<List<WeiNiGoodsTypeBean<WeiNiGoodsTypeBean>>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<WeiNiGoodsTypeBean<WeiNiGoodsTypeBean>>> result) {
                        Logger.d("onNext " + result.toString());
                        // Only the code is checked here; missing data gives an empty list, otherwise the data list is flattened as received.
                        if (result.getCode().intValue() == 1) {
                            flatTypeList.setValue(result.getData() == null ? new ArrayList<WeiNiGoodsTypeBean>() : flattenTypes(result.getData()));
                        } else {
                            ToastUtils.showShort(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
