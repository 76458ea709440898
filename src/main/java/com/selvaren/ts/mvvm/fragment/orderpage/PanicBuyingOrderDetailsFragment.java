/*
 * Shows the signed-in user's orders with status "7" in a single-column list, with pull-to-refresh
 * and paged load-more. setupViews builds the adapter and binder, wires the refresh layout and
 * starts an automatic refresh. onRefresh and onLoadMore both go through loadOrders, which fetches
 * one page and replaces or extends the list according to the server's current page and
 * loadingMore. page, pageCount and loadingMore are shared between those callbacks and the request
 * observer, and onComplete reads them to close the indicator. Item taps are received but do
 * nothing.
 */
package com.selvaren.ts.mvvm.fragment.orderpage;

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
 * Shows the current user's orders with the fixed order status "7", fetched page by page. New pages are
 * appended or replace the list, depending on loadingMore.
 */
public class PanicBuyingOrderDetailsFragment extends BaseMvvmFragment<FragmentOrderDetailsBinding, BaseViewModel> implements ViewItemListener {


    private MultiTypeAdapter adapter;
    /**
     * Starts empty, is replaced by the server's list on first-page responses, is appended to on
     * later ones, and is nulled in onDestroyView.
     */
    private List<OrderBean> orders;
    /**
     * The 1-based page to request; after a success it holds the server's current page.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Total pages from the last success; starting at 1 blocks load-more until the first response.
     */
    private int pageCount = 1;
    /**
     * Marks the pending request as a load-more, which selects appending, the page rollback on
     * failure and the footer's finish call.
     */
    private boolean loadingMore = false;

    private RecyclerView.LayoutManager createLayoutManager() {
        // Every item spans all four grid spans, giving one order per row.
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
                // Example: with page 1 of 2, the next load-more requests page 2 with loadingMore
                // set; at page 2 of 2 the footer shows no more data and no request is made.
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
                page = 1;
                // A refresh clears loadingMore so that a failure closes the header and leaves page
                // at 1.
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
        // The adapter keeps this list reference; updateList sets the items again because onNext
        // may replace the list.
        adapter.setItems(orders);
        binding.orderList.setAdapter(adapter);
    }

    private void initBinder() {
        OrderGoodsAdapter binder = new OrderGoodsAdapter();
        // Taps reach onItemClick, which does nothing here.
        binder.setListener(this);
        adapter.register(OrderBean.class, binder);
    }

    @Override
    public void setupViews() {
        initRecycler();
        initBinder();
        initRefresh();
        // The first load runs through onRefresh, fetching page 1 with loadingMore false.
        binding.refreshLayout.autoRefresh();
    }

    private void updateList() {
        // statusText is shown only for an empty list.
        if (orders.size() == 0)
            binding.statusText.setVisibility(View.VISIBLE);
        else
            binding.statusText.setVisibility(View.GONE);
        adapter.setItems(orders);
        adapter.notifyDataSetChanged();
    }

    public void loadOrders() {
        // With no network the request is never made; a load-more's page step is undone so the same
        // page is retried, and the matching indicator is closed.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(2131886373);
            if (loadingMore) {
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
                        , "7"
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
                            // Appends only for a server page above 1 during a load-more with a
                            // live list; otherwise the server's list object replaces the current
                            // one.
                            if (response.getData().getCurrentPage() > 1 && orders != null && loadingMore) {
                                orders.addAll(response.getData().getList());
                            } else {
                                orders = response.getData().getList();
                            }
                            pageCount = response.getData().getTotalPage();
                            // Takes paging from the server: current page 3 of 4 sets page 3 and
                            // pageCount 4, leaving one more load-more.
                            page = response.getData().getCurrentPage();
                            updateList();
                        } else {
                            // A non-success code leaves the list as it was, steps a load-more's page
                            // back and only shows the server message, if there is one.
                            if (loadingMore) {
                                page--;
                            }
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError" + e.getMessage());
                        if (loadingMore) {
                            // onComplete does not follow onError, so this branch rolls back a
                            // load-more's page and closes the indicator itself.
                            page--;
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (loadingMore) {
                            // Runs after onNext has set page and pageCount; for example, page 4 of
                            // 4 turns off further load-more.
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


    /**
     * Taps are ignored; no navigation happens from this list.
     */
    @Override
    public void onItemClick(View view, Object data, int position) {

    }

    @Override
    public String getTitle() {
        // A fixed title string for this page.
        return "我的抢购";
    }

    @Override
    public void onDestroyView() {
        // Resets paging so a recreated view restarts at page 1, with load-more blocked until its
        // first response.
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
    public void onSetup() {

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
