/*
 * Holds the search paging state that SearchFragment reads and writes: keyword, the accumulated
 * result list, current page, page size, total pages and whether a load-more is running.
 */
package com.selvaren.ts.mvvm.fragment.productpage.searchpage;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.mvvm.base.BaseViewModel;

import java.util.List;

/**
 * Every field starts with no value; SearchFragment.setupViews gives page, pageSize, totalPages and
 * loadingMore their defaults before any request reads them.
 */
public class SearchViewModel extends BaseViewModel<BaseModel> {
    /**
     * 关键字搜索条件
     */
    public MutableLiveData<String> keyword = new MediatorLiveData<>();
    public MutableLiveData<List<GoodsBean>> dataList = new MediatorLiveData<>();
    public MutableLiveData<Integer> page = new MediatorLiveData<>();
    public MutableLiveData<Integer> pageSize = new MediatorLiveData<>();
    public MutableLiveData<Integer> totalPages = new MediatorLiveData<>();
    public MutableLiveData<Boolean> loadingMore = new MediatorLiveData<>();
}
