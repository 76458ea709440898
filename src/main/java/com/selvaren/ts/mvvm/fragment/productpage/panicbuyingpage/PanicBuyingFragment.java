/*
 * Shows a paged, pull-to-refresh list of goods and keeps the list and paging state in the view
 * model, so a recreated view can redraw without a new request. setupViews builds the recycler and
 * refresh layout and fills in missing defaults. It then either redraws the kept list or starts an
 * automatic refresh. Refresh and load-more first set page and loadingMore, then call loadGoods.
 * When a response arrives, onNext either replaces or appends the list and takes paging values from
 * the server, and every failure path rolls back the page that load-more advanced. Tapping an item
 * opens the detail screen with that goods bean.
 */
package com.selvaren.ts.mvvm.fragment.productpage.panicbuyingpage;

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
import com.selvaren.ts.adapter.GoodsProgressAdapter;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.document.viewmodel.DocumentViewModel;
import com.selvaren.ts.databinding.FragmentPanicBuyingListBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * The fragment is its own item listener: registerItemBinder passes this to the binder, so item
 * taps arrive in onItemClick.
 */
public class PanicBuyingFragment extends BaseMvvmFragment<FragmentPanicBuyingListBinding, DocumentViewModel> implements ViewItemListener {

    /**
     * setupViews creates a new adapter on each call. showGoodsList gives it the view model's list,
     * so the data outlives the adapter.
     */
    private MultiTypeAdapter adapter;

    @Override
    public int getLayoutResId() {
        return 2131492984;
    }

    @Override
    public String getTitle() {
        return getContext().getResources().getString(2131886482);
    }

    @Override
    public void setupViews() {
        initRecyclerView();

        registerItemBinder();

        initRefreshLayout();

        // Defaults are set only when empty, so values kept in the view model survive view
        // recreation. page is the 1-based page last loaded.
        if (viewModel.page.getValue() == null) {
            viewModel.page.setValue(1);
        }

        // pageSize is sent as the third argument of getPageGoods and is the divisor in
        // showGoodsList.
        if (viewModel.pageSize.getValue() == null) {
            viewModel.pageSize.setValue(20);
        }

        // totalPages holds the page count reported by the last response and caps load-more.
        if (viewModel.totalPages.getValue() == null) {
            viewModel.totalPages.setValue(1);
        }

        // A false default makes the first load count as a refresh, so its result replaces the
        // list.
        if (viewModel.loadingMore.getValue() == null) {
            viewModel.loadingMore.setValue(false);
        }

        // If a list is kept, it is redrawn with no network call. Otherwise autoRefresh runs the
        // layout's refresh, which reaches onRefresh and loads page 1.
        if (viewModel.goodsList.getValue() != null && viewModel.goodsList.getValue().size() > 0) {
            showGoodsList();
        } else {
            binding.refreshLayout.autoRefresh();
        }
    }

