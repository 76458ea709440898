package com.selvaren.ts.mvvm.fragment.productpage.groupbuyingpage;

import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GroupBuyingGoodsAndStoreAndMemberBean;
import com.selvaren.ts.bean.IsCanMakeGroupBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import f.a.a.b.o;

import h.f0;

/**
 * Each method returns the API service's o for the request and subscribes to nothing itself.
 */
public class GroupBuyingGoodsDetailsModel extends BaseModel {

    /**
     * Both member calls take a request body built by the caller.
     */
    public o<BaseObjectBean> queryMemberUpgrade(f0 body){
        return RetrofitClient.getInstance().getApiService().memberUpgrade(body);
    };

    public o<BaseObjectBean> queryMemberInfo(f0 body){
        return RetrofitClient.getInstance().getApiService().memberInfo(body);
    };

    /**
     * goodsId and userId go to the API service unchanged.
     */
    public o<BaseObjectBean<GroupBuyingGoodsAndStoreAndMemberBean>> getGroupBuyingGoods(String goodsId, String userId){
        return RetrofitClient.getInstance().getApiService().groupBuyingGoods(goodsId,userId);
    };

    public o<BaseObjectBean<IsCanMakeGroupBean>> getGroupBuyingMembers(String goodsId, String userId){
        return RetrofitClient.getInstance().getApiService().groupBuyingMembers(goodsId,userId);
    }

}
