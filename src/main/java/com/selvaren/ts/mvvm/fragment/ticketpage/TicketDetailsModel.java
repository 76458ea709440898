/*
 * Wraps three Retrofit service calls for the ticket detail page: saving a collection, deleting a
 * collection, and fetching a ticket with its store by ticket id and user id. Each returns the
 * service Observable unchanged, with no schedulers applied, so callers choose threads and
 * subscribe.
 */
package com.selvaren.ts.mvvm.fragment.ticketpage;

import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.TicketAndStoreBean;
import com.selvaren.ts.mvvm.base.BaseModel;
import com.selvaren.ts.rx.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class TicketDetailsModel extends BaseModel {

	public Observable<BaseObjectBean> saveCollection(RequestBody body) {
		return RetrofitClient.getInstance().getApiService().saveCollection(body);
	}

	public Observable<BaseObjectBean<TicketAndStoreBean>> queryTicketDetail(String ticketId, String userId){
		return RetrofitClient.getInstance().getApiService().getTicketAndStoreInfoById(ticketId, userId);
	}

	public Observable<BaseObjectBean> deleteCollection(RequestBody body) {
		return RetrofitClient.getInstance().getApiService().deleteCollection(body);
	}
}
