package com.selvaren.ts.mvvm.fragment.ticketpage;

import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.TicketAndStoreBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import f.a.a.b.o;

import h.f0;

/**
 * Thin pass-throughs to the shared Retrofit API service. Nothing is scheduled or transformed here,
 * so callers choose the threads.
 */
public class TicketDetailsModel extends BaseModel {

	public o<BaseObjectBean> queryTicketOrder(f0 body) {
		return RetrofitClient.getInstance().getApiService().ticketOrder(body);
	}

	public o<BaseObjectBean<TicketAndStoreBean>> queryTicketDetail(String ticketId, String userId){
		return RetrofitClient.getInstance().getApiService().ticketDetail(ticketId, userId);
	}

	public o<BaseObjectBean> queryMemberUpgrade(f0 body) {
		return RetrofitClient.getInstance().getApiService().memberUpgrade(body);
	}
}
