/*
 * Shows one shop's goods for a single status value as a paged list with one item per row, fetched
 * twenty at a time by pull-to-refresh and pull-up load-more. The refresh listener sets page and
 * loadingMore and calls loadData. loadData requests that page using the shop id of the user held
 * in the hosting activity's MainViewModel. The observer callbacks replace or extend goodsList,
 * copy page and totalPages from the reply, and close the refresh or load-more gesture. setupViews
 * builds the adapter and the listener before autoRefresh starts the first load.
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
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentGoodsManagerBinding;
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

public class GoodsManagerFragment extends BaseMvvmFragment<FragmentGoodsManagerBinding, BaseViewModel> implements ViewItemListener {
    /**
     * Holds goodsList as its items; refreshList sets them again because a refresh swaps in a
     * different list object.
     */
    private MultiTypeAdapter adapter;
    /**
     * Empty after initRecyclerView, replaced by the reply on a refresh, appended to for later
     * pages, and set to null in onDestroyView.
     */
    private List<GoodsBean> goodsList;
    /**
     * Status filter sent as the first request argument; onSetup overwrites it from the arguments.
     */
    private int type = 2;
    /**
     * One-based page to request. It is raised before a load-more, lowered when that load fails,
     * and set from the reply's currentPage on success.
     */
    private int page = 1;
    /**
     * Number of items asked for in each request.
     */
    private int pageSize = 20;
    /**
     * Page count from the last successful reply. At its starting value of 1, a pull-up ends with
     * no more data and sends no request.
     */
    private int totalPages = 1;
    /**
     * True while the pending request is a load-more. It decides whether the reply is appended or
     * replaces the list, whether page is lowered on failure, and which finish call closes the
     * gesture.
     */
    private boolean loadingMore = false;

    public GoodsManagerFragment() {
    }

    public GoodsManagerFragment(int type) {
        this.type = type;
        // Also kept in the arguments, which the framework hands to the no-argument constructor's
        // fragment when it recreates this page (e.g. on turning the screen); onSetup reads it back.
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);

    }

    @Override
    public String getTitle() {
        return getString(R.string.p_manager);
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
    public void onSetup() {
        // Restores the status written by the one-argument constructor; Bundle.getInt yields 0 when
        // the key is absent.
        type = getArguments().getInt("type");

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_goods_manager;
    }

    @Override
    public void onItemClick( View v,  Object data, int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paging is reset together with the view, so the next setupViews starts again at page 1
        // with a fresh list.
        goodsList = null;
        page = 1;
        totalPages = 1;
        loadingMore = false;
    }

    @Override
    public void setupViews() {
        initRecyclerView();
        registerItemBinders();
        initRefreshLayout();
        // Fires onRefresh on the listener installed just above, which loads page 1, so it must
        // come after initRefreshLayout.
        binding.refreshLayout.autoRefresh();
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        // Four spans, with every position taking all four, leave one item per row.
        GridLayoutManager manager =new GridLayoutManager(getContext(),4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 4;
            }
        });
        return manager;
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        // Load-more starts by itself when the list is scrolled to its end, so onLoadMore can run
        // without a drag.
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setDragRate(0.5F);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Example: with totalPages 3 and page 2, page becomes 3 and is fetched. At page 3
                // no request is made and the footer shows no more data.
                if (page < totalPages) {
                    page++;
                    loadingMore = true;
                    loadData();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }

            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                page = 1;
                loadingMore = false;
                // titleText acts as the empty-list label. It is hidden while loading, and
                // refreshList shows it again if the reply is empty.
                binding.titleText.setVisibility(View.GONE);
                loadData();
            }
        });
    }

    private void initRecyclerView() {
        goodsList = new ArrayList<>();
        adapter = new MultiTypeAdapter();
        binding.recyclerView.setLayoutManager(createLayoutManager());
        adapter.setItems(goodsList);
        binding.recyclerView.setAdapter(adapter);
    }

    private void registerItemBinders() {
        adapter.register(GoodsBean.class, new GoodsStatusBinder());
    }

    private void refreshList() {
        if (goodsList.size() == 0) {
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
        // The items are set again because goodsList may now be a different object from the one the
        // adapter held.
        adapter.setItems(goodsList);
        adapter.notifyDataSetChanged();
    }

    public void loadData() {

        // When offline no request is made, so none of the subscriber callbacks run for this
        // attempt; the refresh or load-more is ended here and a load-more steps page back.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.not_network);
            if (loadingMore) {
                page--;
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishRefresh();
            }
            return;
        }
        // The request arguments are the status, the current user's shop id, page and pageSize.
        // RxSchedulers.applySchedulers and the base class's scope provider are applied before
        // subscribing.
        RetrofitClient.getInstance().getApiService().getPageGoodsByStoreIdAndStatus(type, ((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue().getShopId(), page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<GoodsBean>>>() {
                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<GoodsBean>> xbaseResponse) {
                        Logger.d("onNext " + xbaseResponse.toString());
                        // Only code 1 changes the list and paging. Any other code leaves the list
                        // untouched, steps a load-more page back and shows the server message if
                        // it is non-empty.
                        if (xbaseResponse.getCode() == 1) {
                            // further pages are appended, a refresh replaces the list
                            if (xbaseResponse.getData().getCurrentPage() > 1 && goodsList != null && loadingMore) {
                                goodsList.addAll(xbaseResponse.getData().getList());
                            } else {
                                goodsList = xbaseResponse.getData().getList();
                            }

                            // Paging follows the server's reply, so onLoadMore and onComplete
                            // compare against its counts. For example, currentPage 2 with
                            // totalPage 2 makes onComplete show no more data.
                            totalPages = xbaseResponse.getData().getTotalPage();
                            page = xbaseResponse.getData().getCurrentPage();
                            refreshList();
                        } else {
                            if (!TextUtils.isEmpty(xbaseResponse.getMsg())) {
                                ToastUtils.showShort(xbaseResponse.getMsg());
                            }
                            if (loadingMore) {
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onSubscribe( Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError" + e.getMessage());
                        // A failed load-more lowers page so the next pull-up asks for the same
                        // page. For example, page 3 fails, page returns to 2, and the next pull-up
                        // retries 3.
                        if (loadingMore) {
                            page--;
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // On success this runs after onNext, so page and totalPages already hold
                        // the reply's values when the footer state is chosen.
                        if (loadingMore) {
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
}
