/*
 * Holds the lists returned by the range 0 and range 1 requests. Both stay null until a successful
 * response, and setupViews uses that null to choose between requesting and rendering.
 */
package com.selvaren.ts.mvvm.fragment.personalpage.messagecenterpage;

import androidx.lifecycle.MutableLiveData;

import com.selvaren.ts.bean.NotificationBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.mvvm.base.BaseViewModel;

import java.util.List;

public class MessageCenterViewModel extends BaseViewModel<BaseModel> {
    public MutableLiveData<List<NotificationBean>> firstMessages = new MutableLiveData<>();
    public MutableLiveData<List<NotificationBean>> secondMessages = new MutableLiveData<>();
}
