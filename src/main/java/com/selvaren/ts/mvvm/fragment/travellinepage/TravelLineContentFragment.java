/*
 * Shows a paged product list in a two-per-row grid with pull-to-refresh and load-more, keeping all
 * paging state in TravelLineViewModel. setupViews wires the list, item binder and refresh layout,
 * fills missing paging defaults, then either redraws a kept list or starts a refresh. Refresh
 * resets to page 1 and load-more advances one page, and both call loadData. Its observer replaces
 * or appends to goodsList, stores the server's page numbers and closes the refresh or load-more
 * animation according to loadingMore. Tapping a product opens its detail screen.
 */
package com.selvaren.ts.mvvm.fragment.travellinepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.ActivityGoodsBinder;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentTravelLineListContentViewBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Objects;

public class TravelLineContentFragment extends BaseMvvmFragment<FragmentTravelLineListContentViewBinding, TravelLineViewModel> implements ViewItemListener {
    //类型适配器
    private MultiTypeAdapter adapter;

    /**
     * Must run before registerItemBinder, which registers its binder on the adapter created here.
     */
    private void initRecyclerView() {
        adapter = new MultiTypeAdapter();
        binding.recyclerView.setLayoutManager(createLayoutManager());
        binding.recyclerView.setAdapter(adapter);
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        // Four spans with every item taking two gives two items per row, e.g. positions 0 and 1
        // share the first row and position 2 starts the second.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 2;
            }
        });
        return layoutManager;
    }

    private void registerItemBinder() {
        ActivityGoodsBinder goodsBinder = new ActivityGoodsBinder();
        goodsBinder.setListener(this);
        // Each GoodsBean in the list is drawn by this binder, and its clicks come back to
        // onItemClick.
        adapter.register(GoodsBean.class, goodsBinder);
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and clears loadingMore, so onNext replaces
                // the list and onComplete calls finishRefresh.
                viewModel.currentPage.setValue(1);
                viewModel.loadingMore.setValue(false);
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pages count from 1: with currentPage 2 and totalPages 3 the page becomes 3 and
                // is loaded, while at 3 of 3 no request is sent and the footer shows no more data.
                if (viewModel.currentPage.getValue() < viewModel.totalPages.getValue()) {
                    viewModel.currentPage.setValue(viewModel.currentPage.getValue() + 1);
                    viewModel.loadingMore.setValue(true);
                    loadData();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    //刷新列表可视化
    private void refreshListVisibility() {
        // With a null or empty list only the empty-state text is shown; the adapter keeps whatever
        // items it last had.
        if (viewModel.goodsList.getValue() != null && viewModel.goodsList.getValue().size() > 0) {
            adapter.setItems(viewModel.goodsList.getValue());
            adapter.notifyDataSetChanged();
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.textView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取产品列表
     */
    public void loadData() {
        // Page and page size are read from the ViewModel at call time, so callers set currentPage
        // before calling; the request passes through RxSchedulers.applySchedulers and
        // createScopeProvider before the observer subscribes.
        RetrofitClient.getInstance().getApiService().getPageGoods(2, viewModel.currentPage.getValue(), viewModel.pageSize.getValue())
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<GoodsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<GoodsBean>> baseResponse) {
                        Logger.d("onNext " + baseResponse.toString());
                        // Only code 1 counts as success.
                        if (baseResponse.getCode() == 1) {
                            // Appending needs both a server page above 1 and loadingMore set;
                            // otherwise the list is replaced, e.g. a refresh reply for page 1
                            // drops every earlier page.
                            if (baseResponse.getData().getCurrentPage() > 1) {
                                if (viewModel.goodsList != null && viewModel.loadingMore.getValue()) {
                                    List<GoodsBean> goodsBeanList = viewModel.goodsList.getValue();
                                    // Adds to the list object already held in goodsList, then sets
                                    // it again so observers are notified.
                                    goodsBeanList.addAll(baseResponse.getData().getList());
                                    viewModel.goodsList.setValue(goodsBeanList);
                                } else {
                                    viewModel.goodsList.setValue(baseResponse.getData().getList());
                                }
                            } else {
                                viewModel.goodsList.setValue(baseResponse.getData().getList());
                            }
                            // The server's page numbers overwrite the local ones, so the next
                            // onLoadMore check and onComplete use what the server reported.
                            viewModel.totalPages.setValue(baseResponse.getData().getTotalPage());
                            viewModel.currentPage.setValue(baseResponse.getData().getCurrentPage());
                            refreshListVisibility();
                        } else {
                            // A non-1 code leaves the list as it was, undoes the load-more page
                            // increment and shows the message, if there is one.
                            if (viewModel.loadingMore.getValue()) {
                                viewModel.currentPage.setValue(viewModel.currentPage.getValue() - 1);
                            }
                            if (!TextUtils.isEmpty(baseResponse.getMsg())) {
                                ToastUtils.showShort(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError" + e.getMessage());
                        // A failed load-more steps the page back, so the next pull asks for the
                        // same page again; a failed refresh only closes the header.
                        if (viewModel.loadingMore.getValue()) {
                            viewModel.currentPage.setValue(viewModel.currentPage.getValue() - 1);
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (viewModel.loadingMore.getValue()) {
                            // Reaching the last page, e.g. page 3 of 3, shows the no-more-data
                            // footer instead of a plain finish.
                            if (Objects.equals(viewModel.currentPage.getValue(), viewModel.totalPages.getValue())) {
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
    public int getLayoutResId() {
        return R.layout.fragment_travel_line_list_content_view;
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onSetup() {
    }

    @Override
    public void setupViews() {
        initRecyclerView();
        registerItemBinder();
        initRefreshLayout();

        // Defaults are written only where a value is missing, so paging state the ViewModel
        // already holds is kept: page 1, 20 per page, one total page, not loading more.
        if (viewModel.currentPage.getValue() == null) {
            viewModel.currentPage.setValue(1);
        }

        if (viewModel.pageSize.getValue() == null) {
            viewModel.pageSize.setValue(20);
        }

        if (viewModel.totalPages.getValue() == null) {
            viewModel.totalPages.setValue(1);
        }

        if (viewModel.loadingMore.getValue() == null) {
            viewModel.loadingMore.setValue(false);
        }

        //初始化数据
        if (viewModel.goodsList.getValue() != null && viewModel.goodsList.getValue().size() > 0) {
            // A list kept in the ViewModel is shown again without a request; otherwise autoRefresh
            // runs the refresh listener, which loads page 1.
            refreshListVisibility();
        } else {
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // Only GoodsBean items navigate; the bean is passed to goodsDetailFragment under the key
        // goods_bean.
        if (item instanceof GoodsBean) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_bean", (GoodsBean) item);
            activityRef.get().navController.navigate(R.id.goodsDetailFragment, bundle);
        }
    }
}
