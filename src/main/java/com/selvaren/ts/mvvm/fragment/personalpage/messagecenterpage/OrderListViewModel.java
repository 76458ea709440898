/*
 * Holds paging state for an order list with the same fields as LogisticsListViewModel: the rows,
 * current page, page size, total page count and whether a load appends. Each starts with no value.
 */
package com.selvaren.ts.mvvm.fragment.personalpage.messagecenterpage;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvaren.ts.bean.NotificationBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.mvvm.base.BaseViewModel;

import java.util.List;

public class OrderListViewModel extends BaseViewModel<BaseModel> {
    public MutableLiveData<List<NotificationBean>> items = new MediatorLiveData<>();
    public MutableLiveData<Integer> pageNum = new MediatorLiveData<>();
    public MutableLiveData<Integer> pageSize = new MediatorLiveData<>();
    public MutableLiveData<Integer> pageCount = new MediatorLiveData<>();
    public MutableLiveData<Boolean> loadingMore = new MediatorLiveData<>();
}
