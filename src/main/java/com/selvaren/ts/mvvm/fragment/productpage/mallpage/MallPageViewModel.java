package com.selvaren.ts.mvvm.fragment.productpage.mallpage;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.bean.MpBannerBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.mvvm.base.BaseViewModel;

import java.util.List;

/**
 * Mall page state. All values start null until a caller sets them, so page, pageSize, totalPages
 * and bannerWidth must be checked before unboxing.
 */
public class MallPageViewModel extends BaseViewModel<BaseModel> {
    public MutableLiveData<List<MpBannerBean>> banners = new MediatorLiveData<>();
    public MutableLiveData<List<GoodsBean>> goods = new MediatorLiveData<>();
    public MutableLiveData<Integer> page = new MediatorLiveData<>(); // 当前页码
    public MutableLiveData<Integer> pageSize = new MediatorLiveData<>(); // 每页大小
    public MutableLiveData<Integer> totalPages = new MediatorLiveData<>(); // 总页数
    public MutableLiveData<Boolean> loadingMore = new MediatorLiveData<>(); // 是否正在加载更多
    public MutableLiveData<Integer> bannerWidth = new MediatorLiveData<>(); // 轮播图宽度

}
