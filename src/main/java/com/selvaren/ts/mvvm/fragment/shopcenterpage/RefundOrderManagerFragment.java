/*
 * Lists a shop's orders of one fixed type, page by page, under a pull-to-refresh layout.
 * setupViews builds the list, then enables refresh and load-more and starts an automatic refresh.
 * Every refresh or load-more ends in loadData, which asks the API for the current page. The
 * response either replaces or extends orderList and brings page and totalPages in line with the
 * server. The page, totalPages and loadingMore fields are shared between the listener and the
 * RxJava observer: loadingMore decides whether results are appended and which finish call ends the
 * indicator.
 */
package com.selvaren.ts.mvvm.fragment.shopcenterpage;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.DateAmountAdapter;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentBusinessVolegateBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RefundOrderManagerFragment extends BaseMvvmFragment<FragmentBusinessVolegateBinding, BaseViewModel> implements ViewItemListener {

    private MultiTypeAdapter adapter;
    /**
     * Sent unchanged as the type argument of getOrderByStoreIdAndType.
     */
    private int type = 2;
    /**
     * The page number starts at 1 and is rolled back by one whenever a load-more request fails.
     */
    private int page = 1;
    private int pageSize = 20;
    private int totalPages = 1;
    private List<OrderBean> orderList;
    /**
     * True during a load-more, and false during a refresh.
     */
    private boolean loadingMore = false;

    private RecyclerView.LayoutManager  createLayoutManager() {
        // Each item takes all 4 spans, so the grid shows one item per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() { // every item spans the whole row
            @Override
            public int getSpanSize(int i) {
                return 4;
            }
        });
        return manager;
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with page 2 of 3 this requests page 3. With page 3 of 3 it marks
                // the end of the data and sends no request.
                if (page < totalPages) {
                    page ++;
                    loadingMore = true;
                    loadData();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts again from page 1 and replaces the list instead of
                // adding to it.
                page = 1;
                loadingMore = false;
                binding.emptyText.setVisibility(View.GONE);
                loadData();
            }
        });
    }

    private void initRecyclerView() {
        orderList = new ArrayList<>();
        adapter = new MultiTypeAdapter();
        binding.recyclerView.setLayoutManager(createLayoutManager());
        adapter.setItems(orderList);
        binding.recyclerView.setAdapter(adapter);

    }


    private void registerItemBinders() {
        adapter.register(OrderBean.class, new DateAmountAdapter());
    }

    private void updateList() {
        if (orderList.size() == 0) {
            binding.emptyText.setVisibility(View.VISIBLE);
        } else {
            binding.emptyText.setVisibility(View.GONE);
        }
        // onNext can replace orderList with a new list object, so the adapter has to be given the
        // current reference again before it is notified.
        adapter.setItems(orderList);
        adapter.notifyDataSetChanged();
    }

    public void loadData() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.toast_network_error);
            // This rolls back the increment made in onLoadMore, so the next load-more asks for the
            // same page again.
            if (loadingMore) {
                page--;
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishRefresh();
            }
            return;
        }
        (RetrofitClient.getInstance().getApiService().getOrderByStoreIdAndType(activityRef.get().viewModel.getUserLiveData().getValue().getShopId(), type, page, pageSize))
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<OrderBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<OrderBean>> response) {
                        Logger.d("onNext " + response.toString());
                        if (response.getCode() == 1) {
                            // Results are appended only for a load-more whose returned page is
                            // beyond 1. For example, a refresh that returns page 1 replaces the
                            // whole list.
                            if (response.getData().getCurrentPage() > 1 && orderList != null && loadingMore) {
                                orderList.addAll(response.getData().getList());
                            } else {
                                orderList = response.getData().getList();
                            }
                            // The server's totalPages and currentPage overwrite the local ones,
                            // and onLoadMore compares them on the next scroll.
                            totalPages = response.getData().getTotalPage();
                            page = response.getData().getCurrentPage();
                            updateList();
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            // The refresh indicator is not finished here; for a non-failing
                            // stream, onComplete does that after this call.
                            if (loadingMore) {
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError" + e.getMessage());
                        // Undoes the page increment for a failed load-more and stops whichever
                        // indicator is running.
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
                            // For example, after page 3 of 3 loads, the footer shows that there is
                            // no more data.
                            if (page == totalPages) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.refreshLayout.finishLoadMore();
                            }
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public void onSetup() {

    }

    @Override
    public void onItemClick(View view, Object o, int i) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // This resets paging so that a recreated view starts from page 1 with the new list that
        // initRecyclerView creates.
        orderList = null;
        page = 1;
        totalPages = 1;
        loadingMore = false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_business_volegate;
    }

    @Override
    public void setupViews() {
        // Order matters: the adapter has to exist before binders are registered, and the listener
        // has to be set before autoRefresh so that the refresh reaches loadData.
        initRecyclerView();
        registerItemBinders();
        initRefreshLayout();
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_refund_order_manager);
    }
}