    private void initRecyclerView() {
        adapter = new MultiTypeAdapter();
        binding.recyclerView.setLayoutManager(createLayoutManager());
        binding.recyclerView.setAdapter(adapter);
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        // The grid has four spans, but the lookup returns 4 for every position, so each item fills
        // a whole row and the list shows one column.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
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
        // With auto load-more on, scrolling to the end calls onLoadMore without a pull.
        binding.refreshLayout.setEnableAutoLoadMore(true);

        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only requests pages within totalPages. Example: page 2 of 3 requests
                // page 3, while page 3 of 3 stops the footer with no more data.
                if (viewModel.page.getValue() < viewModel.totalPages.getValue()) {
                    // page is advanced before the request. rollbackPage undoes this step if the
                    // request fails.
                    int nextPage = viewModel.page.getValue() + 1;
                    viewModel.page.setValue(nextPage);
                    // loadingMore true marks an append, so onNext adds to the current list. onRefresh
                    // sets it false so the list is replaced.
                    viewModel.loadingMore.setValue(true);

                    loadGoods();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 in replace mode, whatever was loaded before.
                viewModel.page.setValue(1);
                viewModel.loadingMore.setValue(false);

                loadGoods();
            }
        });
    }

    /**
     * The binder draws GoodsBean items, and this fragment receives its taps as their listener.
     */
    private void registerItemBinder() {
        GoodsProgressAdapter itemBinder = new GoodsProgressAdapter();
        itemBinder.setListener(this);
        adapter.register(GoodsBean.class, itemBinder);
    }

    @Override
    public void onSetup() {
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public void onPrepare() {
    }

    public boolean isFullScreen() {
        return false;
    }

    /**
     * The same reset is used as in onRefresh, so this reload replaces the list with page 1.
     */
    @Override
    public void onPrepareView() {
        viewModel.page.setValue(1);
        viewModel.loadingMore.setValue(false);

        loadGoods();
    }

    /**
     * Callers must set page and loadingMore before calling, because the request and every
     * completion branch read them from the view model.
     */
    public void loadGoods() {
        // When offline, a toast is shown if a list is already visible, and a status view is shown
        // otherwise. The page is then rolled back and the layout is finished in the matching mode
        // with a failure flag.
        if (!NetworkUtils.isConnected()) {
            if (viewModel.goodsList.getValue() != null && viewModel.goodsList.getValue().size() > 0) {
                ToastUtils.showShort(getString(2131886373));
            } else {
                activityRef.get().setStatusView(4);
            }
            rollbackPage();
            if (viewModel.loadingMore.getValue()) {
                binding.refreshLayout.finishLoadMore(false);
            } else {
                binding.refreshLayout.finishRefresh(false);
            }
            return;
        }

        // The request sends the constant 4, then the current page and pageSize. The subscription
        // passes through the schedulers and the fragment's scope provider.
        RetrofitClient.getInstance().getApiService()
                .getPageGoods(4, viewModel.page.getValue(), viewModel.pageSize.getValue())
                .compose(RxSchedulers.<BaseObjectBean<BaseNumBean<GoodsBean>>>applySchedulers())
                .to(this.<BaseObjectBean<BaseNumBean<GoodsBean>>>createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<GoodsBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<GoodsBean>> response) {
                        Logger.d("onNext " + response.toString());
                        // Only code 1 changes the list. Any other code rolls back the page, shows
                        // the server message if there is one, and leaves onComplete to stop the
                        // layout.
                        if (response.getCode() == 1) {
                            // Items are appended only when the server returns a page after the
                            // first and loadingMore is set. Example: with 40 items, a load-more
                            // that returns page 3 with 20 items gives 60. Page 1 always replaces
                            // the list.
                            if (response.getData().getCurrentPage() > 1) {
                                if (viewModel.goodsList != null && viewModel.loadingMore.getValue()) {
                                    // The kept list is changed in place and then set again, so
                                    // observers of goodsList are notified.
                                    List<GoodsBean> value = viewModel.goodsList.getValue();
                                    value.addAll(response.getData().getList());
                                    viewModel.goodsList.setValue(value);
                                } else {
                                    viewModel.goodsList.setValue(response.getData().getList());
                                }
                            } else {
                                viewModel.goodsList.setValue(response.getData().getList());
                            }

                            // The server's values overwrite the local paging state, so page
                            // follows the page actually returned.
                            viewModel.totalPages.setValue(response.getData().getTotalPage());
                            viewModel.page.setValue(response.getData().getCurrentPage());

                            showGoodsList();
                        } else {
                            // A non-success code does not change the list. Only the page advanced
                            // by load-more is undone.
                            rollbackPage();
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError" + e.getMessage());
                        // A failed request rolls back the page in the same way as a rejected
                        // response.
                        rollbackPage();

                        // loadingMore picks the layout call that matches the mode that started the
                        // request.
                        if (viewModel.loadingMore.getValue()) {
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                            // The status view is changed only for a failed refresh. A failed
                            // load-more leaves the current list on screen.
                            activityRef.get().setStatusView(3);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onComplete finishes the layout after any response that reached onNext.
                        // Example: if the server returns page 3 and totalPages 3, the values are
                        // equal and the footer is set to no more data.
                        if (viewModel.page.getValue().equals(viewModel.totalPages.getValue())) {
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
     * rollbackPage undoes only the increment made by load-more. A refresh has already set page 1,
     * so it is left alone. Example: a failed load-more that had advanced to page 3 sets page back
     * to 2.
     */
    private void rollbackPage() {
        if (viewModel.loadingMore.getValue()) {
            viewModel.page.setValue(viewModel.page.getValue() - 1);
        }
    }

    /**
     * showGoodsList binds the whole kept list and redraws every row. It sets status view 0 when
     * there are items and 2 when the list is empty or null.
     */
    private void showGoodsList() {

        if (viewModel.goodsList.getValue() != null && viewModel.goodsList.getValue().size() > 0) {
            adapter.setItems(viewModel.goodsList.getValue());
            adapter.notifyDataSetChanged();

            // A list size that is not a whole number of pages means the last page has been loaded
            if (viewModel.goodsList.getValue().size() % viewModel.pageSize.getValue() != 0) {
                // Example: 45 items with pageSize 20 leaves 5, so this runs. 40 items leaves 0,
                // so it does not.
                binding.refreshLayout.setNoMoreData(true);
            }

            activityRef.get().setStatusView(0);
        } else {
            activityRef.get().setStatusView(2);
        }
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        // Only GoodsBean items open the detail screen. The "goods_bean" key is the one the detail
        // fragment reads first.
        if (data instanceof GoodsBean) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_bean", (GoodsBean) data);
            activityRef.get().navController.navigate(R.id.panicBuyingGoodsDetailsFragment, bundle);
        }
    }
}
