/*
 * Holds paging state for a sojourn list (items, current page, page size, page count and a
 * loading-more flag) as public live data for the screen to read and write; the class adds no
 * sources and runs no requests.
 */
package com.selvaren.ts.mvvm.fragment.travelsojournpage;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvaren.ts.bean.TravelSojournBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.mvvm.base.BaseViewModel;

import java.util.List;

public class TravelSojournListViewModel extends BaseViewModel<BaseModel> {

    public MutableLiveData<List<TravelSojournBean>> sojournList  = new MediatorLiveData<>();

    public MutableLiveData<Integer> currentPage = new MediatorLiveData<>();

    public MutableLiveData<Integer> pageSize = new MediatorLiveData<>();

    public MutableLiveData<Integer> pageCount = new MediatorLiveData<>();

    public MutableLiveData<Boolean> loadingMore = new MediatorLiveData<>();

}
