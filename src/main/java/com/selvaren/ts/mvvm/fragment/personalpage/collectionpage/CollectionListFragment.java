/*
 * Shows one tab of the user's collected goods, loaded a page at a time into a two-per-row grid
 * with pull-to-refresh and load-more. The refresh and load-more callbacks set page and
 * loadingMore, then call loadCollections. loadCollections asks the API for that page of the user's
 * collections of collectionType, using the user id from the activity's MainViewModel. It then
 * appends to or replaces items and updates the paging state from the response. Every failure path
 * that had moved page forward moves it back, and onComplete or onError closes the refresh or
 * load-more state.
 */
package com.selvaren.ts.mvvm.fragment.personalpage.collectionpage;

import android.os.Bundle;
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
import com.selvaren.ts.adapter.GoodsBinder;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentCollectionDetailsBinding;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import autodispose2.ObservableSubscribeProxy;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 功能描述：tab中列表信息
 */
public class CollectionListFragment extends BaseMvvmFragment<FragmentCollectionDetailsBinding, BaseViewModel>
        implements ViewItemListener {

    /**
     * The collection type sent to the API; it is the tab index from CollectionInfoFragment.
     */
    private int collectionType = 0;
    private MultiTypeAdapter adapter;
    /**
     * Replaced, not copied, by a first-page response, so the adapter must be handed it again in
     * updateList.
     */
    private List<GoodsBean> items;
    /**
     * page is the page requested or last received. pageSize of 20 is sent with every request.
     */
    private int page = 1, pageSize = 20;
    //默认值不为0
    private int totalPages = 1;
    /**
     * True while the current request is a load-more. It chooses between appending and replacing,
     * between rolling page back or not, and between finishing load-more or refresh.
     */
    private boolean loadingMore = false;

    public CollectionListFragment() {
    }

    public CollectionListFragment(int type) {
        collectionType = type;
        // Also kept in the arguments, which the framework hands to the no-argument constructor's
        // fragment when it recreates this page (e.g. on turning the screen); onSetup reads it back.
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_collection_details;
    }

    @Override
    public void onSetup() {
        // Reads back the type stored by the one-argument constructor. The framework reuses those
        // arguments when it recreates the fragment through the no-argument constructor.
        collectionType = getArguments().getInt("type");

    }

    @Override
    public void onPrepare() {

    }

    /**
     * 4 spans, each item taking spanSize; called with 2, so two goods per row.
     */
    private RecyclerView.LayoutManager createGridLayoutManager(int spanSize) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanSize;
            }
        });
        return gridLayoutManager;
    }


    @Override
    public void setupViews() {
        // The recycler creates the adapter that registerItemBinder registers on, so it must run
        // first.
        setupRecycler();
        registerItemBinder();
        setupRefresh();
        //触发加载
        binding.refreshLayout.autoRefresh();
    }

    private void setupRefresh() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //默认刷新加page为1
                page = 1;
                // A refresh always replaces the list, even if a load-more had set this flag.
                loadingMore = false;
                binding.titleText.setVisibility(View.GONE);
                loadCollections();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With page 2 of totalPages 3, load-more asks for page 3. From page 3 it stops and
                // marks no more data.
                if (page < totalPages) {
                    page++;
                    loadingMore = true;
                    loadCollections();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void setupRecycler() {
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter();

        binding.recyclerView.setLayoutManager(createGridLayoutManager(2));
        // The adapter starts on this empty list; later responses may swap in a different list
        // object.
        adapter.setItems(items);
        binding.recyclerView.setAdapter(adapter);
    }

    private void registerItemBinder() {
        GoodsBinder goodsBinder = new GoodsBinder();
        goodsBinder.setListener(this);
        adapter.register(GoodsBean.class, goodsBinder);
    }

    /**
     * Shows the empty title when there are no items, then rebinds and redraws the whole list.
     */
    private void updateList() {
        if (items.size() == 0) {
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public void loadCollections() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_unavailable);
            // A load-more had already moved page forward, so it steps back, and the matching
            // loading state is finished.
            if (loadingMore) {
                page--;
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishRefresh();
            }
            return;
        }
        ((ObservableSubscribeProxy) RetrofitClient.getInstance().getApiService()
                .getCollectionsByUserIdAndGoodsType(((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue().getId(),
                        collectionType, page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider()))
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<GoodsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<GoodsBean>> bean) {
                        Logger.d("onNext " + bean.toString());
                        int code = bean.getCode();
                        if (code == 1) {
                            // A response is appended only when it is past page 1 of a load-more.
                            // For example, page 2 with 20 goods after 20 shown gives 40, while a
                            // refresh response replaces the list.
                            if (bean.getData().getCurrentPage() > 1
                                    && items != null && loadingMore) {
                                items.addAll(bean.getData().getList());
                            } else {
                                items = bean.getData().getList();
                            }
                            // The server's current and total page numbers become the new paging
                            // state.
                            totalPages = bean.getData().getTotalPage();
                            page = bean.getData().getCurrentPage();
                            updateList();
                        } else {
                            if (!TextUtils.isEmpty(bean.getMsg()))
                                ToastUtils.showShort(bean.getMsg());
                            // A non-1 code on a load-more rolls page back. The refresh or
                            // load-more state is still finished in onComplete.
                            if (loadingMore) {
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError" + e.getMessage());
                        // An error steps page back on load-more and finishes whichever loading
                        // state is open. onComplete does not follow an error.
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
                            // Reaching the last page, for example page 3 of 3, shows the
                            // no-more-data footer instead of a normal load-more finish.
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
    public void onItemClick(View v, Object any, int pos) {

    }

    @Override
    public String getTitle() {
        return null;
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
    public void onDestroyView() {
        super.onDestroyView();
        // Paging is reset so the next view starts at page 1; setupRecycler creates a new items
        // list then.
        items = null;
        page = 1;
        totalPages = 1;
        loadingMore = false;
    }
}
