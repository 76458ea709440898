/*
 * Shows the user's integral balance and a two-column grid of integral goods, loaded page by page
 * from getIntegralByUserId. The paging state lives in the view model's LiveData, so setupViews
 * only fills defaults and then either redraws kept data or starts an automatic refresh. A refresh
 * resets to page 1, and a load-more advances the page before calling loadGoods. The response then
 * replaces or extends the list, updates the page counts and integral, and refreshView redraws. If
 * the request cannot be made or fails, a load-more's page increment is undone, and the refresh
 * layout's indicator is finished in every outcome.
 */
package com.selvaren.ts.mvvm.fragment.integralpage;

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
import com.selvaren.ts.adapter.IntegralGoodsBinder;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.bean.IntegralNumBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentIntegralListBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * Paged list of integral goods. In the view model, currentPageLiveData is the current page and
 * totalPageLiveData the total page count. integralLiveData holds the integral from the response,
 * goodsListLiveData the goods shown so far, and loadingMoreLiveData is true while a further page is
 * being added.
 */
public class IntegralFragment extends BaseMvvmFragment<FragmentIntegralListBinding, IntegralOrderViewModel>
        implements ViewItemListener, View.OnClickListener {
    private MultiTypeAdapter adapter;

    @Override
    public void onSetup() {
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
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_integral_list;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void setupViews() {
        initRecyclerView();
        registerItemBinders();
        initListeners();
        // Defaults are written only when unset, so values the view model kept survive the view
        // being recreated; fresh values are page 1, 20 per page, 1 total page and not loading
        // more.
        if (viewModel.currentPageLiveData.getValue() == null) {
            viewModel.currentPageLiveData.setValue(1);
        }
        if (viewModel.pageSizeLiveData.getValue() == null) {
            viewModel.pageSizeLiveData.setValue(20);
        }
        if (viewModel.totalPageLiveData.getValue() == null) {
            viewModel.totalPageLiveData.setValue(1);
        }
        if (viewModel.loadingMoreLiveData.getValue() == null) {
            viewModel.loadingMoreLiveData.setValue(false);
        }
        // Kept goods are redrawn without a request; otherwise autoRefresh triggers onRefresh,
        // which loads page 1.
        if (viewModel.goodsListLiveData.getValue() != null && viewModel.goodsListLiveData.getValue().size() > 0) {
            refreshView();
        } else {
            binding.refreshLayout.autoRefresh();
        }
    }

    /**
     * 整個RecyclerView創建以及參數配置
     */
    private void initRecyclerView() {
        adapter = new MultiTypeAdapter();
        binding.recyclerView.setLayoutManager(createLayoutManager());
        binding.recyclerView.setAdapter(adapter);
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        // Four spans with every item spanning two gives two items per row.
        GridLayoutManager spanCountLayoutManager = new GridLayoutManager(getContext(), 4);
        spanCountLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        return spanCountLayoutManager;
    }

    /**
     * 不同對象類型對應不同的ItemBinder
     */
    private void registerItemBinders() {
        IntegralGoodsBinder localBinder = new IntegralGoodsBinder();
        // Item clicks from the binder come back to onItemClick.
        localBinder.setListener(this);

        adapter.register(GoodsBean.class, localBinder);
    }

    private void initListeners() {
        binding.firstImageView.setOnClickListener(this);
        binding.secondTextView.setOnClickListener(this);
        binding.firstTextView.setOnClickListener(this);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Hides the empty-list image while page 1 reloads; refreshView shows it again if
                // the result is empty.
                binding.secondImageView.setVisibility(View.GONE);
                viewModel.currentPageLiveData.setValue(1);
                viewModel.loadingMoreLiveData.setValue(false);
                loadGoods();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: page 2 of 3 advances to 3 and loads; at page 3 of 3 no request is made
                // and the footer shows no more data.
                if (viewModel.currentPageLiveData.getValue() < viewModel.totalPageLiveData.getValue()) {
                    // The page is advanced before the request, and each failure path in loadGoods
                    // subtracts one again while loadingMoreLiveData is true.
                    viewModel.currentPageLiveData.setValue(viewModel.currentPageLiveData.getValue() + 1);
                    viewModel.loadingMoreLiveData.setValue(true);
                    loadGoods();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * 加載積分商品列表
     */
    public void loadGoods() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.tips_network_error);
            // Only a load-more advanced the page, so only then is it rolled back; a refresh just
            // ends its spinner.
            if (viewModel.loadingMoreLiveData.getValue()) {
                viewModel.currentPageLiveData.setValue(viewModel.currentPageLiveData.getValue() - 1);
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishRefresh();
            }
            return;
        }
        // The user id comes from the host activity's view model, so a user value must be present
        // before any load.
        RetrofitClient.getInstance().getApiService().getIntegralByUserId(
                activityRef.get().viewModel.getUserLiveData().getValue().getId(),
                viewModel.currentPageLiveData.getValue(),
                viewModel.pageSizeLiveData.getValue()
        )
                .compose(RxSchedulers.applySchedulers())
                .to(this.<BaseObjectBean<IntegralNumBean<GoodsBean>>>createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<IntegralNumBean<GoodsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<IntegralNumBean<GoodsBean>> response) {
                        com.orhanobut.logger.Logger.d("onNext " + response.toString());
                        if (response.getCode() == 1) {
                            // The server's page number decides append or replace. Page 2 or later
                            // during a load-more appends, for example 20 kept items plus 20 new
                            // gives 40; page 1, or any page during a refresh, replaces the list.
                            if (response.getData().getCurrentPage() > 1) {
                                if (viewModel.goodsListLiveData != null && viewModel.loadingMoreLiveData.getValue()) {
                                    List<GoodsBean> data = viewModel.goodsListLiveData.getValue();
                                    // Appends into the list object the LiveData already holds,
                                    // then sets it again so observers are notified.
                                    data.addAll(response.getData().getList());
                                    viewModel.goodsListLiveData.setValue(data);
                                } else {
                                    viewModel.goodsListLiveData.setValue(response.getData().getList());
                                }
                            } else {
                                viewModel.goodsListLiveData.setValue(response.getData().getList());
                            }
                            // The server's total and current page overwrite the local values, so
                            // the next onLoadMore compares against them.
                            viewModel.totalPageLiveData.setValue(response.getData().getTotalPage());
                            viewModel.currentPageLiveData.setValue(response.getData().getCurrentPage());
                            viewModel.integralLiveData.setValue(response.getData().getIntegral());
                            refreshView();
                        } else {
                            // A non-success code still ends in onComplete, which finishes the
                            // indicator; only the page rollback and the message happen here.
                            if (viewModel.loadingMoreLiveData.getValue()) {
                                viewModel.currentPageLiveData.setValue(viewModel.currentPageLiveData.getValue() - 1);
                            }
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        com.orhanobut.logger.Logger.d("onError" + throwable.getMessage());
                        // RxJava calls either onError or onComplete, never both, so the indicator
                        // must be finished here as well.
                        if (viewModel.loadingMoreLiveData.getValue()) {
                            viewModel.currentPageLiveData.setValue(viewModel.currentPageLiveData.getValue() - 1);
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (viewModel.loadingMoreLiveData.getValue()) {
                            // Integer.equals compares values; when the current page equals the
                            // total, the footer switches to no-more-data.
                            if (viewModel.currentPageLiveData.getValue().equals(viewModel.totalPageLiveData.getValue())) {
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

    /**
     * 刷新界面
     */
    private void refreshView() {
        if (viewModel.integralLiveData.getValue() != null) {
            // Concatenating with an empty string turns the number into text.
            binding.thirdTextView.setText(viewModel.integralLiveData.getValue() + "");
        }
        // A null or empty list hides shadowLayout and shows secondImageView instead.
        if (viewModel.goodsListLiveData.getValue() != null && viewModel.goodsListLiveData.getValue().size() > 0) {
            adapter.setItems(viewModel.goodsListLiveData.getValue());
            adapter.notifyDataSetChanged();
            // Visibility is changed only when it differs from the target.
            if (binding.shadowLayout.getVisibility() != View.VISIBLE) {
                binding.shadowLayout.setVisibility(View.VISIBLE);
            }
            if (binding.secondImageView.getVisibility() != View.GONE) {
                binding.secondImageView.setVisibility(View.GONE);
            }
        } else {
            binding.shadowLayout.setVisibility(View.GONE);
            binding.secondImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(View view, Object value, int position) {
        // Only GoodsBean items open the detail page, passing the item and the current integral.
        if (value instanceof GoodsBean) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_bean", (GoodsBean) value);
            // integralLiveData is unboxed here, so it must hold a value whenever items are
            // clickable. A successful response sets it together with the list.
            bundle.putInt("goods_integral", viewModel.integralLiveData.getValue());
            activityRef.get().navController.navigate(R.id.action_navigation_dashboard_to_integralDetailFragment, bundle);
        }
    }

    @Override
    public void onClick(View v) {
        // Navigation goes through the host activity's navController, so nothing happens without an
        // activity reference.
        if (activityRef != null) {
            Bundle bundle = new Bundle();
            int id = v.getId();
            if (id == binding.firstTextView.getId()) {
                // integral_all is left out of the bundle when no integral has been loaded yet.
                if (viewModel.integralLiveData.getValue() != null) {
                    bundle.putInt("integral_all", viewModel.integralLiveData.getValue());
                }
                activityRef.get().navController.navigate(R.id.action_navigation_dashboard_to_integralRecordFragment, bundle);
            } else if (id == binding.firstImageView.getId()) {
                activityRef.get().navController.navigateUp();
            } else if (id == binding.secondTextView.getId()) {
                activityRef.get().navController.navigate(R.id.action_navigation_dashboard_to_integralHelpFragment);
            }
        }
    }

}
