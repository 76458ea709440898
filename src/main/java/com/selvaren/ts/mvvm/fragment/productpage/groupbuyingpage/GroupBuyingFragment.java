/*
 * Shows a paged list of goods for group buying and routes a tapped item into the group-buy check.
 * onSetup builds the grid adapter, registers the item binder and refresh listener, and fills in
 * missing paging defaults. It then either auto-refreshes or redraws the list already held in the
 * ViewModel. Pull and load-more gestures change page and loadingMore before calling loadGoodsList.
 * Its response handler replaces or appends goodsList, copies page counts from the server and calls
 * updateListState, while onComplete or onError closes the gesture. Item taps reach onItemClick,
 * which calls requestGroupBuy; its reply picks one of two navigation destinations.
 */
package com.selvaren.ts.mvvm.fragment.productpage.groupbuyingpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.GoodsOldPriceBinder;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.bean.IsCanMakeGroupBean;
import com.selvaren.ts.document.viewmodel.DocumentViewModel;
import com.selvaren.ts.databinding.FragmentGroupBuyingListBinding;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;
import com.selvaren.ts.util.LayoutManagers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Objects;

/**
 * Paged two-column goods list for group buying. The ViewModel holds the paging state: page is
 * the current page, totalPages is the server's page count, pageSize is the page size sent with
 * each request, and loadingMore is true for load-more (append) and false for refresh (replace).
 */
