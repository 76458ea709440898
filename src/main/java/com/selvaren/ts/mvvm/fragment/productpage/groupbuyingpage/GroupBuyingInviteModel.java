/*
 * Supplies two requests through the shared RetrofitClient API service: group-buying details for a
 * group id, and group-buying status for a group id and a user id.
 */
package com.selvaren.ts.mvvm.fragment.productpage.groupbuyingpage;

import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GroupBuyingDetailsBean;
import com.selvaren.ts.bean.IsCanMakeGroupBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class GroupBuyingInviteModel extends BaseModel {

    public Observable<BaseObjectBean<GroupBuyingDetailsBean>> getGoodsDetail(String groupId) {
        return RetrofitClient.getInstance().getApiService().getGroupBuyingGoodsByGroupId(groupId);
    }

    /**
     * Cold observable: no request is sent until the caller subscribes.
     */
    public Observable<BaseObjectBean<IsCanMakeGroupBean>> getGroupBuyingStatus(String groupId, String userId) {
        return RetrofitClient.getInstance().getApiService().getIsGroupBuyingByUserIdAndGroupId(groupId, userId);
    }
}
