/*
 * Shows a paged news list whose state lives in NewsListViewModel, so the list and page numbers
 * outlive the view. A RecyclerView with a MultiTypeAdapter renders NewsBean items. A
 * pull-to-refresh layout resets the list to page 1, and a load-more pull asks for the next page.
 * loadNews sends the current page and page size to getNewsByPage. It then replaces or appends the
 * list, stores the page counts from the server and ends whichever gesture started it. Tapping an
 * item opens NewsDetailsFragment with that item under "news_bean".
 */
package com.selvaren.ts.mvvm.fragment.newspagbe;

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
import com.selvaren.ts.adapter.NewsItemBinder;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.NewsBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentNewsListBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Objects;

public class NewsListFragment extends BaseMvvmFragment<FragmentNewsListBinding, NewsListViewModel> implements ViewItemListener {
    private MultiTypeAdapter adapter;

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Must run before registerItemBinder, which registers on this adapter.
        adapter = new MultiTypeAdapter();
        binding.newsList.setLayoutManager(createLayoutManager());
        binding.newsList.setAdapter(adapter);
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        // Every position spans all 4 columns, so the grid shows one item per row; giving some view
        // types a smaller span would put several items on one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            // 自定义哪种类型的数据占用多少列
            public int getSpanSize(int position) {
                // 让所有的item占用4列
                return 4;
            }
        });
        return layoutManager;
    }

    /**
     * 初始化刷新布局
     */
    private void initRefreshLayout() {

        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        // With auto load-more off, the next page loads only when the user pulls up at the bottom.
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setDragRate(0.5f);

        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
                // A refresh always goes back to page 1 and replaces the list, not appending to it.
                viewModel.currentPage.setValue(1);
                viewModel.isLoadingMore.setValue(false);
                loadNews();
            }

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
                // Both values are unboxed here, so setupViews must have given them defaults first.
                int pageCount = viewModel.maxPage.getValue();
                int currentPage = viewModel.currentPage.getValue();
                //如果现在的页数，小于最大页数，就加载更多
                if (currentPage < pageCount) {
                    // For example, with currentPage 2 and maxPage 5, page 3 is requested with
                    // isLoadingMore true; if it fails, loadNews rolls back to 2.
                    currentPage += 1;
                    viewModel.currentPage.setValue(currentPage);
                    viewModel.isLoadingMore.setValue(true);
                    loadNews();
                } else {
                    //没有更多数据
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }

            }
        });

    }

    /**
     * 注册ItemBinder
     */
    private void registerItemBinder() {
        NewsItemBinder itemBinder = new NewsItemBinder();
        itemBinder.setOnItemClickListener(this);
        adapter.register(NewsBean.class, itemBinder);
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_news_list;
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onSetup() {

    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public void onPrepareView() {
        // Same reset as a pull-to-refresh, but without the refresh gesture.
        viewModel.currentPage.setValue(1);
        viewModel.isLoadingMore.setValue(false);
        loadNews();
    }


    /**
     * 加载新闻
     */
    public void loadNews() {
        // When offline, the shown items are kept if there are any and only a toast appears;
        // otherwise the page switches to status view 4.
        if (!NetworkUtils.isConnected()) {
            // 没有网络
            if (viewModel.newsList.getValue() != null && viewModel.newsList.getValue().size() > 0) {
                ToastUtils.showShort(getString(R.string.network_error_toast));
            } else {
                activityRef.get().setStatusView(4);
            }
            if (viewModel.isLoadingMore.getValue()) {
                // Undoes the increment made in onLoadMore, so the next load-more asks for the same
                // page again.
                viewModel.currentPage.setValue(viewModel.currentPage.getValue() - 1);
                // Passing false ends the gesture as failed.
                binding.refreshLayout.finishLoadMore(false);
            } else {
                binding.refreshLayout.finishRefresh(false);
            }

            return;
        }
        RetrofitClient.getInstance().getApiService().getNewsByPage(viewModel.currentPage.getValue(), viewModel.pageSize.getValue())
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<NewsBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<NewsBean>> msg) {
                        com.orhanobut.logger.Logger.d("onNext " + msg.toString());
                        // A code of 1 is treated as success; any other code shows the server
                        // message, if there is one.
                        if (msg.getCode() == 1) {
                            if (msg.getData().getCurrentPage() > 1) {
                                if (viewModel.newsList != null && viewModel.isLoadingMore.getValue()) {
                                    List<NewsBean> newsBeans = viewModel.newsList.getValue();
                                    // The existing list is extended in place, then set again so
                                    // LiveData observers are notified.
                                    newsBeans.addAll(msg.getData().getList());
                                    viewModel.newsList.setValue(newsBeans);
                                } else {
                                    // A page above 1 that did not come from a load-more replaces
                                    // the list instead of adding to it.
                                    viewModel.newsList.setValue(msg.getData().getList());
                                }
                            } else {
                                viewModel.newsList.setValue(msg.getData().getList());
                            }

                            viewModel.maxPage.setValue(msg.getData().getTotalPage());
                            // The page numbers from the server override the ones kept locally.
                            viewModel.currentPage.setValue(msg.getData().getCurrentPage());
                            showNewsList();
                        } else {
                            //否则拿服务器返回错误信息去显示

                            if (!TextUtils.isEmpty(msg.getMsg())) {
                                ToastUtils.showShort(msg.getMsg());
                            }
                            if (viewModel.isLoadingMore.getValue()) {
                                // On a failed load-more the page is rolled back, but the gesture
                                // is not ended here; onComplete ends it.
                                viewModel.currentPage.setValue(viewModel.currentPage.getValue() - 1);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        com.orhanobut.logger.Logger.d("onError" + throwable.getMessage());
                        // Finishes whichever gesture started the request; status 3 replaces the
                        // content only for a refresh, so a failed load-more keeps the shown items.
                        if (viewModel.isLoadingMore.getValue()) {
                            viewModel.currentPage.setValue(viewModel.currentPage.getValue() - 1);
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                            activityRef.get().setStatusView(3);
                        }

                    }

                    @Override
                    public void onComplete() {

                        // Objects.equals compares the Integer values, not the object references;
                        // for example, page 3 of 3 turns off further load-more.
                        if (Objects.equals(viewModel.currentPage.getValue(), viewModel.maxPage.getValue())) {
                            binding.refreshLayout.setNoMoreData(true);
                        }

                        if (viewModel.isLoadingMore.getValue()) {
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }

                    }


                });
    }

    /**
     * 显示新闻列表
     */
    private void showNewsList() {
        if (viewModel.newsList.getValue() != null && viewModel.newsList.getValue().size() > 0) {
            // The adapter gets the LiveData list itself, and notifyDataSetChanged rebinds every
            // row.
            adapter.setItems(viewModel.newsList.getValue());
            adapter.notifyDataSetChanged();
            // A total that is not a multiple of the page size means the last page was partial.
            // With pageSize 20, 45 items leave 5 and stop load-more, while 40 items leave
            // load-more on until onComplete's page check.
            if ((viewModel.newsList.getValue().size() % viewModel.pageSize.getValue()) != 0) {
                binding.refreshLayout.setNoMoreData(true);
            }
            activityRef.get().setStatusView(0);
        } else {
            // Status view 2 is used when the list is null or empty.
            activityRef.get().setStatusView(2);
        }
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        // 将新闻数据传递给详情页
        if (data instanceof NewsBean) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("news_bean", (NewsBean) data);
            // Uses the navigation controller held by the host activity, reached through
            // activityRef.
            activityRef.get().navController.navigate(R.id.NewsDetailsFragment, bundle);
        }
    }

    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.news);
    }

    @Override
    public void setupViews() {
        initRecyclerView();
        registerItemBinder();
        initRefreshLayout();
        // Defaults are set only when a value is missing, so an existing ViewModel keeps its page
        // state when the view is rebuilt.
        if (viewModel.currentPage.getValue() == null) {
            viewModel.currentPage.setValue(1);
        }
        if (viewModel.pageSize.getValue() == null) {
            viewModel.pageSize.setValue(20);
        }
        if (viewModel.maxPage.getValue() == null) {
            viewModel.maxPage.setValue(1);
        }
        if (viewModel.isLoadingMore.getValue() == null) {
            viewModel.isLoadingMore.setValue(false);

        }
        // A list already in the ViewModel is shown again without a request; otherwise autoRefresh
        // starts the first load through onRefresh.
        if (viewModel.newsList.getValue() != null && viewModel.newsList.getValue().size() > 0) {
            showNewsList();
        } else {
            binding.refreshLayout.autoRefresh();
        }

    }

}
