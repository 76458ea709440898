/*
 * Shows a paged, pull-to-refresh list of goods, fetched page by page from the API service. It
 * keeps the page number, page size, total page count, a load-more flag and the loaded items in the
 * view model, so a rebuilt view can show items already loaded. setupViews builds the list,
 * registers the item binder, wires the refresh layout and fills default paging values. It then
 * either draws the cached items or starts an automatic refresh. Refresh and load-more both end in
 * loadGoods: its response replaces or extends the list, and showGoodsList pushes the list into the
 * adapter and sets the host's status view. Tapping an item opens the product page with that item
 * in the bundle.
 */
package com.selvaren.ts.mvvm.fragment.productpage.flashsalepage;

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
import com.selvaren.ts.adapter.GoodsPriceBinder;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.document.viewmodel.DocumentViewModel;
import com.selvaren.ts.databinding.FragmentFlashSaleListBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Objects;

/**
 * 产品首页 - 限时抢购界面
 */

public class FlashSaleFragment extends BaseMvvmFragment<FragmentFlashSaleListBinding, DocumentViewModel>
        implements ViewItemListener {
    
    /**
     * Created in initRecyclerView, which must run before initItemBinders because the binder is
     * registered on this instance.
     */
    private MultiTypeAdapter adapter;
    
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_flash_sale_list;
    }
    
    @Override
    public void onSetup() {
    
    }
    
    @Override
    public void onPrepare() {
    
    }
    
    @Override
    public void onPrepareView() {
        // 更新
        viewModel.page.setValue(1);
        viewModel.loadingMore.setValue(false);
        loadGoods();
    }
    
    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.flash_sale);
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
    public void setupViews() {
        initRecyclerView();
        initItemBinders();
        initRefreshLayout();
        
        // Defaults only fill null values, so paging state left in the view model by an earlier
        // view survives. Later code unboxes these values, so they must be set before any request
        // or load-more.
        if (viewModel.page.getValue() == null) viewModel.page.setValue(1);
        if (viewModel.pageSize.getValue() == null) viewModel.pageSize.setValue(20);
        if (viewModel.totalPages.getValue() == null) viewModel.totalPages.setValue(1);
        if (viewModel.loadingMore.getValue() == null) viewModel.loadingMore.setValue(false);
        
        // Cached items are drawn without a request; an empty or null list instead triggers the
        // layout's refresh, which runs onRefresh and loads page 1.
        if ((viewModel.goodsList.getValue() != null) && (viewModel.goodsList.getValue().size() > 0)) {
            showGoodsList();
        } else {
            binding.refreshLayout.autoRefresh();
        }
    }
    
    // 创建网格布局
    private RecyclerView.LayoutManager createLayoutManager() {
        // The span lookup gives every position all 4 columns, so the grid shows one item per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 4;
            }
        });
        return layoutManager;
    }
    
    private void initRecyclerView() {
        adapter = new MultiTypeAdapter();
        binding.recyclerView.setLayoutManager(createLayoutManager());
        binding.recyclerView.setAdapter(adapter);
    }
    
    private void initItemBinders() {
        GoodsPriceBinder goodsPriceBinder = new GoodsPriceBinder();
        // The fragment itself receives item clicks, which arrive in onItemClick.
        goodsPriceBinder.setListener(this);
        adapter.register(GoodsBean.class, goodsPriceBinder);
    }
    
    private void initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Page 1 with loadingMore false makes onNext replace the list rather than append
                // to it.
                viewModel.page.setValue(1);
                viewModel.loadingMore.setValue(false);
                loadGoods();
            }
            
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // More pages are requested only while page is below totalPages. Unboxing here
                // relies on setupViews having filled both values.
                if (viewModel.page.getValue() < viewModel.totalPages.getValue()) {
                    // The page is advanced before the request; every failure path subtracts one
                    // again, so a retry asks for the same page.
                    int page = viewModel.page.getValue() + 1;
                    viewModel.page.setValue(page);
                    viewModel.loadingMore.setValue(true);
                    loadGoods();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                
            }
        });
    }
    
    // 网络请求
    public void loadGoods() {
        // Offline, nothing is requested. Items already on screen stay and a toast is shown; with
        // nothing loaded, the host shows status view 4 instead.
        if (!NetworkUtils.isConnected()) { // 未开启网络
            if ((viewModel.goodsList.getValue() != null) &&
                    (viewModel.goodsList.getValue().size() > 0)) { // 网络加载的数据
                ToastUtils.showShort(getString(R.string.empty_error_hint));
            } else { // 未曾加载过数据
                activityRef.get().setStatusView(4);
            }
            if (viewModel.loadingMore.getValue()) { // 分页加载
                // Undoes the increment made in onLoadMore, e.g. page 3 goes back to 2, then ends
                // the load-more as failed.
                viewModel.page.setValue(viewModel.page.getValue() - 1);
                binding.refreshLayout.finishLoadMore(false);
            } else {
                binding.refreshLayout.finishRefresh(false);
            }
            return;
        }
        RetrofitClient retrofitClient = RetrofitClient.getInstance();
        // Page and page size are unboxed here, so they must already be set by setupViews,
        // onPrepareView or the refresh listener. The first argument is passed as the constant 2.
        retrofitClient.getApiService().getPageGoods(2, viewModel.page.getValue(), viewModel.pageSize.getValue())
                .compose(RxSchedulers.<BaseObjectBean<BaseNumBean<GoodsBean>>>applySchedulers())
                .to(this.<BaseObjectBean<BaseNumBean<GoodsBean>>>createScopeProvider()) // 自动监听生命周期
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<GoodsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
        
                    }
        
                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<GoodsBean>> response) {
                        Logger.d("onNext " + response.toString());
                        // Only code 1 counts as success; any other code goes to the else branch.
                        if (response.getCode() == 1) {
                            // Items are appended only when a later page answers a load-more
                            // request; a refresh sets loadingMore to false first, so page 1 always
                            // replaces the list.
                            if ((response.getData().getCurrentPage() > 1) && (viewModel.goodsList != null) && viewModel.loadingMore.getValue()) {
                                List<GoodsBean> goodsBeanList = viewModel.goodsList.getValue();
                                // Appends into the list object the view model already holds and
                                // sets it back, so observers of goodsList see a change.
                                goodsBeanList.addAll(response.getData().getList());
                                viewModel.goodsList.setValue(goodsBeanList);
                            } else {
                                viewModel.goodsList.setValue(response.getData().getList());
                            }
                            // totalPages holds the total page count and page the current page,
                            // both taken from the response. Load-more compares these two values.
                            viewModel.totalPages.setValue(response.getData().getTotalPage());
                            // The local page follows whatever page the server reports, not the one
                            // that was requested.
                            viewModel.page.setValue(response.getData().getCurrentPage());
                            showGoodsList();
                        } else {
                            // A failed code only shows a toast when the message is non-empty and
                            // steps a load-more's page back; onComplete still ends the refresh state.
                            if (viewModel.loadingMore.getValue()) { // 分页加载
                                viewModel.page.setValue(viewModel.page.getValue() - 1);
                            }
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }
        
                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request stream lands here instead of onComplete, so
                        // it must end the refresh or load-more state itself.
                        Logger.d("onError" + e.getMessage());
                        if (viewModel.loadingMore.getValue()) { // 分页加载
                            // Rolls back the page that onLoadMore advanced, as in the offline
                            // path.
                            viewModel.page.setValue(viewModel.page.getValue() - 1);
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                            // A failed refresh shows status view 3, while a failed load-more keeps
                            // the current list on screen.
                            activityRef.get().setStatusView(3);
                        }
                    }
        
                    @Override
                    public void onComplete() {
                        // Reaching the last page turns off further load-more, e.g. page 5 of 5;
                        // Objects.equals compares the boxed values and also copes with null.
                        if (Objects.equals(viewModel.page.getValue(), viewModel.totalPages.getValue())) {
                            binding.refreshLayout.setNoMoreData(true);
                        }
                        // loadingMore picks which of the two layout calls ends the request, matching
                        // the one used in onError.
                        if (viewModel.loadingMore.getValue()) { // 分页加载
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                });
    }
    
    private void showGoodsList() {
        // A null or empty list shows status view 2 instead of the grid.
        if ((viewModel.goodsList.getValue() == null) || (viewModel.goodsList.getValue().size() <= 0)) {
            activityRef.get().setStatusView(2);
        } else {
            // The whole list is handed over and redrawn, because appending reuses the same list
            // object and gives no item ranges.
            adapter.setItems(viewModel.goodsList.getValue());
            adapter.notifyDataSetChanged();
            
            // pageSize is both the third request argument and the divisor here, so a short final
            // page leaves a remainder: 45 items with pageSize 20 gives 5 and calls setNoMoreData(true),
            // while 40 items gives 0 and does not. A zero pageSize would throw here.
            if (viewModel.goodsList.getValue().size() % viewModel.pageSize.getValue() != 0) {
                binding.refreshLayout.setNoMoreData(true);
            }
            // Status view 0 is set only after items are drawn.
            activityRef.get().setStatusView(0);
        }
    }
    
    @Override
    public void onItemClick(View view, Object object, int position) {
        // Only GoodsBean items navigate. The item is passed as a Serializable under the key
        // goods_bean, which the product page has to read back with the same key.
        if (object instanceof GoodsBean) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_bean", (GoodsBean) object);
            activityRef.get().navController.navigate(R.id.action_to_productPage, bundle); // 跳转页面
        }
    }
    
}
