/*
 * Supplies the home page's network requests as RxJava Observables: banners by link type, paged
 * news, paged goods by activity status and paged SKUs. The first three use the client's main API
 * service and the SKU page uses a separate one. The class keeps no state of its own.
 */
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
 * Each method only forwards its arguments to an API service.
 */
public class MainPageModel extends BaseModel {


    public Observable<BaseObjectBean<List<MpBannerBean>>> fetchLinkList(int linkType) {
        return RetrofitClient.getInstance().getApiService().getBanners(linkType);
    }

    public Observable<BaseObjectBean<BaseNumBean<NewsBean>>> fetchNewsList(int currentPage, int pageSize) {
        return RetrofitClient.getInstance().getApiService().getNewsByPage(currentPage, pageSize);
    }

    /**
     * Passes the activity status along with the page, so one endpoint serves every goods list.
     */
    public Observable<BaseObjectBean<BaseNumBean<GoodsBean>>> fetchGoodsList(int activityStatus, int currentPage, int pageSize) {
        return RetrofitClient.getInstance().getApiService().getPageGoods(activityStatus, currentPage, pageSize);
    }

    /**
     * Takes the page size before the page number, the reverse of the two paged methods above.
     */
    public Observable<BaseObjectBean<WeiNiBaseResultBean<WeiNiGoodsListBean<SkuBean>>>> fetchSkuPage(int pageSize, int pageNo) {
        return RetrofitClient.getInstance().getWnApi().getSkuPage(pageSize, pageNo);
    }


}
