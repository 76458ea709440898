/*
 * Shows the signed-in user's collected sojourn entries of one type as a two-per-row grid, loaded
 * page by page from the server into a pull-to-refresh layout. Once the views exist, setupViews
 * creates the list and adapter, registers the sojourn binder, installs the refresh and load-more
 * listener and fires an automatic refresh. Both refresh and load-more go through loadData. Its
 * callbacks update items, page and totalPages and end the layout's spinner, and loadingMore tells
 * them which of the two started the request.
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
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.SojournBinder;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.TravelSojournBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentCollectionDetailsBinding;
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
 * 我的收藏的民宿浏览记录界面
 */
public class CollectionSecondFragment extends BaseMvvmFragment<FragmentCollectionDetailsBinding, BaseViewModel>
        implements ViewItemListener {

    private MultiTypeAdapter adapter;
    /**
     * Replaced, not filled, when a refresh succeeds; later pages from a load-more are appended to
     * it.
     */
    private List<TravelSojournBean> items;
    private int type = 0;
    /**
     * Next page to request, counted from 1; the server's current page overwrites it after each
     * success.
     */
    private int page =1;
    private int pageSize = 20;
    /**
     * Starts at 1, so until a response arrives onLoadMore sees no further page.
     */
    private int totalPages = 1;
    private boolean loadingMore = false;

    public CollectionSecondFragment() {
    }

    public CollectionSecondFragment(int type){
        this.type = type;
        // Also kept in the arguments, which the framework hands to the no-argument constructor's
        // fragment when it recreates this page (e.g. on turning the screen); onSetup reads it back.
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }
    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public void onItemClick(View view, Object object, int position) {

    }

    @Override
    public void onSetup() {
        // Reads back the type stored by the int constructor; this needs those arguments to exist.
        type = getArguments().getInt("type");

    }

    /**
     * 4 spans with each item taking spanSize of them; with 2 that is 4 / 2 = 2 items per
     * row.
     */
    private RecyclerView.LayoutManager createGridLayoutManager(final int spanSize) {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanSize;
            }
        });
        return gridLayoutManager;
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
                // Goes back to the first page and to replace mode before reloading.
                page = 1;
                loadingMore = false;
                binding.titleText.setVisibility(View.GONE);
                loadData();
            }

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Asks for a next page only when one exists; for example, page 1 of 1 ends with no
                // more data at once.
                if (page < totalPages) {
                    page++;
                    loadingMore = true;
                    loadData();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }
    private void initRecyclerView() {
        // A new list each time the view is built, since onDestroyView drops the old one.
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter();
        binding.recyclerView.setLayoutManager(createGridLayoutManager(2));
        adapter.setItems(items);
        binding.recyclerView.setAdapter(adapter);

    }

    private void registerItemBinder() {
        SojournBinder sojournBinder = new SojournBinder();
        sojournBinder.setListener(this);
        adapter.register(TravelSojournBean.class, sojournBinder);

    }

    private void refreshItems() {
        // The title text becomes visible only for an empty list.
        if(items.size()==0){
            binding.titleText.setVisibility(View.VISIBLE);
        }else{
            binding.titleText.setVisibility(View.GONE);
        }

        // Handing items over again covers the case where onNext swapped in the server's list
        // object.
        adapter.setItems(items);
        adapter.notifyDataSetChanged(); //全部刷新
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_collection_details;
    }

    @Override
    public void onPrepare() {

    }

    /**
     * Reads the user id from the main view model's user LiveData, so a user must be set there
     * first. When offline, it shows a toast, ends the spinner, undoes a load-more's page step and
     * returns without a request.
     */
    public void loadData(){
        if(!NetworkUtils.isConnected()){
            ToastUtils.showShort(R.string.network_error);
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
                .getCollectionsByUserIdTemp(null, null, ((UserBean) ((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue()).getId(),type, page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<TravelSojournBean>>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<TravelSojournBean>> response) {
                        Logger.d("onNext "+response.toString());
                        if (response.getCode() == 1) {
                            // Example: a load-more that returns page 3 appends to the rows of the
                            // first two pages; a response for page 1, or any refresh, replaces the
                            // list.
                            if (response.getData().getCurrentPage() > 1 && items != null && loadingMore) {
                                items.addAll(response.getData().getList());
                            } else {
                                items = response.getData().getList();
                            }
                            // page follows the server's reported current page rather than the
                            // requested one.
                            totalPages = response.getData().getTotalPage();
                            page = response.getData().getCurrentPage();
                            refreshItems();
                        } else {
                            // Failure codes leave the list unchanged; only a non-empty server
                            // message is shown, and a load-more gives its page step back.
                            if (!TextUtils.isEmpty(response.getMsg())){
                                ToastUtils.showShort(response.getMsg());
                            }
                            if (loadingMore) {
                                page--;
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError"+e.getMessage());
                        // Undoing the step means the next load-more requests the failed page
                        // again.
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
                            // Reaching the last page, for example page 4 of 4, disables further
                            // load-more; an earlier page just closes the spinner.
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
    public String getTitle() {
        return null; //返回的标题
    }

    @Override
    public boolean isShowToolbar() {
        return false; //是否显示标题栏
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the paging state so a rebuilt view starts over from page 1 with a new list.
        this.items =null;
        this.page = 1;
        this.totalPages =1;
        this.loadingMore = false;
    }

    @Override
    public void setupViews() {
        initRecyclerView();
        registerItemBinder();
        initRefreshLayout();
        // Starts the first load through onRefresh, after the adapter, binder and listener are
        // ready.
        binding.refreshLayout.autoRefresh();
    }

}
