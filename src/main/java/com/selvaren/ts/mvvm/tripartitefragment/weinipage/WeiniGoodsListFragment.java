/*
 * Shows one goods category as a two-column grid of SKUs with pull-to-refresh and load-more paging.
 * The list and the paging state live in WeiniGoodsListViewModel, so they outlast the view. The
 * category comes from the fragment arguments, which are read when getTitle() runs. setupViews
 * fills default paging values, then either starts autoRefresh for a new category or redraws the
 * cached list. Refresh resets page to 1 and load-more advances it before both call loadGoods.
 * loadGoods requests one page, then appends to goodsList or replaces it depending on loadingMore,
 * recomputes totalPages and ends the gesture. A failed load-more steps page back so that page can
 * be requested again.
 */
package com.selvaren.ts.mvvm.tripartitefragment.weinipage;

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
import com.selvaren.ts.adapter.SkuItemBinder;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.model.weini.SkuBean;
import com.selvaren.ts.model.weini.WeiNiBaseResultBean;
import com.selvaren.ts.model.weini.WeiNiGoodsListBean;
import com.selvaren.ts.model.weini.WeiNiGoodsTypeBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentWeiNiGoodsListBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class WeiniGoodsListFragment extends BaseMvvmFragment<FragmentWeiNiGoodsListBinding, WeiniGoodsListViewModel> implements ViewItemListener {

    private WeiNiGoodsTypeBean goodsType;

    private MultiTypeAdapter adapter;

    @Override
    public int getLayoutResId() {
        return 2131493013;
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onSetup() {

    }

    /**
     * Treats the first display as a refresh from page 1 and loads it at once.
     */
    @Override
    public void onPrepareView(){
        viewModel.page.setValue(1);
        viewModel.loadingMore.setValue(false);
        loadGoods();
    }

    /**
     * Expects page, pageSize and loadingMore to hold values before it runs, as setupViews,
     * onPrepareView and the refresh listener arrange.
     */
    public void loadGoods() {
        if (!NetworkUtils.isConnected()) {
            // Offline with a list already on screen only shows a toast and keeps the list. Offline
            // with nothing to show sets the activity's status view to 4.
            if(viewModel.goodsList.getValue() != null && viewModel.goodsList.getValue().size() > 0 ){
                ToastUtils.showShort(getString(2131886373));
            }else {
                activityRef.get().setStatusView(4);
            }
            // On load-more the page was advanced before this call, so it is stepped back and the
            // same page is asked for on the next attempt.
            if(viewModel.loadingMore.getValue()){
                viewModel.page.setValue(viewModel.page.getValue() - 1);
                binding.refreshLayout.finishLoadMore(false);
            }else {
                binding.refreshLayout.finishRefresh(false);
            }
            return;
        }
        // No request can be built without a category id and level, so the gesture is ended and the
        // status view is set to 3.
        if(goodsType == null || goodsType.getLevel() == null || goodsType.getId() == null) {
            if(viewModel.loadingMore.getValue()){
                binding.refreshLayout.finishLoadMore();
            }else {
                binding.refreshLayout.finishRefresh();
            }
            activityRef.get().setStatusView(3);
            return;
        }
        RetrofitClient.getInstance().getWnApi()
                .getSkuListByCategory(viewModel.pageSize.getValue(),viewModel.page.getValue(), goodsType.getId(),goodsType.getLevel())
                .compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<WeiNiBaseResultBean<WeiNiGoodsListBean<SkuBean>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<WeiNiBaseResultBean<WeiNiGoodsListBean<SkuBean>>> result) {
                        Logger.d("onNext " + result.toString());
                        if (result.getCode() == 1) {
                            // The list is appended only for a load-more beyond page 1, and a
                            // refresh replaces it. The appended list is the same object, and it is
                            // set again so that observers are notified.
                            if (viewModel.page.getValue() > 1 && viewModel.goodsList != null && viewModel.loadingMore.getValue()) {
                                List<SkuBean> originlist = viewModel.goodsList.getValue();
                                originlist.addAll(result.getData().getResult().getSkuList());
                                viewModel.goodsList.setValue(originlist);
                            } else {
                                viewModel.goodsList.setValue(result.getData().getResult().getSkuList());
                            }
                            // Example: totalCount 45 with pageSize 20 gives ceil(2.25) = 3 pages.
                            // Dividing by a double keeps the remainder that integer division would
                            // drop.
                            int pageCount = (int) Math.ceil(result.getData().getResult().getTotalCount() / viewModel.pageSize.getValue().doubleValue());
                            viewModel.totalPages.setValue(pageCount);
                            showGoodsList();

                        } else {
                            // A non-success code on load-more undoes the page step. The gesture
                            // itself is ended in onComplete, which still runs after this onNext.
                            if(viewModel.loadingMore.getValue()){
                                viewModel.page.setValue(viewModel.page.getValue() - 1);
                            }
                            if (!TextUtils.isEmpty(result.getMsg())) {
                                ToastUtils.showShort(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError" + e.getMessage());
                        // The gesture is ended here because RxJava does not call onComplete after
                        // onError.
                        if(viewModel.loadingMore.getValue()){
                            viewModel.page.setValue(viewModel.page.getValue() - 1);
                            binding.refreshLayout.finishLoadMore(false);
                        }else {
                            binding.refreshLayout.finishRefresh();
                            activityRef.get().setStatusView(3);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // On the last page, for example page 3 of 3, further load-more is turned
                        // off.
                        if(viewModel.page.getValue().equals(viewModel.totalPages.getValue())){
                            binding.refreshLayout.setNoMoreData(true);
                        }
                        // loadingMore decides which of finishLoadMore() or finishRefresh() ends the request, matching the
                        // gesture that started it.
                        if(viewModel.loadingMore.getValue()){
                            binding.refreshLayout.finishLoadMore();
                        }else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public void setupViews() {
        setupRecyclerView();
        registerBinders();
        setupRefresh();

        // These defaults only fill empty values, so paging state already held in the view model is
        // not reset when the view is rebuilt.
        if(viewModel.page.getValue() == null){
            viewModel.page.setValue(1);
        }
        if(viewModel.pageSize.getValue() == null){
            viewModel.pageSize.setValue(20);
        }
        if(viewModel.totalPages.getValue()  == null){
            viewModel.totalPages.setValue(1);
        }
        if(viewModel.loadingMore.getValue()  == null){
            viewModel.loadingMore.setValue(false);
        }
        // A different or missing category replaces the stored one and calls autoRefresh(). The same category
        // redraws the cached list without a request.
        if(viewModel.goodsType.getValue() == null || goodsType == null || !goodsType.getId().equals(viewModel.goodsType.getValue().getId())){
            viewModel.goodsType.setValue(goodsType);
            binding.refreshLayout.autoRefresh();
        }else {
            showGoodsList();
        }
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        // Four spans with every item taking two gives two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        return gridLayoutManager;
    }

    private void setupRefresh() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setDragRate(0.5f);
        // 设置 Header 为 Material风格
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        // 刷新监听
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Advances one page only while page < totalPages; on the last page it calls finishLoadMoreWithNoMoreData()
                // and sends no request.
                if (viewModel.page.getValue() < viewModel.totalPages.getValue()) {
                    int page = viewModel.page.getValue() + 1;
                    viewModel.page.setValue(page);
                    viewModel.loadingMore.setValue(true);
                    loadGoods();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 with loadingMore false, so loadGoods
                // replaces the list.
                viewModel.page.setValue(1);
                viewModel.loadingMore.setValue(false);
                loadGoods();
            }
        });
    }

    private void setupRecyclerView() {
        // The adapter must exist before registerBinders registers the SkuItemBinder on it, which
        // is why setupViews calls setupRecyclerView first.
        adapter = new MultiTypeAdapter();
        binding.recyclerView.setLayoutManager(createLayoutManager());
        binding.recyclerView.setAdapter(adapter);
    }

    private void registerBinders() {
        SkuItemBinder binder = new SkuItemBinder();
        binder.setOnItemClickListener(this);
        adapter.register(SkuBean.class, binder);
    }

    /**
     * Overwrites goodsType only when the argument is present. It is called only from getTitle, so
     * goodsType stays null until the title has been requested.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args.getSerializable("weini_goods_type") != null) {
            goodsType = (WeiNiGoodsTypeBean) args.getSerializable("weini_goods_type");
        }
    }

    private void showGoodsList() {
        // An unset or empty list shows status view 2 instead of the grid.
        if (viewModel.goodsList.getValue() == null  || viewModel.goodsList.getValue().size() <= 0) {
            activityRef.get().setStatusView(2);
            return;
        }
        adapter.setItems(viewModel.goodsList.getValue());
        adapter.notifyDataSetChanged();
        // A list length that isn't a multiple of pageSize means the last page came back short, and
        // load-more is turned off. For example, 45 items with pageSize 20 leave 5. A full last
        // page, such as 40 items, is caught only by the page check in onComplete.
        if(viewModel.goodsList.getValue().size() % viewModel.pageSize.getValue() != 0){
            binding.refreshLayout.setNoMoreData(true);
        }
        activityRef.get().setStatusView(0);
    }


    @Override
    public String getTitle() {
        readArguments();
        // Falls back to the fixed default title when there is no category or the category has no
        // name.
        return (goodsType == null || TextUtils.isEmpty(goodsType.getName())) ? "商品列表" : goodsType.getName();
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    /**
     * Only SkuBean items navigate. The clicked SKU is passed to the detail destination under the
     * key "wei_ni_sku_bean".
     */
    @Override
    public void onItemClick(View view, Object item, int position) {
        if(item instanceof SkuBean){
            Bundle bundle = new Bundle();
            bundle.putSerializable("wei_ni_sku_bean",(SkuBean) item);
            activityRef.get().navController.navigate(R.id.action_goods_li_to_detail,bundle);
        }
    };
    
}
