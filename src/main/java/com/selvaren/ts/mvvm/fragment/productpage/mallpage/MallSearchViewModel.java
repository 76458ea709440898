/*
 * Holds the search keyword, the accumulated results and the paging state that MallSearchFragment
 * reads and writes. Values start null until the fragment's setupViews supplies page 1, pageSize
 * 20, totalPages 1 and loadingMore false.
 */
package com.selvaren.ts.mvvm.fragment.productpage.mallpage;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.mvvm.base.BaseViewModel;

import java.util.List;

public class MallSearchViewModel extends BaseViewModel<BaseModel> {
    public MutableLiveData<String> keyword = new MediatorLiveData<>();
    /**
     * goodsList grows across pages during load-more and is replaced on a refresh or a new search.
     */
    public MutableLiveData<List<GoodsBean>> goodsList = new MediatorLiveData<>();
    public MutableLiveData<Integer> page = new MediatorLiveData<>();
    public MutableLiveData<Integer> pageSize = new MediatorLiveData<>();
    public MutableLiveData<Integer> totalPages = new MediatorLiveData<>();//总页数
    public MutableLiveData<Boolean> loadingMore = new MediatorLiveData<>();
}
