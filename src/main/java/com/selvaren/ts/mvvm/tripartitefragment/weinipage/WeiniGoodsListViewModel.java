/*
 * Holds the goods list screen's state as LiveData: the loaded SKUs, the current page, the page
 * size, the page count, whether the running request is a load-more, and the category the list
 * belongs to. None of them start with a value. WeiniGoodsListFragment fills in the defaults and
 * updates each of them.
 */
package com.selvaren.ts.mvvm.tripartitefragment.weinipage;

import androidx.lifecycle.MutableLiveData;

import com.selvaren.ts.model.weini.SkuBean;
import com.selvaren.ts.model.weini.WeiNiGoodsTypeBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.mvvm.base.BaseViewModel;

import java.util.List;

public class WeiniGoodsListViewModel extends BaseViewModel<BaseModel> {

    public MutableLiveData<List<SkuBean>> goodsList = new MutableLiveData<>();
    public MutableLiveData<Integer> page = new MutableLiveData<>();
    public MutableLiveData<Integer> pageSize = new MutableLiveData<>();
    public MutableLiveData<Integer> totalPages = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingMore = new MutableLiveData<>();
    public MutableLiveData<WeiNiGoodsTypeBean> goodsType = new MutableLiveData<>();

}
