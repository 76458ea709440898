/*
 * Loads the signed-in user's collected tickets of one type from the server, page by page, and
 * shows them two per row in a grid inside a pull-to-refresh layout. setupViews builds the list and
 * adapter, registers the ticket binder, wires the refresh listener and then starts a refresh. That
 * refresh resets page to 1 and calls loadData. A load-more raises page only while it is below
 * totalPages. The fields page, totalPages, loadingMore and items are shared between the listener,
 * loadData's callbacks and onDestroyView, which resets them.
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
import com.selvaren.ts.adapter.TicketAdapter;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.TicketBean;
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
 * 我收藏的门票浏览记录界面
 */
public class CollectionFirstFragment extends BaseMvvmFragment<FragmentCollectionDetailsBinding, BaseViewModel>
        implements ViewItemListener {

    /**
     * Holds the same list as items only until onNext replaces items with a new list, so
     * refreshItems hands the list to it again each time.
     */
    private MultiTypeAdapter adapter;
    private List<TicketBean> items;
    /**
     * Collection type sent with every request; it is set by the int constructor and read back in
     * onSetup.
     */
    private int type = 0;
    /**
     * 1-based page to request next; after a successful response it is overwritten with the page
     * the server reports.
     */
    private int page =1;
    private int pageSize = 20;
    /**
     * Page count reported by the server; starting at 1 means a load-more before the first response
     * ends with no more data.
     */
    private int totalPages = 1;
    /**
     * True while the pending request is a load-more rather than a refresh. It decides whether
     * results are appended, which finish call ends the spinner, and whether page is stepped back
     * on failure.
     */
    private boolean loadingMore = false;

    public CollectionFirstFragment() {
    }

    public CollectionFirstFragment(int type){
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
        // Overwrites the field with the stored argument, so the value survives recreation; this
        // needs the arguments that the int constructor sets.
        type = getArguments().getInt("type");

    }

    /**
     * The grid has 4 spans and every item takes spanSize of them; passing 2 gives 4 / 2 =
     * 2 items per row.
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
        // Auto load-more starts onLoadMore when the list is scrolled to its end, not only on a
        // pull.
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // A refresh always starts again from page 1 and clears loadingMore, so onNext
                // replaces the list instead of appending to it.
                page = 1;
                loadingMore = false;
                binding.titleText.setVisibility(View.GONE);
                loadData();
            }

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Example: with page 2 and totalPages 3 this asks for page 3; with page 3 and
                // totalPages 3 it marks the end without sending a request.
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
        // A fresh list for each view, since onDestroyView sets items to null.
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter();

        binding.recyclerView.setLayoutManager(createGridLayoutManager(2));
        adapter.setItems(items);
        binding.recyclerView.setAdapter(adapter);

    }

    private void registerItemBinder() {
        TicketAdapter ticketAdapter = new TicketAdapter();
        ticketAdapter.setListener(this);
        adapter.register(TicketBean.class, ticketAdapter);

    }

    private void refreshItems() {
        // The title text is shown only when the list is empty, and hidden otherwise.
        if(items.size()==0){
            binding.titleText.setVisibility(View.VISIBLE);
        }else{
            binding.titleText.setVisibility(View.GONE);
        }

        // Needed because onNext may have replaced items with the server's list object, which the
        // adapter would otherwise not see; notifyDataSetChanged then redraws every row.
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
     * Needs a user in the main view model's user LiveData, since the cast and getId() assume it is
     * set. Without network it ends the refresh or load-more (stepping page back for a load-more)
     * and returns before any request, so none of the callbacks below run.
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
        // The subscription goes through the shared scheduler transformer and is bound to this
        // fragment's scope provider before the observer below receives anything.
        RetrofitClient.getInstance()
                .getApiService()
                .getCollectionsByUserId(null, ((UserBean) ((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue()).getId(),type, page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<TicketBean>>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<TicketBean>> response) {
                        Logger.d("onNext "+response.toString());
                        // A code of 1 counts as success.
                        if (response.getCode() == 1) {
                            // Appends only for a load-more whose response is past page 1 and when
                            // a list exists; otherwise the server's list replaces the current one.
                            // Example: a load-more returning page 2 of 3 adds its rows after page
                            // 1's, while a refresh returning page 1 starts over.
                            if (response.getData().getCurrentPage() > 1 && items != null && loadingMore) {
                                items.addAll(response.getData().getList());
                            } else {
                                items = response.getData().getList();
                            }
                            // Both values come from the server, so page tracks what was actually
                            // returned rather than what was asked for.
                            totalPages = response.getData().getTotalPage();
                            page = response.getData().getCurrentPage();
                            refreshItems();
                        } else {
                            // On any code other than 1 the list is kept and a load-more steps page
                            // back; a toast shows only when the server sent a message.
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
                        // Stepping page back lets the next load-more ask for the same page again;
                        // a failed request for page 3 leaves page at 2.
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
                            // Example: after page 3 of 3 arrives, page equals totalPages and
                            // further load-more is turned off; after page 2 of 3 the layout just
                            // stops its spinner.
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
        // Clears the paging state along with the view; the next setupViews builds a new list, and
        // its automatic refresh starts from page 1 again.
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
        // Triggers onRefresh, so the first page loads as soon as the views are ready; the adapter,
        // binder and listener must be set before this call.
        binding.refreshLayout.autoRefresh();
    }

}
