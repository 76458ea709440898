/*
 * Wraps the stock lookup: fetchStock returns the RxJava Observable from the Wn API's getStock call
 * for a SKU number, which yields a list of SkuNumBean.
 */
package com.selvaren.ts.mvvm.tripartitefragment.weinipage;

import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.model.weini.SkuNumBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import java.util.List;

public class WeiNiGoodsDetailsModel extends BaseModel {

    public io.reactivex.rxjava3.core.Observable<BaseObjectBean<List<SkuNumBean>>> fetchStock(String skuNo) {
        return RetrofitClient.getInstance().getWnApi().getStock(skuNo);
    }
}
