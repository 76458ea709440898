/*
 * Wraps the API service's calls for favoriting a product, fetching a group-buying product with its
 * store and members, and checking whether a user can form a group. RetrofitClient's shared
 * instance supplies the service for each call.
 */
package com.selvaren.ts.mvvm.fragment.productpage.groupbuyingpage;

import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GroupBuyingGoodsAndStoreAndMemberBean;
import com.selvaren.ts.bean.IsCanMakeGroupBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

/**
 * Each method returns the API service's Observable for the request and subscribes to nothing itself.
 */
public class GroupBuyingGoodsDetailsModel extends BaseModel {

    /**
     * Both collection calls take a request body built by the caller.
     */
    public Observable<BaseObjectBean> deleteCollection(RequestBody body){
        return RetrofitClient.getInstance().getApiService().deleteCollection(body);
    };

    public Observable<BaseObjectBean> saveCollection(RequestBody body){
        return RetrofitClient.getInstance().getApiService().saveCollection(body);
    };

    /**
     * The user id is passed as given to the service.
     */
    public Observable<BaseObjectBean<GroupBuyingGoodsAndStoreAndMemberBean>> getGroupBuyingGoods(String goodsId, String userId){
        return RetrofitClient.getInstance().getApiService().getGroupBuyingGoodsByGoodsId(goodsId,userId);
    };

    /**
     * The group id comes before the user id here, matching the service method's parameter order.
     */
    public Observable<BaseObjectBean<IsCanMakeGroupBean>> getGroupBuyingStatus(String groupId, String userId){
        return RetrofitClient.getInstance().getApiService().getIsGroupBuyingByUserIdAndGroupId(groupId,userId);
    }

}
