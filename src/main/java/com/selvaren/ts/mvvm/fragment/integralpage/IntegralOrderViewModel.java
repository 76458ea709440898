/*
 * Keeps paging, goods list, integral and load-more state for integral goods in public LiveData
 * fields that callers read and write directly; it sends no requests and has no methods of its own.
 */
package com.selvaren.ts.mvvm.fragment.integralpage;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.mvvm.base.BaseViewModel;

import java.util.List;

/**
 * Integral goods list paging state kept in public, directly writable LiveData fields.
 */
public class IntegralOrderViewModel extends BaseViewModel<BaseModel> {
    public MutableLiveData<Integer> currentPageLiveData;


    public MutableLiveData<Integer> totalPageLiveData;

    public MutableLiveData<Integer> pageSizeLiveData;

    public MutableLiveData<List<GoodsBean>> goodsListLiveData;
    public MutableLiveData<Integer> integralLiveData;
    public MutableLiveData<Boolean> loadingMoreLiveData;

    /**
     * Each field is created as a MediatorLiveData with no initial value, so getValue returns null
     * until a caller sets it.
     */
    public IntegralOrderViewModel() {
        currentPageLiveData = new MediatorLiveData<>();
        goodsListLiveData = new MediatorLiveData<>();
        currentPageLiveData = new MediatorLiveData<>();
        pageSizeLiveData = new MediatorLiveData<>();
        totalPageLiveData = new MediatorLiveData<>();
        integralLiveData = new MediatorLiveData<>();
        loadingMoreLiveData = new MediatorLiveData<>();
    }
}
