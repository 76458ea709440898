/*
 * Shows the signed-in user's orders for one status filter in a single-column list, with
 * pull-to-refresh and paged load-more. setupViews builds the adapter and registers the order
 * binder with this fragment as the click listener. It then wires the refresh layout and starts an
 * automatic refresh. Each refresh or load-more calls loadOrders, which fetches one page and either
 * replaces the list or appends to it. page, pageCount and loadingMore are shared between the
 * refresh callbacks and the request observer, and onComplete reads them to decide how to close the
 * loading indicator.
 */
package com.selvaren.ts.mvvm.fragment.orderpage;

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
import com.selvaren.ts.adapter.OrderGoodsAdapter;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentOrderDetailsBinding;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the current user's orders, filtered by the order status given at construction. Tapping an
 * order opens its detail screen.
 */
public class OrderListFragment extends BaseMvvmFragment<FragmentOrderDetailsBinding, BaseViewModel> implements ViewItemListener {
    /**
     * The status filter sent with each request; onSetup overwrites it with the "order_status"
     * argument.
     */
    private int orderStatus = 0;

    private MultiTypeAdapter adapter;
    /**
     * The list the adapter shows; it is replaced by the server's list on a first-page load,
     * appended to on later pages, and nulled in onDestroyView.
     */
    private List<OrderBean> orders;
    /**
     * The 1-based page to request; after a success it holds the page the server reports as
     * current.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * The server's total page count; because it starts at 1, load-more is blocked until the first
     * response arrives.
     */
    private int pageCount = 1;
    /**
     * True while the pending request is a load-more; it decides whether results are appended,
     * whether a failure steps page back, and which finish call closes the indicator.
     */
    private boolean loadingMore = false;

    public OrderListFragment() {
    }

    /**
     * orderStatus is sent as the order-status filter. Any negative value drops the filter.
     */
    public OrderListFragment(int orderStatus) {
        this.orderStatus = orderStatus;
        // Also kept in the arguments, which the framework hands to the no-argument constructor's
        // fragment when it recreates this page (e.g. on turning the screen); onSetup reads it back.
        Bundle arguments = new Bundle();
        arguments.putInt("order_status", orderStatus);
        setArguments(arguments);
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        // Four spans with every item spanning all four, so each row holds exactly one order.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 4;
            }
        });
        return layoutManager;
    }

    private void initRefresh() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load the next page while there is one
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Example: after page 1 of 3, page becomes 2 and loadingMore is set before
                // loadOrders runs, so the observer appends; at page 3 of 3 no request is made.
                if (page < pageCount) {
                    page++;
                    loadingMore = true;
                    loadOrders();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            // reload from the first page
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Clearing loadingMore makes a failure close the refresh header rather than the
                // footer, and keeps page from being stepped back below 1.
                page = 1;
                loadingMore = false;
                binding.statusText.setVisibility(View.GONE);
                loadOrders();
            }
        });

    }

    private void initRecycler() {
        orders = new ArrayList<>();
        adapter = new MultiTypeAdapter();
        binding.orderList.setLayoutManager(createLayoutManager());
        // The adapter holds this list reference; updateList sets the items again because onNext
        // may swap in a new list.
        adapter.setItems(orders);
        binding.orderList.setAdapter(adapter);
    }

    private void initBinder() {
        OrderGoodsAdapter binder = new OrderGoodsAdapter();
        binder.setListener(this);
        // Maps OrderBean items to the order binder, whose taps come back to onItemClick.
        adapter.register(OrderBean.class, binder);
    }

    @Override
    public void setupViews() {
        initRecycler();
        initBinder();
        initRefresh();
        // The first load goes through onRefresh, so page 1 is fetched with loadingMore false.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * statusText is shown only when the list is empty and hidden otherwise.
     */
    private void updateList() {
        if (orders.size() == 0)
            binding.statusText.setVisibility(View.VISIBLE);
        else
            binding.statusText.setVisibility(View.GONE);
        adapter.setItems(orders);
        adapter.notifyDataSetChanged();
    }

    public void loadOrders() {
        // With no network the method ends the refresh or load-more (stepping page back for a
        // load-more) and returns before subscribing, so no callback runs.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(2131886373);
            if (loadingMore) {
                // Undoes the page++ from onLoadMore, so the next load-more asks for the same page
                // again.
                page--;
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishRefresh();
            }
            return;
        }
        RetrofitClient.getInstance()
                .getApiService()
                .getOrderByUserIdAndStatus(((UserBean) ((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue()).getId()
                        // a negative orderStatus requests orders of every status
                        , orderStatus < 0 ? null : ("" + orderStatus)
                        , page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<OrderBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<OrderBean>> response) {
                        Logger.d("onNext " + response.toString());
                        if (response.getCode() == 1) {
                            // Appends only when the server reports a page beyond the first, the
                            // list still exists and this is a load-more; any other success, such
                            // as a refresh, replaces the list with the server's list object.
                            if (response.getData().getCurrentPage() > 1 && orders != null && loadingMore) {
                                orders.addAll(response.getData().getList());
                            } else {
                                orders = response.getData().getList();
                            }
                            pageCount = response.getData().getTotalPage();
                            // Paging state comes from the server, not the local counter:
                            // currentPage 2 of totalPage 5 sets page 2 and pageCount 5, so
                            // load-more then allows pages 3 to 5.
                            page = response.getData().getCurrentPage();
                            updateList();
                        } else {
                            // On a non-success code, orders stay unchanged and a load-more steps
                            // page back. Only a non-empty server message is shown.
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            if (loadingMore) {
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava does not call onComplete after onError, so this branch closes the
                        // indicator itself and leaves the list unchanged.
                        Logger.d("onError" + e.getMessage());
                        if (loadingMore) {
                            page--;
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (loadingMore) {
                            // onComplete runs after onNext, so page and pageCount already hold the
                            // server's values; for example, page 5 of 5 turns off further
                            // load-more.
                            if (page == pageCount)
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            else
                                binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                });

    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        // Only OrderBean items navigate; they pass their id under "order_id", and any other data
        // is ignored.
        if (data instanceof OrderBean) {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", ((OrderBean) data).getId());
            activityRef.get().navController.navigate(R.id.order_detail, bundle);
        }
    }


    @Override
    public void onDestroyView() {
        // Resets paging so a recreated view starts again from page 1; initRecycler then supplies a
        // fresh list in place of the nulled one.
        super.onDestroyView();
        orders = null;
        page = 1;
        pageCount = 1;
        loadingMore = false;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_details;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onSetup() {
        // Restores the filter saved by the int constructor, including after recreation;
        // Bundle.getInt gives 0 when the key is absent.
        orderStatus = getArguments().getInt("order_status");

    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public void onPrepare() {

    }

    public boolean isFullScreen() {
        return false;
    }
}
