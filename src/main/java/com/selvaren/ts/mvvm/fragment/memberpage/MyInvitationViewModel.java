/*
 * Holds the invitation list's paging state as LiveData with no initial values;
 * MyInvitationFragment seeds page 1, page size 20, one total page and loadingMore false, then
 * reads and writes these fields directly.
 */
package com.selvaren.ts.mvvm.fragment.memberpage;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.mvvm.base.BaseViewModel;

import java.util.List;

public class MyInvitationViewModel extends BaseViewModel<BaseModel> {
    public MutableLiveData<List<UserBean>> invitations = new MediatorLiveData<List<UserBean>>();

    public MutableLiveData<Integer> page = new MediatorLiveData<Integer>(); //当前页码

    public MutableLiveData<Integer> pageSize = new MediatorLiveData<Integer>();  //每页大小

    public MutableLiveData<Integer> totalPages = new MediatorLiveData<Integer>();  //页面总数

    public MutableLiveData<Boolean> loadingMore = new MediatorLiveData<Boolean>();  //是否正在加载更多
}
