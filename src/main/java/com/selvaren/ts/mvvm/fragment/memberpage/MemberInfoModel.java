/*
 * Fetches member level data for the member page. fetchMemberInfo passes the user id to the API
 * service's getLevels and returns that Observable unchanged, with no schedulers or error handling
 * added.
 */
package com.selvaren.ts.mvvm.fragment.memberpage;

import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.MemberLevelInfoBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

/**
 * 会员 —— 会员
 *
 */
public class MemberInfoModel extends BaseModel {//获取会员基本信息

    /**
     * 获取会员等级
     */
    public Observable<BaseObjectBean<MemberLevelInfoBean>> fetchMemberInfo(String userId) {
        return RetrofitClient.getInstance().getApiService().getLevels(userId);//查询会员等级
    }



}
