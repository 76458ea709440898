/*
 * Shows the mall page: a banner above a two-column grid of goods, with pull-to-refresh, paged
 * load-more and header views that open select_fragment. Banners, goods, the measured banner width
 * and the paging state (page, pageSize, totalPages, loadingMore) are kept in the view model. When
 * the view model already holds goods, setupViews redraws them without a request. Refresh resets
 * page to 1 and load-more increments it before loadGoods runs. loadGoods appends or replaces the
 * list, rolls page back on failure and ends the matching refresh or load-more animation. Taps on
 * banners and goods navigate through the hosting activity's navController, choosing the
 * destination from type fields on the tapped item.
 */
package com.selvaren.ts.mvvm.fragment.productpage.mallpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.indicator.CircleIndicator;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.GoodsStockItemBinder;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.bean.MpBannerBean;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.TicketBean;
import com.selvaren.ts.bean.TravelSojournBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentMallListBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;
import com.selvaren.ts.widget.banner.ImageBannerAdapter;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * Receives item clicks from the goods binder through ViewItemListener and clicks on the header
 * views through View.OnClickListener.
 */
public class MallFragment extends BaseMvvmFragment<FragmentMallListBinding, MallPageViewModel> implements ViewItemListener, View.OnClickListener {

    private ImageBannerAdapter bannerAdapter;
    private MultiTypeAdapter goodsAdapter;


