/*
 * Shows a keyword goods search as a paged two-column grid, with pull-up loading of later pages.
 * setupViews reads the keyword from the arguments, builds the list and refresh layout, seeds
 * paging defaults in SearchViewModel and runs the first search; the search button and the
 * load-more gesture also lead into loadData. loadData requests one page, and its observer merges
 * the page into viewModel.dataList, updates page and totalPages, then showResult draws either the
 * list or an empty state. Paging state lives in the view model so every handler shares it; page
 * moves forward before a load-more request and back again when that request fails.
 */
package com.selvaren.ts.mvvm.fragment.productpage.searchpage;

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
import com.selvaren.ts.adapter.GoodsItemBinder;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.bean.TicketBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentSearchListBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;
import com.selvaren.ts.util.GlideImageLoader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 商品搜索Fragment
 */
public class SearchFragment extends BaseMvvmFragment<FragmentSearchListBinding, SearchViewModel> implements ViewItemListener, View.OnClickListener {
    // 适配器
    private MultiTypeAdapter adapter;

    // recyclerView
    private RecyclerView.LayoutManager createLayoutManager() {
        // Four spans with every item taking 2 gives two items per row, whatever the position.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        return layoutManager;
    }

    /**
     * 初始化刷新布局
     */
    private void initRefreshLayout() {
        // 搜索事件监听
        binding.textView.setOnClickListener(this);
        //下拉刷新
        binding.refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        //上拉加载
        binding.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        //加载更多是否跟随内容移动
        binding.refreshLayout.setEnableAutoLoadMore(true);
        //加载更多拖动高度
        binding.refreshLayout.setDragRate(0.5f);
        //刷新样式
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Example: with page 2 and totalPages 3, page becomes 3 and loadingMore is set to
                // true before the request, so the observer appends instead of replacing; at page 3
                // of 3 the footer shows no more data.
                if (viewModel.page.getValue() < viewModel.totalPages.getValue()) {
                    int page = viewModel.page.getValue() + 1;
                    viewModel.page.setValue(page);
                    viewModel.loadingMore.setValue(true);
                    loadData(viewModel.keyword.getValue());
                } else {
                    //表示全部加载完成
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Pull-down refresh is turned off above, so this path only runs if the layout
                // triggers a refresh some other way; it restarts from page 1 in replace mode.
                binding.imageView.setVisibility(View.GONE);
                binding.textView2.setVisibility(View.GONE);
                viewModel.page.setValue(1);
                viewModel.loadingMore.setValue(false);
                //刷新数据
                loadData(viewModel.keyword.getValue());
            }
        });
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        adapter = new MultiTypeAdapter();
        binding.recyclerView.setLayoutManager(createLayoutManager());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        GoodsItemBinder goodsItemBinder = new GoodsItemBinder();
        goodsItemBinder.setOnItemClickListener(this);
        adapter.register(GoodsBean.class, goodsItemBinder);
    }

    private void showResult() {
        // An empty or null list falls through to the empty-search image and message instead of the
        // grid.
        if (viewModel.dataList.getValue() != null && viewModel.dataList.getValue().size() > 0) {
            adapter.setItems(viewModel.dataList.getValue());
            adapter.notifyDataSetChanged();
            // A short last page ends paging here. With pageSize 20, 45 items leave 5 over, so no
            // more data is set; 40 items leave nothing over, and the page == totalPages check in
            // onComplete decides instead.
            if (viewModel.dataList.getValue().size() % viewModel.pageSize.getValue() != 0) {
                binding.refreshLayout.setNoMoreData(true);//全部加载完成
            }
            binding.imageView.setVisibility(View.GONE);
            binding.textView2.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            GlideImageLoader.loadResourceImageDirect(binding.imageView, R.drawable.icon_search_empty, binding.imageView);
            binding.imageView.setVisibility(View.VISIBLE);
            binding.textView2.setText(R.string.no_search_result_that_meets_the_conditions);
            binding.textView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载搜索结果
     */
    public void loadData(String keyword) {
        if (!NetworkUtils.isConnected()) {
            // When offline, the user is only warned if results are already on screen; with nothing
            // shown, the whole list area is swapped for the network-error state.
            if (viewModel.dataList.getValue() != null && viewModel.dataList.getValue().size() > 0) {
                ToastUtils.showShort(getString(R.string.no_network));
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                GlideImageLoader.loadResourceImageDirect(binding.imageView, R.drawable.icon_search_error, binding.imageView);
                binding.imageView.setVisibility(View.VISIBLE);
                binding.textView2.setText(R.string.network_unavailable_tip);
                binding.textView2.setVisibility(View.VISIBLE);
            }
            // onLoadMore already raised page, so it is stepped back (3 to 2) and the next pull
            // asks for the same page again; both finish calls get false so the layout shows a
            // failure.
            if (viewModel.loadingMore.getValue()) {
                viewModel.page.setValue(viewModel.page.getValue() - 1);
                binding.refreshLayout.finishLoadMore(false);
            } else {
                binding.refreshLayout.finishRefresh(false);//传入false表示刷新失败
            }
            return;
        }
        // The keyword, page and pageSize are read from the view model at call time, so callers
        // must set page and loadingMore before calling.
        RetrofitClient.getInstance().getApiService().getGoodsByKeyWords(keyword, viewModel.page.getValue(), viewModel.pageSize.getValue())
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<GoodsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The spinner only appears for a first page with nothing shown yet; later
                        // pages and refreshes over existing results rely on the refresh layout's
                        // own indicator.
                        if (viewModel.page.getValue() == 1 && (viewModel.dataList.getValue() == null || viewModel.dataList.getValue().size() == 0)) {
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.imageView.setVisibility(View.GONE);
                            binding.textView2.setVisibility(View.GONE);
                            binding.progressBar.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<GoodsBean>> result) {
                        com.orhanobut.logger.Logger.d("onNext " + result.toString());
                        if (binding.progressBar.getVisibility() == View.VISIBLE) {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                        // A code other than 1 only shows the message and undoes a load-more page
                        // step; list and totalPages stay as they were.
                        if (result.getCode() == 1) {
                            // Results are appended only when the server reports a page past 1 and
                            // the request came from load-more; any other reply replaces the list.
                            // The append changes the existing list in place and then sets it again
                            // so observers are notified.
                            if (result.getData().getCurrentPage() > 1) {
                                if (viewModel.dataList != null && viewModel.loadingMore.getValue()) {
                                    List<GoodsBean> dataList = viewModel.dataList.getValue();
                                    dataList.addAll(result.getData().getList());
                                    viewModel.dataList.setValue(dataList);
                                } else {
                                    viewModel.dataList.setValue(result.getData().getList());
                                }
                            } else {
                                viewModel.dataList.setValue(result.getData().getList());
                            }
                            // totalPages and page are taken from the server's reply, not the
                            // requested values, so later load-more checks follow what the server
                            // reported.
                            viewModel.totalPages.setValue(result.getData().getTotalPage());
                            viewModel.page.setValue(result.getData().getCurrentPage());
                            //显示结果
                            showResult();
                        } else {
                            if (viewModel.loadingMore.getValue()) {
                                viewModel.page.setValue(viewModel.page.getValue() - 1);
                            }
                            if (!TextUtils.isEmpty(result.getMsg())) {
                                ToastUtils.showShort(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        com.orhanobut.logger.Logger.d("onError" + throwable.getMessage());
                        // As in the offline path, a failed load-more gives back the page it took,
                        // so retrying asks for the same page.
                        if (viewModel.loadingMore.getValue()) {
                            viewModel.page.setValue(viewModel.page.getValue() - 1);
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                        if (binding.progressBar.getVisibility() == View.VISIBLE) {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                        // Any error hides the grid behind the load-error state, even if earlier
                        // pages had loaded.
                        binding.recyclerView.setVisibility(View.GONE);
                        GlideImageLoader.loadResourceImageDirect(binding.imageView, R.drawable.icon_load_error, binding.imageView);
                        binding.imageView.setVisibility(View.VISIBLE);
                        binding.textView2.setVisibility(View.VISIBLE);
                        binding.textView2.setText(R.string.load_data_error);
                    }

                    @Override
                    public void onComplete() {
                        if (binding.progressBar.getVisibility() == View.VISIBLE) {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                        // Both values are Integer, so equals compares their numbers; reaching the
                        // last page reported by the server turns off further load-more.
                        if (viewModel.page.getValue().equals(viewModel.totalPages.getValue())) {
                            binding.refreshLayout.setNoMoreData(true);
                        }
                        // Which finish call is made follows loadingMore, so the refresh layout
                        // always closes the indicator that started this request.
                        if (viewModel.loadingMore.getValue()) {
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_list;
    }

    @Override
    public void onSetup() {
    }

    @Override
    public void setupViews() {
        Bundle bundle = getArguments();
        // The keyword comes from the argument "ticket_List_Key"; with no such argument it is set
        // to an empty string, so no search starts on its own.
        if (bundle != null && bundle.getString("ticket_List_Key") != null) {
            viewModel.keyword.setValue(bundle.getString("ticket_List_Key"));
            binding.editText.setText(!TextUtils.isEmpty(viewModel.keyword.getValue()) ? viewModel.keyword.getValue().toString() : "");
        } else {
            viewModel.keyword.setValue("");
        }
        // initRecyclerView must run before initAdapter, because it creates the adapter that
        // initAdapter registers the binder on.
        initRecyclerView();
        initAdapter();
        initRefreshLayout();
        // Defaults are set only when a value is null, so paging state that the view model already
        // holds is kept; they must be set before loadData, which unboxes page, pageSize and
        // loadingMore.
        if (viewModel.page.getValue() == null) {
            viewModel.page.setValue(1);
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
        if (viewModel.keyword.getValue() != null && !TextUtils.isEmpty(viewModel.keyword.getValue())) {
            loadData(viewModel.keyword.getValue());
        }
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // Tickets open the voucher detail; goods go by activityStatus, where 4 opens the order
        // page, 2 opens the game rules, and 3 or any other value opens the goods detail. The
        // clicked bean is passed under "ticket_bean" or "goods_bean".
        if (item instanceof TicketBean) {
            Bundle data = new Bundle();
            data.putSerializable("ticket_bean", (TicketBean) item);
            activityRef.get().navController.navigate(R.id.action_global_VoucherDetailsFragment, data);
        } else if (item instanceof GoodsBean) {
            Bundle data = new Bundle();
            GoodsBean goodsBean = (GoodsBean) item;
            data.putSerializable("goods_bean", goodsBean);
            if (goodsBean.getActivityStatus() == 4) {
                activityRef.get().navController.navigate(R.id.action_global_orderPageFragment, data);
            } else if (goodsBean.getActivityStatus() == 2) {
                activityRef.get().navController.navigate(R.id.action_global_panicBuyingGameRulesFragment, data);
            } else if (goodsBean.getActivityStatus() == 3) {
                activityRef.get().navController.navigate(R.id.action_global_panicBuyingGoodsDetailsFragment, data);
            } else {
                activityRef.get().navController.navigate(R.id.action_global_panicBuyingGoodsDetailsFragment, data);
            }
        }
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
    public String getTitle() {
        return getContext().getResources().getString(R.string.search_for_left_brackets);
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onClick(View v) {
        // A new search resets paging to page 1 of 1 in replace mode and clears the empty-state
        // views before it loads, so results from the last keyword are replaced rather than added
        // to.
        if (v.getId() == binding.textView.getId()) { //搜索事件
            if (binding.editText.getText().toString() != null) {
                viewModel.keyword.setValue(binding.editText.getText().toString());
            } else {
                viewModel.keyword.setValue(null);
            }
            binding.imageView.setVisibility(View.GONE);
            binding.textView2.setVisibility(View.GONE);
            viewModel.page.setValue(1);
            viewModel.totalPages.setValue(1);
            viewModel.loadingMore.setValue(false);
            loadData(viewModel.keyword.getValue());
        }
    }
}
