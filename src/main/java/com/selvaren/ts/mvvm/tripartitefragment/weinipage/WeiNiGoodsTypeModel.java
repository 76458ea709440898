/*
 * Supplies category data from the Wn API as RxJava Observables. fetchCategories queries by level
 * and parent id and wraps the list in WeiNiBaseResultBean, while fetchChildCategories queries by
 * parent id alone and returns the list directly inside BaseObjectBean.
 */
package com.selvaren.ts.mvvm.tripartitefragment.weinipage;

import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.model.weini.WeiNiBaseResultBean;
import com.selvaren.ts.model.weini.WeiNiGoodsTypeBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import java.util.List;

public class WeiNiGoodsTypeModel extends BaseModel {

    public io.reactivex.rxjava3.core.Observable<BaseObjectBean<WeiNiBaseResultBean<List<WeiNiGoodsTypeBean>>>> fetchCategories(int level, int parentId) {
        return RetrofitClient.getInstance().getWnApi().getCategory(level, parentId);
    }

    public io.reactivex.rxjava3.core.Observable<BaseObjectBean<List<WeiNiGoodsTypeBean<WeiNiGoodsTypeBean>>>> fetchChildCategories(int parentId) {
        return RetrofitClient.getInstance().getWnApi().getCategoryByParentId(parentId);
    }
}
