/*
 * Holds a single LogisticsBean detail value, created as a MediatorLiveData and exposed as a
 * MutableLiveData.
 */
package com.selvaren.ts.mvvm.fragment.personalpage.messagecenterpage;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvaren.ts.bean.LogisticsBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.mvvm.base.BaseViewModel;

public class NotificationViewModel extends BaseViewModel<BaseModel> {
    public MutableLiveData<LogisticsBean> detail = new MediatorLiveData<>();
}
