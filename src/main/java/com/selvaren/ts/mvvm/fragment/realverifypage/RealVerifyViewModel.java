/*
 * Holds the verification records shown by RealVerifyListFragment, which replaces the list after
 * each successful server reply.
 */
package com.selvaren.ts.mvvm.fragment.realverifypage;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvaren.ts.bean.RealVerifyBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.mvvm.base.BaseViewModel;

import java.util.List;

public class RealVerifyViewModel extends BaseViewModel<BaseModel> {
    public MutableLiveData<List<RealVerifyBean>> listData = new MediatorLiveData<>();
}
