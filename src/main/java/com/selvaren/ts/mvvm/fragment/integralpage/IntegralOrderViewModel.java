package com.selvaren.ts.mvvm.fragment.integralpage;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.mvvm.base.BaseViewModel;

import java.util.List;

/**
 * Order form state kept in public, directly writable LiveData fields.
 */
public class IntegralOrderViewModel extends BaseViewModel<BaseModel> {
    public MutableLiveData<Integer> quantityLiveData;


    public MutableLiveData<Integer> levelIdLiveData;

    public MutableLiveData<Integer> levelOrderLiveData;

    public MutableLiveData<List<GoodsBean>> addressListLiveData;
    public MutableLiveData<Integer> storeIdLiveData;
    public MutableLiveData<Boolean> loadingLiveData3;

    /**
     * Every field is built as a MediatorLiveData but exposed as MutableLiveData, so callers can
     * only set values, not add sources.
     */
    public IntegralOrderViewModel() {
        quantityLiveData = new MediatorLiveData<>();
        addressListLiveData = new MediatorLiveData<>();
        quantityLiveData = new MediatorLiveData<>();
        levelOrderLiveData = new MediatorLiveData<>();
        levelIdLiveData = new MediatorLiveData<>();
        storeIdLiveData = new MediatorLiveData<>();
        loadingLiveData3 = new MediatorLiveData<>();
    }
}
