/*
 * Shows a paged list of NotificationBean rows in a one-column grid, with pull-down refresh and
 * pull-up load-more. setupViews builds the adapter, binder and refresh listener, fills default
 * paging values, then either renders cached rows or starts a refresh. The refresh and load-more
 * callbacks set pageNum and loadingMore in the view model before calling loadData. loadData's
 * observer replaces or appends rows, copies the server's current and total page back, and calls
 * renderItems. A tapped row is tagged with an event type and handed to the host activity.
 */
package com.selvaren.ts.mvvm.fragment.personalpage.messagecenterpage;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.TradeItemBinder;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.NotificationBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentLogisticsListBinding;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Objects;

public class LogisticsListFragment extends BaseMvvmFragment<FragmentLogisticsListBinding, LogisticsListViewModel> implements ViewItemListener {
    /**
     * Created in initRecyclerView; initBinders registers its binder on it, so initRecyclerView has
     * to run first.
     */
    private com.drakeet.multitype.MultiTypeAdapter adapter;
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_logistics_list;
    }

    /**
     * Four spans with every position taking all four gives exactly one item per row.
     */
    private RecyclerView.LayoutManager createLayoutManager(){
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 4;
            }
        });
        return layoutManager;
    }

    private void initRefresh(){
        // 设置可下拉刷新
        binding.refreshLayout.setEnableRefresh(true);
        // 设置可上拉加载
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        // The header moves half as far as the finger drags.
        binding.refreshLayout.setDragRate(0.5f);

        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //上拉加载更多的方法
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                //在这里执行上拉加载数据的操作
                //pageNum 小于 pageCount 时加载下一页
                if (viewModel.pageNum.getValue()<viewModel.pageCount.getValue()){
                    // The next page is requested; loadingMore true marks this load as one whose
                    // results get appended.
                    viewModel.pageNum.setValue(viewModel.pageNum.getValue()+1);
                    viewModel.loadingMore.setValue(true);
                    loadData();

                }else{
                    // At the last page no request is made and the footer switches to its
                    // no-more-data state, e.g. pageNum 3 with pageCount 3.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                //在这里执行请求加载数据的操作
                viewModel.pageNum.setValue(1);
                // Pull-down restarts at page 1 with loadingMore false, so the response replaces the
                // list.
                viewModel.loadingMore.setValue(false);
                loadData();
            }
        });
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public void onSetup() {

    }

    private void initRecyclerView() {
        // setupViews calls this before initBinders, which registers on the adapter created here.
        adapter = new com.drakeet.multitype.MultiTypeAdapter();
        binding.trackList.setLayoutManager(createLayoutManager());
        binding.trackList.setAdapter(adapter);
    }

    private void initBinders() {
        TradeItemBinder tradeItemBinder = new TradeItemBinder();
        tradeItemBinder.setOnItemClickListener(this);
        adapter.register(NotificationBean.class, tradeItemBinder);
    }

    @Override
    public void onPrepare() {
        // Same reset as onRefresh: page 1 as a replacing load, followed by a direct load.
        viewModel.pageNum.setValue(1);
        viewModel.loadingMore.setValue(false);
        loadData();
    }

    /**
     * Requests page pageNum of size pageSize for the user held by the activity's MainViewModel.
     * Callers must set pageNum and loadingMore first, because the request and every callback
     * branch read them.
     */
    public void loadData(){
        if(!NetworkUtils.isConnected()){
            // Rows already on screen stay visible behind a toast; the status view changes only
            // when there is nothing to show.
            if(viewModel.items.getValue()!=null && viewModel.items.getValue().size()>0){
                ToastUtils.showShort(getString(R.string.network_poor));
            }else{
                activityRef.get().setStatusView(4);
            }
            if(viewModel.loadingMore.getValue()){
                // Rolls back the increment made in onLoadMore so the next pull-up asks for the
                // same page again; passing false marks the load as failed.
                viewModel.pageNum.setValue(viewModel.pageNum.getValue()-1);
                binding.refreshLayout.finishLoadMore(false);
            }else{
                binding.refreshLayout.finishRefresh(false);
            }
            return;
        }

        // The first argument is 1 here, the same value MessageCenterFragment passes for its
        // second, range 1, request.
        RetrofitClient.getInstance().getApiService().getMessageByPage(1,((MainViewModel)activityRef.get().viewModel).getUserLiveData().getValue().getId(),viewModel.pageNum.getValue(),viewModel.pageSize.getValue())
                .compose(RxSchedulers.<BaseObjectBean<BaseNumBean<NotificationBean>>>applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<NotificationBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<NotificationBean>> value) {
                        com.orhanobut.logger.Logger.d("onNext " + value.toString());
                        // Code 1 is success; any other code toasts the server message and, on a
                        // load-more, steps pageNum back.
                        if(value.getCode()==1){
                            //查询成功
                            if(value.getData().getCurrentPage()>1){
                                //追加显示数据
                                if(viewModel.items!=null && viewModel.loadingMore.getValue()){
                                    // Appends only when the server page is above 1 and loadingMore
                                    // is true; any other case replaces the list. The same list
                                    // object is set back so observers are notified.
                                    List<NotificationBean> allItems = viewModel.items.getValue();
                                    // For example, 20 shown rows plus a second page of 20 gives 40
                                    // rows.
                                    allItems.addAll(value.getData().getList());
                                    viewModel.items.setValue(allItems);
                                }else{
                                    //重新显示数据
                                    viewModel.items.setValue(value.getData().getList());
                                }
                            }else{
                                // A server page of 1 replaces the list even when loadingMore is
                                // true.
                                viewModel.items.setValue(value.getData().getList());
                            }

                            // The server's values overwrite the local paging, so pageNum follows
                            // the page that was actually returned.
                            viewModel.pageCount.setValue(value.getData().getTotalPage());
                            viewModel.pageNum.setValue(value.getData().getCurrentPage());
                            //render
                            renderItems();
                        }else {
                            if (!TextUtils.isEmpty(value.getMsg())) {
                                ToastUtils.showShort(value.getMsg());
                            }
                            if(viewModel.loadingMore.getValue()){
                                viewModel.pageNum.setValue(viewModel.pageNum.getValue()-1);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        com.orhanobut.logger.Logger.d("onError" + throwable.getMessage());
                        // Picks the same call as onComplete based on loadingMore; loading state 3
                        // is set only for a refresh, so a failed load-more keeps the shown rows.
                        if(viewModel.loadingMore.getValue()){
                            viewModel.pageNum.setValue(viewModel.pageNum.getValue()-1);
                            binding.refreshLayout.finishLoadMore();
                        }else{
                            binding.refreshLayout.finishRefresh();
                            activityRef.get().setStatusView(3);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Objects.equals compares the Integer values; == would compare boxed
                        // references, which can differ for equal values outside the Integer cache.
                        // Runs after onNext, so page 5 of 5 turns load-more off.
                        if(Objects.equals(viewModel.pageNum.getValue(), viewModel.pageCount.getValue())){
                            binding.refreshLayout.setNoMoreData(true);
                        }
                        if(viewModel.loadingMore.getValue()){
                            binding.refreshLayout.finishLoadMore();
                        }else{
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // Positions 0 to 3 set event types 256 to 259 in that order. Any other position leaves the
        // item's event type as it was before it goes to handlePushMessage.
        if(item instanceof NotificationBean){
            switch (position){
                case 0:
                    ((NotificationBean) item).setEventType(256);
                    break;
                case 1:
                    ((NotificationBean) item).setEventType(257);
                    break;
                case 2:
                    ((NotificationBean) item).setEventType(258);
                    break;
                case 3:
                    ((NotificationBean) item).setEventType(259);
                    break;

            }
            activityRef.get().handlePushMessage((NotificationBean) item);

        }
    }

    @Override
    public void onPrepareView() {

    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.lable_logistics);
    }


    @Override
    public void setupViews() {
        initRecyclerView();
        initBinders();
        initRefresh();
        // Defaults are written only when a value is null, so paging state already held by the view
        // model survives a rebuild of the view.
        if(viewModel.pageNum.getValue()==null){
            viewModel.pageNum.setValue(1);
        }
        if(viewModel.pageSize.getValue()==null){
            viewModel.pageSize.setValue(20);
        }
        if(viewModel.pageCount.getValue()==null){
            viewModel.pageCount.setValue(1);
        }
        if(viewModel.loadingMore.getValue()==null){
            viewModel.loadingMore.setValue(false);
        }
        // Non-empty cached rows are shown without a request; otherwise autoRefresh fires the
        // onRefresh callback, which loads page 1.
        if(viewModel.items.getValue()!=null && viewModel.items.getValue().size()>0){
            renderItems();
        }else{
            binding.refreshLayout.autoRefresh();
        }

    }

    /**
     * Binds the whole list and redraws it; a null or empty list switches to status view 2 instead.
     */
    private void renderItems(){
        if(viewModel.items.getValue()!=null && viewModel.items.getValue().size()>0){
            adapter.setItems(viewModel.items.getValue());
            adapter.notifyDataSetChanged();
            // A count that is not a multiple of pageSize means the last page came back short. For
            // example, 45 rows with pageSize 20 leaves 5 and stops further loading, while 40
            // leaves 0 and keeps load-more on.
            if(viewModel.items.getValue().size()%viewModel.pageSize.getValue()!=0){
                binding.refreshLayout.setNoMoreData(true);
            }
            activityRef.get().setStatusView(0);
        }else{
            activityRef.get().setStatusView(2);
        }
    }
}