    /**
     * Four columns with every item spanning 2 gives two items per row. The lookup ignores
     * position, so all items are the same width.
     */
    private RecyclerView.LayoutManager createGridLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        //设置显示方式 每个单元格占据的列数
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        return gridLayoutManager;
    }

    /**
     * Builds the banner from viewModel.banners. When that list is null or empty it requests
     * banners instead. loadBanners calls back here only when the server returns at least one, so
     * an empty response leaves the banner unset.
     */
    private void setupBanner() {
        if (viewModel.banners.getValue() == null || viewModel.banners.getValue().size() == 0) {
            loadBanners();
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();
        // The width is 0 before the first layout pass. A measured width is stored in bannerWidth,
        // and a zero width falls back to the stored value.
        layoutParams.width = binding.banner.getWidth();
        if (layoutParams.width > 0) {
            viewModel.bannerWidth.setValue(layoutParams.width);
        } else if (viewModel.bannerWidth.getValue() != null) {
            layoutParams.width = viewModel.bannerWidth.getValue();
        }
        // Height is half the width: a width of 1080 gives 540. If neither a measured nor a stored
        // width exists, both stay 0.
        layoutParams.height = layoutParams.width / 2;

        binding.banner.setLayoutParams(layoutParams);

        // A new adapter is built from the view model's list each time the banner is set up.
        bannerAdapter = new ImageBannerAdapter(viewModel.banners.getValue());
        binding.banner.setAdapter(bannerAdapter).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getContext()))
                .setIndicatorSelectedColorRes(R.color.main)
                .setIndicatorNormalColorRes(R.color.gray2)
                .setBannerRound(SizeUtils.dp2px(5.0F));

        binding.banner.setOnBannerListener((data, position) -> onBannerClick(data, position));
    }

    private void setupRefresh() {
        binding.headerLayout.setOnClickListener(this);
        binding.firstText.setOnClickListener(this);
        binding.thirdText.setOnClickListener(this);
        binding.secondText.setOnClickListener(this);
        // Auto load-more fires onLoadMore when the list reaches its end. A drag rate of 0.5 makes
        // the header move half as far as the finger.
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page and totalPages are unboxed, so setupViews must have filled them before the
                // first load-more. At page 2 of 3, page moves to 3 and that page is requested. At
                // page 3 of 3, no-more-data is shown and nothing is requested.
                if (viewModel.page.getValue() < viewModel.totalPages.getValue()) {
                    int page = viewModel.page.getValue() + 1;
                    viewModel.page.setValue(page);
                    // Tells loadGoods to append the result and, if the request fails, to undo this
                    // increment.
                    viewModel.loadingMore.setValue(true);
                    loadGoods();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Hides the empty-list text during a refresh; showGoodsList shows it again if the
                // new list is empty.
                binding.fourthText.setVisibility(View.GONE);
                viewModel.page.setValue(1);
                viewModel.loadingMore.setValue(false);
                loadGoods();
            }
        });
    }

    private void setupRecycler() {
        goodsAdapter = new MultiTypeAdapter();
        binding.recyclerView.setLayoutManager(createGridLayoutManager());
        binding.recyclerView.setAdapter(goodsAdapter);
    }

    private void setupAdapter() {
        // Must run after setupRecycler, which creates goodsAdapter. Each GoodsBean row is drawn by
        // the binder, whose clicks come back to onItemClick.
        final MultiTypeAdapter adapter = goodsAdapter;
        final GoodsStockItemBinder goodsBeneficialItemBinder = new GoodsStockItemBinder();
        //设置事件监听；
        goodsBeneficialItemBinder.setOnItemClickListener(this);
        adapter.register(GoodsBean.class, goodsBeneficialItemBinder);
    }

    private void onBannerClick(Object data, int position) {
        // Taps are ignored once the activity reference is cleared. linkType 0 does nothing, 1
        // opens an in-app page, 2 opens the banner's URL through the activity, and any other value
        // does nothing.
        if (data instanceof MpBannerBean && activityRef.get() != null) {
            MpBannerBean bannerBean = (MpBannerBean) data;
            int linkType = bannerBean.getLinkType();
            if (linkType == 0) {
                return;
            } else if (linkType == 1) {
                // Needs both a product type and a non-empty goods id; otherwise only a short toast
                // is shown.
                if (bannerBean.getLinkProductType() != null && !TextUtils.isEmpty(bannerBean.getGoodsId())) {
                    Bundle bundle = new Bundle();
                    // Type 4 only checks the activity's third tab and ignores the id. Types 2, 1
                    // and 0 wrap the id in a new bean of the matching class and pass it under that
                    // bean's key. Any other type does nothing.
                    switch (bannerBean.getLinkProductType()) {
                        case 4:
                            activityRef.get().binding.tabButton3.setChecked(true);
                            break;
                        case 2://客栈
                            TravelSojournBean travelSojournBean = new TravelSojournBean();
                            travelSojournBean.setId(bannerBean.getGoodsId());
                            bundle.putSerializable("travel_sojourn_bean", travelSojournBean);
                            activityRef.get().navController.navigate(R.id.travel_sojourn_details_fragment, bundle);
                            break;
                        case 1://景点
                            TicketBean ticketBean = new TicketBean();
                            ticketBean.setId(bannerBean.getGoodsId());
                            bundle.putSerializable("ticket_bean", ticketBean);
                            activityRef.get().navController.navigate(R.id.scenic_details_fragment, bundle);
                            break;
                        case 0://一般产品

                            GoodsBean goodsBean = new GoodsBean();
                            goodsBean.setId(bannerBean.getGoodsId());
                            bundle.putSerializable("goods_bean", goodsBean);
                            activityRef.get().navController.navigate(R.id.details_fragment, bundle);
                            break;
                    }

                } else {
                    ToastUtils.showShort("商品信息不全");
                }
            } else if (linkType == 2) {
                activityRef.get().openWebUrl(bannerBean.getUrl());
            }
        }
    }

    private void showGoodsList() {
        // The adapter is given the same list object the view model holds and is fully redrawn. A
        // null or empty list hides the grid and shows fourthText in its place.
        if (viewModel.goods.getValue() != null && viewModel.goods.getValue().size() > 0) {
            goodsAdapter.setItems(viewModel.goods.getValue());
            goodsAdapter.notifyDataSetChanged();
            if (binding.recyclerView.getVisibility() != View.VISIBLE) {
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
            if (binding.fourthText.getVisibility() != View.GONE) {
                binding.fourthText.setVisibility(View.GONE);
            }
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.fourthText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the banner list; any error shows the timeout toast, whatever its cause.
     */
    public void loadBanners() {
        if(!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }
        RetrofitClient.getInstance().getApiService().getBanners(1)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<List<MpBannerBean>>>(){

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<MpBannerBean>> baseNumBeanBaseObjectBean) {
                        Logger.d("onNext " + baseNumBeanBaseObjectBean.toString());
                        if (baseNumBeanBaseObjectBean.getCode() == 1) {
                            viewModel.banners.setValue(baseNumBeanBaseObjectBean.getData());
                            // setupBanner is called only when at least one banner arrived, because
                            // with an empty list it would just request again.
                            if (viewModel.banners.getValue().size() > 0) {
                                setupBanner();
                            }
                        } else {
                            if (!TextUtils.isEmpty(baseNumBeanBaseObjectBean.getMsg())) {
                                ToastUtils.showShort(baseNumBeanBaseObjectBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.d("onError " + throwable.getMessage());

                        ToastUtils.showShort(R.string.network_timeout);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadGoods() {
        if(!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            // Offline, a load-more undoes onLoadMore's increment, for example 3 back to 2, so the
            // next attempt asks for the same page. In both cases the running animation is ended so
            // the layout does not stay stuck.
            if (viewModel.loadingMore.getValue()) {
                viewModel.page.setValue(viewModel.page.getValue() - 1);
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishRefresh();
            }
            return;
        }
        RetrofitClient.getInstance().getApiService().getPageGoods(0,
                        viewModel.page.getValue(), viewModel.pageSize.getValue())
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<GoodsBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<GoodsBean>> baseNumBeanBaseObjectBean) {
                        Logger.d("onNext " + baseNumBeanBaseObjectBean.toString());
                        if (baseNumBeanBaseObjectBean.getCode() == 1) {
                            // The result is appended only when the server reports a page after the
                            // first and this is a load-more; any other success replaces the list.
                            // Appending adds to the list the view model holds and then sets that
                            // same list back, so observers are notified.
                            if (baseNumBeanBaseObjectBean.getData().getCurrentPage() > 1
                                    && viewModel.goods != null && viewModel.loadingMore.getValue()) {//加载更多
                                List<GoodsBean> oldList = viewModel.goods.getValue();
                                oldList.addAll(baseNumBeanBaseObjectBean.getData().getList());
                                viewModel.goods.setValue(oldList);
                            } else {
                                viewModel.goods.setValue(baseNumBeanBaseObjectBean.getData()
                                        .getList());
                            }

                            // The server's page numbers replace the local ones. totalPages bounds
                            // the next onLoadMore, and page is compared with it in onComplete.
                            viewModel.totalPages.setValue(baseNumBeanBaseObjectBean
                                    .getData().getTotalPage());
                            viewModel.page.setValue(baseNumBeanBaseObjectBean.getData().getCurrentPage());

                            showGoodsList();
                        } else {
                            // A failed load-more is rolled back, while the animation is ended
                            // later in onComplete.
                            if (viewModel.loadingMore.getValue()) {
                                viewModel.page.setValue(viewModel.page.getValue() - 1);
                            }
                            if (!TextUtils.isEmpty(baseNumBeanBaseObjectBean.getMsg())) {
                                ToastUtils.showShort(baseNumBeanBaseObjectBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.d("onError" + throwable.getMessage());
                        // The animation is ended here because RxJava never calls onComplete after
                        // onError.
                        if (viewModel.loadingMore.getValue()) {
                            viewModel.page.setValue(viewModel.page.getValue() - 1);
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (viewModel.loadingMore.getValue()) {
                            // A load-more that reached the last page, such as page 5 of 5, closes
                            // with no-more-data. equals is used because both values are Integer
                            // objects.
                            if (viewModel.page.getValue().equals(viewModel.totalPages.getValue())) {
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
    public void onItemClick(View view, Object model, int position) {
        if (model instanceof GoodsBean) {
            Bundle bundle = new Bundle();
            GoodsBean goodsBean = (GoodsBean) model;
            bundle.putSerializable("goods_bean", goodsBean);

            // getActivityStatus is unboxed, so it must not be null. Status 4 and status 2 open
            // their own detail pages; status 3 and any other value open the general details page.
            if (goodsBean.getActivityStatus().intValue() == 4) {
                activityRef.get().navController.navigate(R.id.spinningTop_Details_Fragment, bundle);
            } else if (goodsBean.getActivityStatus().intValue() == 2) {//拼团
                activityRef.get().navController.navigate(R.id.groupBuying_Fragment, bundle);

            } else if (goodsBean.getActivityStatus().intValue() == 3) {
                activityRef.get().navController.navigate(R.id.details_fragment, bundle);
            } else {
                activityRef.get().navController.navigate(R.id.details_fragment, bundle);
            }

        }
    }

    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.mall);
    }

    @Override
    public void onClick(View v) {
        // The header opens select_fragment with no arguments. Each of the three text views passes
        // its displayed text under goods_List_Key.
        if (activityRef != null) {
            Bundle bundle = new Bundle();
            int id = v.getId();
            if (id == binding.headerLayout.getId()) {
                activityRef.get().navController.navigate(R.id.select_fragment);
            } else if (id == binding.firstText.getId()) {
                bundle.putString("goods_List_Key", binding.firstText.getText().toString());
                activityRef.get().navController.navigate(R.id.select_fragment, bundle);
            } else if (id == binding.thirdText.getId()) {
                bundle.putString("goods_List_Key", binding.thirdText.getText().toString());
                activityRef.get().navController.navigate(R.id.select_fragment, bundle);
            } else if (id == binding.secondText.getId()) {
                bundle.putString("goods_List_Key", binding.secondText.getText().toString());
                activityRef.get().navController.navigate(R.id.select_fragment, bundle);
            }
        }
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void setupViews() {
        // setupAdapter registers on the adapter that setupRecycler creates, so the two stay in
        // this order. The paging defaults are filled in before any refresh can run.
        setupBanner();
        setupRecycler();
        setupAdapter();
        setupRefresh();
        // Defaults are applied only where no value is set, so values already in the view model
        // stay as they are. The defaults are page 1, 20 per page, one total page, and not loading
        // more.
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
        // A non-empty cached list is drawn directly. Otherwise autoRefresh triggers onRefresh,
        // which loads page 1.
        if (viewModel.goods.getValue() != null && viewModel.goods.getValue().size() > 0) {
            showGoodsList();
        } else {
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onSetup() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mall_list;
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

}
