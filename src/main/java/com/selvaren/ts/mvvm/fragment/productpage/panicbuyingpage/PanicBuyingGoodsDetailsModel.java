/*
 * Returns the API service's request for one goods item's panic-buying detail by id, unsubscribed,
 * so the caller chooses the threads and the subscription.
 */
package com.selvaren.ts.mvvm.fragment.productpage.panicbuyingpage;

import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.PanicBuyingDetailsBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class PanicBuyingGoodsDetailsModel extends BaseModel {

    public Observable<BaseObjectBean<PanicBuyingDetailsBean>> fetchGoodsDetail(String id) {
        return RetrofitClient.getInstance().getApiService()
                .getPanicBuyingGoodsByGoodsId(id);
    }
}