public class GroupBuyingFragment extends BaseMvvmFragment<FragmentGroupBuyingListBinding, DocumentViewModel> implements
        ViewItemListener {

    /**
     * Created in initRecyclerView and given its binder in registerItemBinders, so onSetup must run
     * both before anything calls updateListState, which hands this adapter the items.
     */
    private com.drakeet.multitype.MultiTypeAdapter adapter;

    /**
     * Only page and loadingMore are adjusted here before loadGoodsList runs; the response handler
     * reads loadingMore to decide between replacing and appending, and onComplete reads it to
     * decide which gesture to finish.
     */
    private void initRefresh() {
        binding.imageView.setOnClickListener(v -> onClick(v));

        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {

                // Pull-to-refresh goes back to page 1 and clears loadingMore, so the result replaces
                // the list instead of being appended.
                viewModel.page.setValue(1);
                viewModel.loadingMore.setValue(false);
                loadGoodsList();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {

                // Both values are unboxed here, which works because onSetup seeds them when null.
                // At page 3 of 3 the else branch marks no more data and no request is sent.
                if (viewModel.page.getValue() < viewModel.totalPages.getValue()) {

                    // The page is advanced before the request so loadGoodsList asks for the next
                    // page; each failure path in loadGoodsList steps it back by one.
                    int currentPage = viewModel.page.getValue();
                    currentPage += 1;
                    viewModel.page.setValue(currentPage);

                    viewModel.loadingMore.setValue(true);

                    loadGoodsList();
                } else {

                    layout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void initRecyclerView() {

        adapter = new com.drakeet.multitype.MultiTypeAdapter();
        // two-column vertical grid
        binding.recyclerView.setLayoutManager(LayoutManagers.createGridLayoutManager(getContext(), 2, 1));
        binding.recyclerView.setAdapter(adapter);
    }

    private void registerItemBinders() {

        // Maps GoodsBean rows to GoodsOldPriceBinder and passes this fragment as the listener, so
        // taps on a goods cell arrive in onItemClick.
        GoodsOldPriceBinder providerGoods = new GoodsOldPriceBinder();
        providerGoods.setListener(this);
        adapter.register(GoodsBean.class, providerGoods);
    }

    private void onClick(View v) {

        // Pops the back stack through the host activity's nav controller; activityRef must still
        // hold the activity when the image is tapped.
        activityRef.get().navController.navigateUp();
    }

    private void navigateToTip() {

        Bundle bundle = new Bundle();
        // The id is stored as a Serializable (a boxed Integer), so the receiving dialog has to
        // read it with getSerializable under the same key.
        bundle.putSerializable("next_view_tip", R.id.nav_view_one);
        activityRef.get().navController.navigate(R.id.nav_dialog_tip, bundle);
    }

    /**
     * Chooses between the empty state and the content state from goodsList alone.
     * notifyDataSetChanged redraws every row because the list may have been replaced rather than
     * appended.
     */
    private void updateListState() {

        if (viewModel.goodsList.getValue() == null || viewModel.goodsList.getValue().size() <= 0) {

            // empty state
            activityRef.get().setStatusView(2);
        } else {

            adapter.setItems(viewModel.goodsList.getValue());
            adapter.notifyDataSetChanged();
            // A total that is not a multiple of pageSize means the last page came back short, so
            // no more data is marked. For example, with pageSize 20 and 45 items, 45 % 20 = 5 sets
            // the flag. With 40 items the remainder is 0, and only the page check in onComplete
            // can set it.
            if (viewModel.goodsList.getValue().size() % viewModel.pageSize.getValue() != 0) {

                binding.refreshLayout.setNoMoreData(true);
            }
            // content state
            activityRef.get().setStatusView(0);
        }
    }

    @Override
    public void onSetup() {

        initRecyclerView();
        registerItemBinders();
        initRefresh();
        if (viewModel.page.getValue() == null) {

            viewModel.page.setValue(1);
        }
        if (viewModel.pageSize.getValue() == null) {

            viewModel.pageSize.setValue(20);
        }
        if (viewModel.totalPages.getValue() == null) {

            viewModel.totalPages.setValue(1);
        }
        if (viewModel.loadingMore.getValue() == null) {

            viewModel.loadingMore.setValue(false);
        }
        // With no items, autoRefresh fires the onRefresh callback, which loads page 1. Otherwise
        // the held list is shown without any request.
        if (viewModel.goodsList.getValue() == null || viewModel.goodsList.getValue().size() <= 0) {

            binding.refreshLayout.autoRefresh();
        } else {

            updateListState();
        }
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void setupViews() {
    }

    /**
     * Forces a page-1 load that replaces the list, without going through the refresh animation.
     */
    @Override
    public void onPrepareView() {

        viewModel.page.setValue(1);
        viewModel.loadingMore.setValue(false);
        loadGoodsList();
    }

    @Override
    public void setupStatusBar() {
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(getActivity());
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_group_buying_list;
    }

    /**
     * @param goodsId 商品ID
     * @param userId  用户ID
     */
    public void requestGroupBuy(String goodsId, String userId) {

        // The offline check returns before onSubscribe could show the loading dialog, so nothing
        // needs dismissing on this path.
        if (!NetworkUtils.isConnected()) {

            ToastUtils.showShort(2131886373);
            return;
        }

        // A reply with code 1 and a missing or false result opens the take-time page. A true
        // result opens the group-wait page with the server's group id. Any other code only shows
        // the server message, if there is one.
        RetrofitClient.getInstance().getApiService()
                .getIsGroupBuyingByUserIdAndGoodsId(goodsId, userId)
                .compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider()).subscribe(new Observer<BaseObjectBean<IsCanMakeGroupBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                        // Loading is shown on subscribe and dismissed in both onNext and onError.
                        activityRef.get().showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<IsCanMakeGroupBean> response) {

                        com.orhanobut.logger.Logger.d("onNext " + response.toString());

                        activityRef.get().dismissLoading();
                        if (response.getCode() == 1) {

                            if (response.getData() == null || !response.getData().getResult()) {

                                Bundle bundle = new Bundle();
                                // Only the id is set on this new GoodsBean, so the take-time page
                                // receives no other goods fields from here.
                                GoodsBean goodsBean = new GoodsBean();
                                goodsBean.setId(goodsId);
                                bundle.putSerializable("goods_bean", goodsBean);
                                activityRef.get().navController.navigate(R.id.nav_take_time_page, bundle);
                            } else {

                                Bundle bundle = new Bundle();
                                bundle.putString("group_id", response.getData().getGroupId());
                                activityRef.get().navController.navigate(R.id.nav_group_wait_page, bundle);
                            }
                        } else {

                            if (!TextUtils.isEmpty(response.getMsg())) {

                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        activityRef.get().dismissLoading();
                        if (!TextUtils.isEmpty(throwable.getMessage())) {

                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Requests the page and pageSize currently held in the ViewModel. For example, page 2 with
     * pageSize 20 becomes getPageGoods(3, 2, 20), and the result is merged into goodsList
     * according to loadingMore.
     */
    public void loadGoodsList() {

        if (!NetworkUtils.isConnected()) {

            // Offline with items already on screen only shows a toast and keeps the list. With no
            // items it switches to the no-network state.
            if (viewModel.goodsList.getValue() != null && viewModel.goodsList.getValue().size() > 0) {

                ToastUtils.showShort(getString(2131886373));
            } else {

                // no-network state
                activityRef.get().setStatusView(4);
            }
            // Undoes the increment made by onLoadMore, so page 2 goes back to 1 and the next
            // load-more asks for page 2 again. finishLoadMore(false) marks the gesture as failed.
            if (viewModel.loadingMore.getValue()) {

                viewModel.page.setValue(viewModel.page.getValue() - 1);
                binding.refreshLayout.finishLoadMore(false);
            } else {

                binding.refreshLayout.finishRefresh(false);
            }
            return;
        }

        RetrofitClient.getInstance().getApiService()
                .getPageGoods(3, viewModel.page.getValue(), viewModel.pageSize.getValue())
                .compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider()).subscribe(new Observer<BaseObjectBean<BaseNumBean<GoodsBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<GoodsBean>> response) {

                        com.orhanobut.logger.Logger.d("onNext " + response.toString());
                        if (response.getCode() == 1) {

                            // Page 1 always replaces the list. Later pages are appended only while
                            // loadingMore is true, so a refresh that returns a later page replaces the
                            // list instead.
                            if (response.getData().getCurrentPage() > 1) {

                                if (viewModel.goodsList == null || !viewModel.loadingMore.getValue()) {

                                    viewModel.goodsList.setValue(response.getData().getList());
                                } else {

                                    // Appends into the list object goodsList already holds, then
                                    // sets that same reference back so observers are notified of
                                    // the change.
                                    List<GoodsBean> data = viewModel.goodsList.getValue();
                                    data.addAll(response.getData().getList());
                                    viewModel.goodsList.setValue(data);
                                }
                            } else {

                                viewModel.goodsList.setValue(response.getData().getList());
                            }
                            // Page and totalPages are copied from the response, so the server's
                            // currentPage overrides the locally incremented number.
                            viewModel.totalPages.setValue(response.getData().getTotalPage());
                            viewModel.page.setValue(response.getData().getCurrentPage());

                            updateListState();
                        } else {

                            // A non-success code during load-more rolls the page back. The refresh
                            // layout itself is finished later in onComplete.
                            if (viewModel.loadingMore.getValue()) {

                                viewModel.page.setValue(viewModel.page.getValue() - 1);
                            }

                            if (!TextUtils.isEmpty(response.getMsg())) {

                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        com.orhanobut.logger.Logger.d("onError" + throwable.getMessage());
                        // Which way the refresh layout is finished follows loadingMore, so it matches
                        // the gesture that started the request.
                        if (viewModel.loadingMore.getValue()) {

                            // A failed load-more closes the footer and rolls the page back by one.
                            // A failed refresh shows the load-failed state even if items are
                            // already listed.
                            binding.refreshLayout.finishLoadMore();
                            viewModel.page.setValue(viewModel.page.getValue() - 1);
                        } else {

                            binding.refreshLayout.finishRefresh();
                            // load-failed state
                            activityRef.get().setStatusView(3);
                        }
                    }

                    @Override
                    public void onComplete() {

                        // Objects.equals compares the two Integer values without unboxing. When
                        // they match, for example at page 3 of 3, the footer is set to no more
                        // data before the gesture is finished.
                        if (Objects.equals(viewModel.page.getValue(), viewModel.totalPages.getValue())) {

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
     * Taps on anything other than a GoodsBean are ignored. The logged-in flag is unboxed, and the
     * user id passed to requestGroupBuy comes from the activity ViewModel's user LiveData.
     */
    @Override
    public void onItemClick(View view, Object arg, int position) {

        if (arg instanceof GoodsBean) {

            // When getLoggedIn is true, the group-buy check runs with the current user's id.
            // Otherwise the tip dialog opens instead.
            if (((MainViewModel) activityRef.get().viewModel).getLoggedIn().getValue())
                requestGroupBuy(((GoodsBean) arg).getId(), ((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue().getId());
            else
                navigateToTip();
        }
    }
}
