/*
 * Shows a paged grid of tickets with pull-to-refresh and load-more. The paging state is kept as
 * LiveData in the view model: current page, page size, page count, load-more mode and the item
 * list. setupViews fills in defaults, then either redraws a list already held or starts a refresh.
 * Refresh and load-more set the page and mode, then call loadTickets. loadTickets requests one
 * page, replaces or extends the item list, and redraws through showTickets. Tapping a ticket
 * navigates with it under ticket_bean.
 */
package com.selvaren.ts.mvvm.fragment.ticketpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.TicketRatingAdapter;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.TicketBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentTicketListBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class TicketFragment extends BaseMvvmFragment<FragmentTicketListBinding, TicketListViewModel>
	implements ViewItemListener {

	/**
	 * Created in initRecycler. registerBinder must run after it because it registers on this
	 * adapter.
	 */
	private MultiTypeAdapter adapter;

	private RecyclerView.LayoutManager createLayoutManager() {
		// Four spans with every item taking two give two items per row.
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){
			@Override
			public int getSpanSize(int position) {
				return 2;
			}
		});
		return layoutManager;
	}

	private void initRefresh() {
		// Auto load-more requests the next page once the list is scrolled to its end, with no pull
		// needed.
		binding.refreshLayout.setEnableRefresh(true);
		binding.refreshLayout.setEnableLoadMore(true);
		binding.refreshLayout.setEnableAutoLoadMore(true);
		binding.refreshLayout.setDragRate(0.5f);
		binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
		binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
				// Load-more advances currentPage by one and sets loadingMore so that onNext appends.
				// Once currentPage reaches pageCount, finishLoadMoreWithNoMoreData() is called and nothing is requested.
				if (viewModel.currentPage.getValue() < viewModel.pageCount.getValue())
				{
					// For example, currentPage 2 with pageCount 5 becomes 3. The page is set
					// before loadTickets reads it, and a failed load sets it back.
					int pageIndex = viewModel.currentPage.getValue() + 1;
					viewModel.currentPage.setValue(pageIndex);
					viewModel.loadingMore.setValue(true);
					loadTickets();
				}
				else
				{
					refreshLayout.finishLoadMoreWithNoMoreData();
				}
			}

			@Override
			public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
				// Refresh goes back to page 1 with loadingMore false, so onNext replaces the list.
				viewModel.currentPage.setValue(1);
				viewModel.loadingMore.setValue(false);
				loadTickets();
			}
		});
	}

	private void initRecycler() {
		adapter = new MultiTypeAdapter();
		binding.recyclerView.setLayoutManager(createLayoutManager());
		binding.recyclerView.setAdapter(adapter);
	}

	private void registerBinder() {
		TicketRatingAdapter itemScore = new TicketRatingAdapter();
		itemScore.setListener(this);
		adapter.register(TicketBean.class, itemScore);
	}

	private void showTickets()
	{
		if (viewModel.itemList.getValue() != null && viewModel.itemList.getValue().size() > 0) {
			// notifyDataSetChanged is needed because onNext may set the same list object again
			// after growing it in place.
			adapter.setItems(viewModel.itemList.getValue());
			adapter.notifyDataSetChanged();
			// pageSize must be non-zero for this modulo. With 20, 45 items leave 5, so N(true) is
			// called, while 40 items leave 0 and skip it.
			if (viewModel.itemList.getValue().size() % viewModel.pageSize.getValue() != 0)
			{
				binding.refreshLayout.setNoMoreData(true);
			}
			// Status 0 is set when items exist, and status 2 when the list is null or empty.
			activityRef.get().setStatusView(0);
		} else {
			activityRef.get().setStatusView(2);
		}
	}

	@Override
	public void onPrepareView() {
		// Starts from page 1 in replace mode, the same state that pull-to-refresh sets.
		viewModel.currentPage.setValue(1);
		viewModel.loadingMore.setValue(false);
		loadTickets();
	}

	public void loadTickets() {
		// When NetworkUtils.isConnected() is false, no request is made. A toast appears if items are already
		// shown, otherwise state 4.
		if (!NetworkUtils.isConnected()) {
			if (viewModel.itemList.getValue() != null && viewModel.itemList.getValue().size() > 0) {
				ToastUtils.showShort(getString(2131886373));
			} else {
				activityRef.get().setStatusView(4);
			}
			// A failed load-more undoes the increment from onLoadMore, so the next attempt asks
			// for the same page again.
			if (viewModel.loadingMore.getValue()) {
				viewModel.currentPage.setValue(viewModel.currentPage.getValue() - 1);
				binding.refreshLayout.finishLoadMore(false);
			} else {
				binding.refreshLayout.finishRefresh(false);
			}
			return;
		}

		// The request goes through the shared RxSchedulers and is tied to the scope that
		// createScopeProvider returns.
		RetrofitClient.getInstance()
				.getApiService()
				.getPageTicketByStatus(viewModel.currentPage.getValue(), viewModel.pageSize.getValue())
				.compose(RxSchedulers.applySchedulers())
				.to(createScopeProvider())
				.subscribe(new Observer<BaseObjectBean<BaseNumBean<TicketBean>>>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(BaseObjectBean<BaseNumBean<TicketBean>> response) {
						Logger.d("onNext " + response.toString());
						// Only code 1 counts as success. Any other code keeps the current list and
						// shows the server message when there is one.
						if (response.getCode() == 1) {
							// Items are appended only for pages after the first, and only while
							// loadingMore is true. The list from getValue() is grown in place and set
							// again so observers hear of it.
							if (response.getData().getCurrentPage() > 1 && viewModel.itemList != null && viewModel.loadingMore.getValue()) {
								List<TicketBean> list = viewModel.itemList.getValue();
								list.addAll(response.getData().getList());
								viewModel.itemList.setValue(list);
							} else {
								viewModel.itemList.setValue(response.getData().getList());
							}
							// The server's page numbers overwrite the local ones.
							viewModel.pageCount.setValue(response.getData().getTotalPage());
							viewModel.currentPage.setValue(response.getData().getCurrentPage());
							showTickets();
						} else {
							// This rolls back a load-more increment but does not finish the
							// refresh layout. onComplete does that after onNext.
							if (viewModel.loadingMore.getValue()) {
								viewModel.currentPage.setValue(viewModel.currentPage.getValue() - 1);
							}
							if (!TextUtils.isEmpty(response.getMsg())) {
								ToastUtils.showShort(response.getMsg());
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						Logger.d("onError" + e.getMessage());
						// loadingMore picks which refresh layout call ends the load, the same choice
						// onComplete makes.
						if (viewModel.loadingMore.getValue()) {
							viewModel.currentPage.setValue(viewModel.currentPage.getValue() - 1);
							binding.refreshLayout.finishLoadMore(false);
						} else {
							// A failed refresh shows status 3 instead of the list.
							binding.refreshLayout.finishRefresh();
							activityRef.get().setStatusView(3);
						}
					}

					@Override
					public void onComplete() {
						// For example, after page 5 of 5 the values are equal, so no more data is
						// marked and load-more stops asking. equals compares Integer values, not
						// references.
						if (viewModel.currentPage.getValue().equals(viewModel.pageCount.getValue()))
						{
							binding.refreshLayout.setNoMoreData(true);
						}

						if (viewModel.loadingMore.getValue()) {
							binding.refreshLayout.finishLoadMore();
						}
						else
						{
							binding.refreshLayout.finishRefresh();
						}
					}
				});
	}

	@Override
	public void onItemClick(View view, Object item, int position) {
		// Only TicketBean items navigate. The bean goes under ticket_bean, which
		// TicketDetailsFragment.setupViews reads.
		if (item instanceof TicketBean) {
			Bundle args = new Bundle();
			args.putSerializable("ticket_bean", (TicketBean) item);
			activityRef.get().navController.navigate(2131296403, args);
		}
	}

	@Override
	public String getTitle() {
		return getContext().getResources().getString(2131886483);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_ticket_list;
	}

	@Override
	public void onSetup() {

	}

	@Override
	public void onPrepare() {

	}

	@Override
	public boolean isShowToolbar() {
		return false;
	}

	@Override
	public boolean isActivityScoped() {
		return false;
	}

	@Override
	public void setupViews() {
		// initRecycler has to come before registerBinder, which registers on the adapter it
		// creates.
		initRecycler();
		registerBinder();
		initRefresh();
		// Defaults fill only null LiveData values, so values from an earlier view are kept: page
		// 1, page size 20, one page and replace mode.
		if (viewModel.currentPage.getValue() == null) {
			viewModel.currentPage.setValue(1);
		}
		if (viewModel.pageSize.getValue() == null)
		{
			viewModel.pageSize.setValue(20);
		}
		if (viewModel.pageCount.getValue() == null)
		{
			viewModel.pageCount.setValue(1);
		}
		if (viewModel.loadingMore.getValue() == null)
		{
			viewModel.loadingMore.setValue(false);
		}
		// A cached list is shown without a request. Otherwise autoRefresh() is called on the refresh layout.
		if (viewModel.itemList.getValue() != null && viewModel.itemList.getValue().size() > 0)
		{
			showTickets();
		}
		else
		{
			binding.refreshLayout.autoRefresh();
		}
	}
}
