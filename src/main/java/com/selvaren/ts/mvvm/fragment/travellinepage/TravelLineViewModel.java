/*
 * Holds the travel-line list's paging state: loaded goods, current page, page size, total pages
 * and whether the running request is a load-more. No field is given a starting value here;
 * TravelLineContentFragment.setupViews fills defaults and loadData updates them.
 */
package com.selvaren.ts.mvvm.fragment.travellinepage;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.mvvm.base.BaseViewModel;

import java.util.List;

public class TravelLineViewModel extends BaseViewModel<BaseModel> {
    /**
     * On load-more this list is changed in place by loadData and then set again.
     */
    public MutableLiveData<List<GoodsBean>> goodsList = new MediatorLiveData<>();
    public MutableLiveData<Integer> currentPage = new MediatorLiveData<>();
    public MutableLiveData<Integer> pageSize = new MediatorLiveData<>();
    public MutableLiveData<Integer> totalPages = new MediatorLiveData<>();
    public MutableLiveData<Boolean> loadingMore= new MediatorLiveData<>();

}
