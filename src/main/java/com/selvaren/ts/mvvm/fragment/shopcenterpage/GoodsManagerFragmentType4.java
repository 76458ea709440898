/*
 * Lists a shop's goods for one status, 4 by default, loading them from the server in pages of 20
 * behind pull-to-refresh and automatic load-more. The one-argument constructor stores the status
 * in the fragment arguments, and onSetup copies it back into the field used by each request. After
 * setupViews wires the adapter and refresh listener, its automatic refresh issues the first
 * page-one request. The refresh callbacks and request callbacks coordinate through currentPage,
 * totalPages and loadingMore. A load-more increments the page up front, and the offline, error and
 * failed-code paths each decrement it so a retry asks for the same page.
 */
package com.selvaren.ts.mvvm.fragment.shopcenterpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.GoodsStatusBinder;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.databinding.FragmentGoodsManagerBinding;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理未上架的商品
 */
public class GoodsManagerFragmentType4 extends BaseMvvmFragment<FragmentGoodsManagerBinding, BaseViewModel> implements ViewItemListener{

    /**
     * Status value passed to the server; replaced in onSetup by the value saved in the arguments.
     */
    private int goodsType = 4;
    /**
     * 1-based page of the latest request, overwritten by the page number in each successful reply.
     */
    private int currentPage = 1;
    private int pageSize = 20;

    /**
     * Server-reported page count. It begins at 1, so a load-more before any reply finds 1 < 1
     * false and only marks the footer as having no more data.
     */
    private int totalPages = 1;
    /**
     * True after any load-more until a refresh or onDestroyView resets it. It picks append versus
     * replace in onNext, which indicator to finish, and whether to undo the page increment.
     */
    private boolean loadingMore = false;

    private MultiTypeAdapter goodsAdapter;
    private List<GoodsBean> goodsList;
    public GoodsManagerFragmentType4() {
    }

    public GoodsManagerFragmentType4(int goodsType){
        this.goodsType = goodsType;
        // Also kept in the arguments, which the framework hands to the no-argument constructor's
        // fragment when it recreates this page (e.g. on turning the screen); onSetup reads it back.
        Bundle arguments = new Bundle();
        arguments.putInt("goods_type", goodsType);
        setArguments(arguments);
    }
    /**
     * Precondition: the arguments hold "goods_type", as the one-argument constructor stores it.
     * The stored value then overrides the field's default of 4.
     */
    @Override
    public void onSetup() {
        goodsType = getArguments().getInt("goods_type");

    }
    /**
     * Grid of four spans where every item takes all four, giving one item per row.
     */
    private RecyclerView.LayoutManager createLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        // 设置条目显示跨度
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 4;
            }
        });
        return gridLayoutManager;
    }

    /**
     * The two callbacks prepare the paging fields before loadData runs. For example, with
     * currentPage 1 and totalPages 2 a load-more asks for page 2, but with both at 2 it just shows
     * no more data.
     */
    private void initRefresh() {
        // 设置刷新和加载模式
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                if (currentPage < totalPages) {
                    currentPage++;
                    loadingMore = true;
                    loadData();
                }else{
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                currentPage = 1;
                loadingMore = false;
                // The empty-list text is hidden during a refresh and shown again by updateList
                // only if the reply is empty.
                binding.titleText.setVisibility(View.GONE);
                loadData();
            }
        });
    }

    /**
     * Creates the adapter that registerItemBinders uses, so it has to run first.
     */
    private void initRecycler() {
        goodsList = new ArrayList<>();
        goodsAdapter = new MultiTypeAdapter();
        // 设置 RecyclerView 的 LayoutManager
        binding.recyclerView.setLayoutManager(createLayoutManager());
        goodsAdapter.setItems(goodsList);
        // 设置 RecyclerView 的适配器
        binding.recyclerView.setAdapter(goodsAdapter);

    }

    private void registerItemBinders() {
        goodsAdapter.register(GoodsBean.class, new GoodsStatusBinder());
    }

    private void updateList() {
        // A size of zero, including an empty list from a successful reply, shows the empty-list
        // text instead of rows.
        if (goodsList.size()==0){
            binding.titleText.setVisibility(View.VISIBLE);
        }else{
            binding.titleText.setVisibility(View.GONE);
        }

        // The items are set again because onNext can replace goodsList with a different list
        // object taken from the reply.
        goodsAdapter.setItems(goodsList);
        goodsAdapter.notifyDataSetChanged();

    }
    public void loadData() {
        // Returns before any request when offline, after stopping the indicator and restoring the page.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.no_network_connection);
            if (loadingMore) {
                currentPage--;
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishRefresh();
            }
            return;
        }
        // Sends status, the shop id of the user in the host activity's MainViewModel, currentPage
        // and pageSize. The subscription is bound to the fragment's scope provider.
        RetrofitClient.getInstance().getApiService().getPageGoodsByStoreIdAndStatus(goodsType,((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue().getShopId(),currentPage,pageSize)
                .compose(RxSchedulers.applySchedulers()).to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<GoodsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<GoodsBean>> response) {
                        com.orhanobut.logger.Logger.d("onNext "+response.toString());
                        if (response.getCode()==1){
                            // A load-more reply for a page above one is appended to the existing
                            // list. Any other reply, such as page one after a refresh, replaces
                            // the list.
                            if (response.getData().getCurrentPage()>1 && goodsList!=null && loadingMore){
                                goodsList.addAll(response.getData().getList());
                            }else{
                                goodsList = response.getData().getList();
                            }
                            // Both paging fields are taken from the reply, so the server's page
                            // numbers drive the next onLoadMore check.
                            totalPages = response.getData().getTotalPage();
                            currentPage = response.getData().getCurrentPage();
                            updateList();
                        }else{
                            // A failed code leaves the current list on screen and steps a
                            // load-more page back; a toast appears only if the server sent a
                            // message.
                            if (!TextUtils.isEmpty(response.getMsg())){
                                ToastUtils.showShort(response.getMsg());
                            }
                            if (loadingMore) {
                                currentPage--;
                            }
                        }
                    }

                    // No onComplete follows an error, so the matching indicator is finished here
                    // and a load-more's page increment is undone.
                    @Override
                    public void onError(Throwable throwable) {
                        com.orhanobut.logger.Logger.d("onError"+throwable.getMessage());
                        if (loadingMore) {
                            currentPage--;
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    // Called after onNext on both success and failed codes. For example, on page 4
                    // of 4 loaded by a load-more, the footer shows no more data; on page 3 of 4 it
                    // just finishes loading.
                    @Override
                    public void onComplete() {
                        if (loadingMore) {
                            if (currentPage == totalPages) {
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
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public String getTitle() {
        return getString(R.string.not_list);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_goods_manager;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {

    }

    /**
     * Clears the list and paging so that a new view, rebuilt by setupViews, begins again at page
     * one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        goodsList = null;
        currentPage = 1;
        totalPages = 1;
        loadingMore = false;
    }

    @Override
    public void onPrepare() {

    }

    /**
     * The adapter is created before the binder is registered and the listener is set before
     * autoRefresh. autoRefresh fires onRefresh, which performs the first loadData.
     */
    @Override
    public void setupViews() {
        initRecycler();
        registerItemBinders();
        initRefresh();

        binding.refreshLayout.autoRefresh();
    }
}
