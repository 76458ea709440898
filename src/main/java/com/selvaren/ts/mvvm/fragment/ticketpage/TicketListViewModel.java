/*
 * Holds the state of a paged ticket list: the items, a load-more flag and the page counters, all
 * as public LiveData that the view reads and sets.
 */
package com.selvaren.ts.mvvm.fragment.ticketpage;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvaren.ts.bean.TicketBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.mvvm.base.BaseViewModel;

import java.util.List;

public class TicketListViewModel extends BaseViewModel<BaseModel> {
    /**
     * Each field is declared as MutableLiveData but built as MediatorLiveData. None is given an
     * initial value, so each reads null until it is set.
     */
    public MutableLiveData<List<TicketBean>> itemList = new MediatorLiveData<>();
    public MutableLiveData<Boolean> loadingMore = new MediatorLiveData<>();
    public MutableLiveData<Integer> currentPage = new MediatorLiveData<>();
    public MutableLiveData<Integer> pageSize = new MediatorLiveData<>();
    public MutableLiveData<Integer> pageCount = new MediatorLiveData<>();
}
