package com.selvaren.ts.mvvm.fragment.homepage;

import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.bean.MpBannerBean;
import com.selvaren.ts.bean.NewsBean;
import com.selvaren.ts.model.weini.SkuBean;
import com.selvaren.ts.model.weini.WeiNiBaseResultBean;
import com.selvaren.ts.model.weini.WeiNiGoodsListBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Each method only forwards its arguments to an API service. The names differ from the endpoints:
 * fetchBannerList calls getNewsByPage, and fetchMarqueeList calls getSkuPage on getWnApi.
 */
public class MainPageModel extends BaseModel {


    public Observable<BaseObjectBean<List<MpBannerBean>>> fetchLinkList(int linkType) {
        return RetrofitClient.getInstance().getApiService().getBanners(linkType);
    }

    public Observable<BaseObjectBean<BaseNumBean<NewsBean>>> fetchBannerList(int page, int count) {
        return RetrofitClient.getInstance().getApiService().getNewsByPage(page, count);
    }

    public Observable<BaseObjectBean<BaseNumBean<GoodsBean>>> fetchGoodsList(int page, int count, int type) {
        return RetrofitClient.getInstance().getApiService().getPageGoods(page, count, type);
    }

    public Observable<BaseObjectBean<WeiNiBaseResultBean<WeiNiGoodsListBean<SkuBean>>>> fetchMarqueeList(int page, int count) {
        return RetrofitClient.getInstance().getWnApi().getSkuPage(page, count);
    }


}
