/*
 * Holds the paging state that LogisticsListFragment reads and writes: the accumulated rows, the
 * current page, the page size, the server's total page count and whether the running load appends.
 * Each is a MediatorLiveData exposed as a MutableLiveData.
 */
package com.selvaren.ts.mvvm.fragment.personalpage.messagecenterpage;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvaren.ts.bean.NotificationBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.mvvm.base.BaseViewModel;

import java.util.List;

/**
 * Values start null; LogisticsListFragment fills pageNum 1, pageSize 20, pageCount 1 and
 * loadingMore false when unset.
 */
public class LogisticsListViewModel extends BaseViewModel<BaseModel> {
    public MutableLiveData<List<NotificationBean>> items = new MediatorLiveData<>();
    public MutableLiveData<Integer> pageNum = new MediatorLiveData<>();
    public MutableLiveData<Integer> pageSize = new MediatorLiveData<>();
    public MutableLiveData<Integer> pageCount = new MediatorLiveData<>();
    public MutableLiveData<Boolean> loadingMore = new MediatorLiveData<>();
}
