/*
 * Holds the observable state of a paged goods list: the loaded items, the current page, the page
 * size, the total page count and whether more items are loading. Each field starts with no value,
 * so getValue returns null until something sets or posts one.
 */
package com.selvaren.ts.document.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.mvvm.base.BaseViewModel;

import java.util.List;

public class DocumentViewModel extends BaseViewModel<BaseModel> {
    public MutableLiveData<List<GoodsBean>> goodsList = new MediatorLiveData<>();
    public MutableLiveData<Integer> page = new MediatorLiveData<>();
    public MutableLiveData<Integer> pageSize = new MediatorLiveData<>();
    public MutableLiveData<Integer> totalPages = new MediatorLiveData<>();
    public MutableLiveData<Boolean> loadingMore = new MediatorLiveData<>();

}
