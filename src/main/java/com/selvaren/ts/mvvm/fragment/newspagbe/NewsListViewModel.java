/*
 * Holds the list screen's state as LiveData that NewsListFragment reads and writes directly: the
 * loaded items, the current page, the page size, the last page and whether the current request is
 * a load-more. Each value starts as null until setupViews fills it.
 */
package com.selvaren.ts.mvvm.fragment.newspagbe;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvaren.ts.bean.NewsBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.mvvm.base.BaseViewModel;

import java.util.List;

public class NewsListViewModel extends BaseViewModel<BaseModel> {
    public MutableLiveData<List<NewsBean>> newsList = new MediatorLiveData<>();
    public MutableLiveData<Integer> currentPage = new MediatorLiveData<>();
    public MutableLiveData<Integer> pageSize= new MediatorLiveData<>();
    public MutableLiveData<Integer> maxPage = new MediatorLiveData<>();
    public MutableLiveData<Boolean> isLoadingMore = new MediatorLiveData<>();
}
