/*
 * Shows a paged list of NotificationBean items from getMessageByPage, one item per row, with
 * pull-down refresh and automatic load-more. setupViews builds the adapter and refresh layout,
 * then either redraws items already held by the view model or starts an auto-refresh, whose
 * onRefresh calls loadList. loadList requests the page in pageNum for the activity's current user.
 * Its callbacks replace or append items, take pageCount and pageNum from the server, and call
 * showList. A failed load-more steps pageNum back so the same page is asked for again. A tapped
 * item goes to the activity's handlePushMessage.
 */
package com.selvaren.ts.mvvm.fragment.personalpage.messagecenterpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.ArticleAdapter;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.NotificationBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentDiscountActivityListBinding;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * Notification list with paging. pageNum, pageSize, pageCount, loadingMore and items live in the
 * view model. This lets them outlive the view, and setupViews fills only the values that are still
 * null.
 */
public class DiscountActivityListFragment extends BaseMvvmFragment<FragmentDiscountActivityListBinding, OrderListViewModel> implements ViewItemListener {

    /**
     * Created in initRecyclerView with a binder for NotificationBean only; showList hands it the
     * view model's item list.
     */
    private MultiTypeAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_discount_activity_list;
    }

    @Override
    public void onSetup() {

    }

    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.str_order_list_title);
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public void onPrepare() {

    }

    /**
     * The adapter must exist before showList can fill it, and the refresh listener must be set
     * before autoRefresh, which fires onRefresh and so loadList.
     */
    @Override
    public void setupViews() {

        initRecyclerView();

        initAdapterBinders();

        initRefreshLayout();

        if (viewModel.pageNum.getValue() == null) {
            viewModel.pageNum.setValue(1);
        }

        if (viewModel.pageSize.getValue() == null) {
            viewModel.pageSize.setValue(20);
        }

        if (viewModel.pageCount.getValue() == null) {
            viewModel.pageCount.setValue(1);
        }

        if (viewModel.loadingMore.getValue() == null) {
            viewModel.loadingMore.setValue(false);
        }

        // Items held from an earlier view are redrawn without a request, so returning to the
        // fragment keeps its scroll data and page counters.
        if (viewModel.items.getValue() != null && viewModel.items.getValue().size() > 0) {
            showList();
        } else {
            binding.refreshLayout.autoRefresh();
        }

    }

    /**
     * Resets to page 1 in replace mode and reloads, like a pull-down refresh but without the
     * header animation.
     */
    @Override
    public void onPrepareView() {

        viewModel.pageNum.setValue(1);
        viewModel.loadingMore.setValue(false);
        loadList();

    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    /**
     * 配置RecyclerView
     */
    private void initRecyclerView() {
        adapter = new MultiTypeAdapter();
        binding.recyclerView.setLayoutManager(createLayoutManager());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 配置适配器
     */
    private void initAdapterBinders() {
        ArticleAdapter articleAdapter = new ArticleAdapter();
        articleAdapter.setListener(this);
        adapter.register(NotificationBean.class, articleAdapter);
    }

    /**
     * 配置LayoutManager
     */
    private RecyclerView.LayoutManager createLayoutManager() {
        // Four spans with every item spanning all four gives one item per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 4;
            }
        });
        return manager;
    }

    /**
     * 初始化刷新组件
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        // Reaching the list's end fires onLoadMore without a drag.
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setDragRate(0.5f);
        MaterialHeader materialHeader = new MaterialHeader(getContext());
        binding.refreshLayout.setRefreshHeader(materialHeader);//设置材料头部样式
        //设置刷新监听
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The unboxing relies on setupViews having filled both values. With pageNum 2 and
                // pageCount 3, page 3 is requested in append mode; at 3 of 3 the footer shows no
                // more data instead.
                if (viewModel.pageNum.getValue() < viewModel.pageCount.getValue()) {
                    viewModel.pageNum.setValue(viewModel.pageNum.getValue() + 1);
                    viewModel.loadingMore.setValue(true);
                    loadList();
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Replace mode: loadingMore false makes onNext overwrite items, and the two
                // failure paths finish a refresh, not a load-more.
                viewModel.pageNum.setValue(1);
                viewModel.loadingMore.setValue(false);
                loadList();
            }
        });

    }

    /**
     * 显示数据列表
     */
    private void showList() {

        // Status view 2 is set when there is nothing to show, and 0 once the adapter holds items.
        if (viewModel.items.getValue() == null ||
                viewModel.items.getValue().size() <= 0) {
            activityRef.get().setStatusView(2);
        } else {
            adapter.setItems(viewModel.items.getValue());
            adapter.notifyDataSetChanged();

            // A total that is not a multiple of pageSize means the last page came back short. With
            // pageSize 20, 45 items gives 45 % 20 = 5, so no more data; with 40 items this check
            // does nothing and onComplete's page comparison decides.
            if (viewModel.items.getValue().size() % viewModel.pageSize.getValue() != 0) {
                binding.refreshLayout.setNoMoreData(true);
            }

            activityRef.get().setStatusView(0);
        }

    }

    // 加载数据列表
    public void loadList() {

        // Offline, status 4 is set if nothing is shown; otherwise a toast appears and the list
        // stays. A load-more undoes onLoadMore's increment (3 back to 2) so the next scroll
        // retries page 3.
        if (!NetworkUtils.isConnected()) {
            if (viewModel.items.getValue() == null ||
                    viewModel.items.getValue().size() <= 0) {
                activityRef.get().setStatusView(4);
            } else {
                ToastUtils.showShort(getString(R.string.network_error));
            }
            if (viewModel.loadingMore.getValue()) {
                viewModel.pageNum.setValue(viewModel.pageNum.getValue() - 1);
                binding.refreshLayout.finishLoadMore(false);
            } else {
                binding.refreshLayout.finishRefresh(false);
            }
            return;
        }

        // The first argument is fixed at 0, and the user id comes from the activity's
        // MainViewModel. The subscription is bound through the fragment's scope provider, and the
        // schedulers come from RxSchedulers.
        RetrofitClient.getInstance().getApiService()
                .getMessageByPage(0, ((UserBean) ((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue()).getId(), viewModel.pageNum.getValue(), viewModel.pageSize.getValue())
                .compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<NotificationBean>>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<BaseNumBean<NotificationBean>> response) {
                        com.orhanobut.logger.Logger.d("onNext " + response.toString());

                        // Any other code shows the server's message, if it has one, and leaves
                        // items untouched; a load-more steps pageNum back to the page it had.
                        if (response.getCode() == 1) {
                            // loadingMore is true only for a load-more request. In that case a page
                            // beyond 1 is appended to the current items; a pull-down refresh or a
                            // first page replaces them.
                            if (response.getData().getCurrentPage() > 1) {
                                // The existing list is mutated in place and then set again, so
                                // observers of items are notified of the appended page.
                                if (viewModel.items != null && viewModel.loadingMore.getValue()) {
                                    List<NotificationBean> notificationBeans = viewModel.items.getValue();
                                    notificationBeans.addAll(response.getData().getList());
                                    viewModel.items.setValue(notificationBeans);
                                } else {
                                    viewModel.items.setValue(response.getData().getList());
                                }
                            } else {
                                viewModel.items.setValue(response.getData().getList());
                            }
                            // The server's page numbers overwrite the local ones, so later
                            // load-more checks compare against what was actually returned.
                            viewModel.pageCount.setValue(response.getData().getTotalPage());
                            viewModel.pageNum.setValue(response.getData().getCurrentPage());

                            showList();
                        } else {
                            // The refresh layout is not finished here; onComplete, which follows
                            // onNext, finishes it.
                            if (viewModel.loadingMore.getValue()) {
                                viewModel.pageNum.setValue(viewModel.pageNum.getValue() - 1);
                            }
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        com.orhanobut.logger.Logger.d("onError" + throwable.getMessage());

                        // A failed load-more rolls pageNum back and marks the load-more failed. A
                        // failed refresh ends the refresh and sets status view 3.
                        if (viewModel.loadingMore.getValue()) {
                            viewModel.pageNum.setValue(viewModel.pageNum.getValue() - 1);
                            binding.refreshLayout.finishLoadMore(false);
                        } else {
                            binding.refreshLayout.finishRefresh();
                            activityRef.get().setStatusView(3);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Integer.equals compares values, so page 3 of 3 turns on no-more-data
                        // even when the page was full and showList's remainder check missed it.
                        if (viewModel.pageNum.getValue().equals(viewModel.pageCount.getValue())) {
                            binding.refreshLayout.setNoMoreData(true);
                        }
                        if (viewModel.loadingMore.getValue()) {
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                });

    }

    /**
     * 监听item点击事件
     */
    @Override
    public void onItemClick(View view, Object item, int position) {
        // Positions 0 and 1 set the event type to that same number; any other position leaves the
        // item's event type as the server sent it.
        if (item instanceof NotificationBean) {
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    ((NotificationBean) item).setEventType(0);
                    break;
                case 1:
                    ((NotificationBean) item).setEventType(1);
                    break;
            }
            activityRef.get().handlePushMessage((NotificationBean) item);
        }

    }
}
