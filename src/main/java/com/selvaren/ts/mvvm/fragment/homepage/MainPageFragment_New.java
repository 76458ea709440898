/*
 * Builds the home screen from lists held by the view model: a banner, a news marquee, a
 * three-column goods grid, a ranked list, a vertical goods list and a two-column SKU grid that
 * loads more pages. setupViews runs every setup step once. A step whose LiveData is still null
 * asks the view model to load and returns, and the observers registered in onPrepare rerun that
 * same step when the value arrives. Item, banner, marquee and section clicks become navigation
 * through the host activity's controller, and two one-shot id events are cleared before they
 * navigate.
 */
package com.selvaren.ts.mvvm.fragment.homepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.indicator.CircleIndicator;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.DiscountGoodsBinder;
import com.selvaren.ts.adapter.SavingGoodsBinder;
import com.selvaren.ts.adapter.SkuItemBinder;
import com.selvaren.ts.adapter.StrikeGoodsBinder;
import com.selvaren.ts.baselibrary.widget.marqueen.MarqueeAdapter;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.bean.MpBannerBean;
import com.selvaren.ts.bean.NewsBean;
import com.selvaren.ts.bean.TicketBean;
import com.selvaren.ts.bean.TravelSojournBean;
import com.selvaren.ts.model.weini.SkuBean;
import com.selvaren.ts.model.weini.WeiNiGoodsTypeBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentMainpageNewBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.util.LayoutManagers;
import com.selvaren.ts.widget.banner.ImageBannerAdapter;
import com.selvaren.ts.widget.news.NewsMarqueeAdapter;

import java.util.List;

/**
 * Serves as the click listener for every item binder and for the section views wired in
 * setupListeners.
 */
public class MainPageFragment_New extends BaseMvvmFragment<FragmentMainpageNewBinding, MainPageViewModel>
        implements ViewItemListener, View.OnClickListener {

    /**
     * Adapter for nearbyList in a three-column grid; it is created on the first non-null value and
     * reused on later updates.
     */
    private MultiTypeAdapter gridAdapter;

    /**
     * Replaced by a new NewsMarqueeAdapter on each newsList update.
     */
    private MarqueeAdapter<TextView, NewsBean> marqueeAdapter;

    /**
     * Adapter for hotList in the vertical ranked list; it is created on the first non-null value.
     */
    private MultiTypeAdapter rankAdapter;

    /**
     * Adapter for recommendList; it is created even while that list is still loading, because
     * setupGoodsList does not return early.
     */
    private MultiTypeAdapter goodsAdapter;

    /**
     * Adapter for hotGoodsList; loadMoreSku treats a null adapter as nothing loaded yet and falls
     * back to setupSkuList.
     */
    private MultiTypeAdapter skuAdapter;


    /**
     * Runs at the end of each banner rebuild, so clicks on the current pages reach onBannerClick.
     */
    private void initBannerListener() {
        binding.homeBanner.setOnBannerListener((data, position) -> onBannerClick(data, position));
    }

    /**
     * Types 0, 1 and 2 open a detail screen with a new bean that holds only the goods id. Type 4
     * checks the host activity's third tab button, and type 3 or any other value does nothing. The
     * caller must have checked that the product type is non-null, because the switch unboxes it.
     */
    private void openLinkProduct(MpBannerBean link) {
        Bundle bundle = new Bundle();
        switch (link.getLinkProductType()) {
            case 0:
                GoodsBean goodsBean = new GoodsBean();
                goodsBean.setId(link.getGoodsId());
                bundle.putSerializable("goods_bean", goodsBean);
                activityRef.get().navController.navigate(R.id.go_goods_detail, bundle);
                break;
            case 1:
                TicketBean ticketBean = new TicketBean();
                ticketBean.setId(link.getGoodsId());
                bundle.putSerializable("ticket_bean", ticketBean);
                activityRef.get().navController.navigate(R.id.go_ticket_detail, bundle);
                break;
            case 2:
                TravelSojournBean travelSojournBean = new TravelSojournBean();
                travelSojournBean.setId(link.getGoodsId());
                bundle.putSerializable("travel_sojourn_bean", travelSojournBean);
                activityRef.get().navController.navigate(R.id.go_tour_detail, bundle);
                break;
            case 4:
                activityRef.get().binding.tabButton3.setChecked(true);
                break;
            case 3:
            default:
                break;
        }
    }


    /**
     * Used for goods with activity status 3: a logged-in user joins that item's group through the
     * view model, and anyone else only sees a short toast.
     */
    private void buyGoods(GoodsBean bean) {
        // Both the logged-in flag and the user LiveData must hold values here, because the
        // flag is unboxed and the user is dereferenced.
        if (activityRef.get().viewModel.getLoggedIn().getValue()) {
            viewModel.joinGroup(bean.getId(), activityRef.get().viewModel.getUserLiveData().getValue().getId());
        } else {
            ToastUtils.showShort(2131296812);

        }
    }

    /**
     * A null bannerList starts a load and returns, and onBannerData calls back here once the value
     * is set. Each later call builds a fresh adapter and reapplies the indicator colours and the
     * 15 dp rounding.
     */
    private void setupBanner() {
        if (viewModel.bannerList.getValue() == null) {
            viewModel.loadBanners();
            return;
        }
        ImageBannerAdapter bannerAdapter = new ImageBannerAdapter(viewModel.bannerList.getValue());
        binding.homeBanner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext()))
                .setIndicatorSelectedColorRes(2131099828)
                .setIndicatorNormalColorRes(2131099731)
                .setBannerRound(SizeUtils.dp2px(15.0F));
        initBannerListener();
    }

    private void setupGoodsList() {
        if (viewModel.recommendList.getValue() == null) {
            // A load starts, but the method goes on to create the adapter; nothing is bound until
            // a non-empty list arrives.
            viewModel.loadHomeList(1, 1, 1);
        }
        if (goodsAdapter == null) {
            goodsAdapter = new MultiTypeAdapter();
            DiscountGoodsBinder binder = new DiscountGoodsBinder();
            binder.setOnItemClickListener(this);
            goodsAdapter.register(GoodsBean.class, binder);
        }
        // An empty list leaves the view with whatever adapter and items it had before.
        if (viewModel.recommendList.getValue() != null
                && viewModel.recommendList.getValue().size() > 0) {
            binding.menuList.setLayoutManager(LayoutManagers
                    .createVerticalLinearLayoutManager(getContext()));
            binding.menuList.setAdapter(goodsAdapter);
            goodsAdapter.setItems(viewModel.recommendList.getValue());
            goodsAdapter.notifyDataSetChanged();
        }
    }


    /**
     * A null nearbyList starts a load and returns, and onTicketData reruns this step when the
     * value arrives.
     */
    private void setupTicketList() {
        if (viewModel.nearbyList.getValue() == null) {
            viewModel.loadHomeList(3, 1, 3);
            return;
        }
        if (gridAdapter == null) {
            gridAdapter = new MultiTypeAdapter();
            StrikeGoodsBinder binder = new StrikeGoodsBinder();
            binder.setOnItemClickListener(this);
            gridAdapter.register(GoodsBean.class, binder);
        }
        if (viewModel.nearbyList.getValue() != null
                && viewModel.nearbyList.getValue().size() > 0) {
            // The grid layout manager and adapter are set again on every non-empty update.
            binding.goodsList.setLayoutManager(LayoutManagers
                    .createGridLayoutManager(getContext(), 3, LinearLayout.VERTICAL));
            binding.goodsList.setAdapter(gridAdapter);
            gridAdapter.setItems(viewModel.nearbyList.getValue());
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds hotGoodsList to a two-column grid and also closes the refresh and load-more indicators
     * that setupListeners enabled.
     */
    private void setupSkuList() {
        if (skuAdapter == null) {
            skuAdapter = new MultiTypeAdapter();
            SkuItemBinder binder = new SkuItemBinder();
            binder.setOnItemClickListener(this);
            skuAdapter.register(SkuBean.class, binder);
        }
        if (viewModel.hotGoodsList.getValue() != null
                && viewModel.hotGoodsList.getValue().size() > 0) {
            // The layout manager and adapter are attached only for the first non-empty list; later
            // pages only replace the items.
            if (binding.recommendList.getAdapter() == null) {
                binding.recommendList.setLayoutManager(LayoutManagers
                        .createGridLayoutManager(getContext(), 2, LinearLayout.VERTICAL));
                binding.recommendList.setAdapter(skuAdapter);
            }
            // Data arrival closes both the pull-to-refresh and load-more indicators. With an empty
            // result only load-more is closed, in the branch below, and refresh relies on the
            // 2000 ms delay set in onRefresh.
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.finishRefresh();
            }
            if (binding.refreshLayout.isLoading()) {
                binding.refreshLayout.finishLoadMore();
            }
            skuAdapter.setItems(viewModel.hotGoodsList.getValue());
            skuAdapter.notifyDataSetChanged();
        } else {
            // Only null requests the first page (10 items, page 1). An empty list counts as loaded
            // and only closes the load-more indicator.
            if (viewModel.hotGoodsList.getValue() == null) {
                viewModel.loadHotGoods(10, 1);
            } else if (binding.refreshLayout.isLoading()) {
                binding.refreshLayout.finishLoadMore();
            }

        }
    }

    /**
     * Pull-to-refresh and load-more are both enabled, with drag at half rate. Refresh calls
     * refreshAll and closes its header after 2000 ms whether or not data arrives. Load-more is
     * closed only from setupSkuList.
     */
    private void setupListeners() {
        binding.sectionOneLayout.setOnClickListener(this);
        binding.sectionFiveLayout.setOnClickListener(this);
        binding.sectionThreeLayout.setOnClickListener(this);
        binding.sectionTwoLayout.setOnClickListener(this);
        binding.sectionFourLayout.setOnClickListener(this);
        binding.searchLayout.setOnClickListener(this);
        binding.searchLayout.setOnClickListener(this);
        binding.noticeLayout.setOnClickListener(this);
        binding.flashSaleLayout.setOnClickListener(this);
        binding.cardShadowOne.setOnClickListener(this);
        binding.tabLayout.setOnClickListener(this);
        binding.cardShadowTwo.setOnClickListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableOverScrollDrag(true);
        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreSku();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshAll();
                binding.refreshLayout.finishRefresh(2000);
            }
        });
    }

    /**
     * The marquee is rebuilt on every newsList update: a new adapter and factory are created,
     * flipping restarts, and the click listener is set again.
     */
    private void setupNewsMarquee() {
        // A null newsList starts a load and returns; onMarqueeData reruns this step when news
        // arrives.
        if (viewModel.newsList.getValue() == null) {
            viewModel.loadNews();
            return;
        }
        this.marqueeAdapter = new NewsMarqueeAdapter(getContext());
        binding.noticeMarquee.setMarqueeFactory(marqueeAdapter);
        binding.noticeMarquee.startFlipping();
        marqueeAdapter.setData(viewModel.newsList.getValue());
        if (marqueeAdapter != null) {
            marqueeAdapter.setOnItemClickListener((textView, item) -> onMarqueeItemClick(textView, item));
        }
    }


    /**
     * A null hotList starts a load and returns; later values rebind the vertical list.
     */
    private void setupTicketRank() {
        if (viewModel.hotList.getValue() == null) {
            viewModel.loadHomeList(4, 1, 1);
            return;
        }
        if (rankAdapter == null) {
            rankAdapter = new MultiTypeAdapter();
            SavingGoodsBinder binder = new SavingGoodsBinder();
            binder.setOnItemClickListener(this);
            rankAdapter.register(GoodsBean.class, binder);
        }
        if (viewModel.hotList.getValue() != null
                && viewModel.hotList.getValue().size() > 0) {
            // The heading is formatted from a string resource with a fixed count string, not from
            // the size of the list.
            binding.moreText.setText(String.format(getResources().getString(2131886397), "1.2万"));
            binding.categoryList.setLayoutManager(LayoutManagers
                    .createVerticalLinearLayoutManager(getContext()));
            binding.categoryList.setAdapter(rankAdapter);
            rankAdapter.setItems(viewModel.hotList.getValue());
            rankAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Link type 1 needs both a product type and a non-empty goods id, or else a toast says the
     * goods info is incomplete. Type 2 opens the banner URL in the host activity, and type 0 or
     * any other type does nothing. Data that is not an MpBannerBean, or a missing activity, is
     * ignored.
     */
    private void onBannerClick(Object data, int position) {
        if (data instanceof MpBannerBean && activityRef.get() != null) {
            MpBannerBean bannerLinkBean = (MpBannerBean) data;
            switch (bannerLinkBean.getLinkType()) {
                case 1:
                    if (bannerLinkBean.getLinkProductType() == null || TextUtils.isEmpty(bannerLinkBean.getGoodsId())) {
                        ToastUtils.showShort("商品信息不全");
                        return;
                    }
                    openLinkProduct(bannerLinkBean);
                    break;
                case 2:
                    activityRef.get().openWebUrl(bannerLinkBean.getUrl());
                    break;
                case 0:
                default:
                    break;
            }
        }
    }

    /**
     * Passes the clicked NewsBean to the marquee detail screen.
     */
    private void onMarqueeItemClick(View view, MarqueeAdapter.ItemHolder<TextView, NewsBean> item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("news_bean", item.getData());
        activityRef.get().navController.navigate(R.id.go_marquee_detail, bundle);
    }


    /**
     * The passed list is ignored because setupBanner reads bannerList itself. Each on...Data
     * method below follows the same pattern for its own list.
     */
    private void onBannerData(List<MpBannerBean> items) {
        setupBanner();
    }

    private void onMarqueeData(List<NewsBean> items) {
        setupNewsMarquee();
    }

    private void onTicketData(List<GoodsBean> items) {
        setupTicketList();
    }

    private void onRankData(List<GoodsBean> items) {
        setupTicketRank();
    }


    private void onGoodsData(List<GoodsBean> items) {
        setupGoodsList();
    }

    private void onSkuData(List<SkuBean> items) {
        setupSkuList();
    }

    /**
     * Clearing failedGroupId first makes the observer's next call see null and skip it, so a
     * recreated view does not navigate again. The detail screen gets a goods bean that holds only
     * the id.
     */
    private void onGoodsIdEvent(String id) {
        if (id != null) {
            viewModel.failedGroupId.setValue(null);
            Bundle bundle = new Bundle();
            GoodsBean goodsBean = new GoodsBean();
            goodsBean.setId(id);
            bundle.putSerializable("goods_bean", goodsBean);
            activityRef.get().navController.navigate(R.id.go_goods_detail, bundle);
        }

    }

    /**
     * Uses the same one-shot pattern for groupId, but passes the id as the group_id string rather
     * than as a goods bean.
     */
    private void onGroupIdEvent(String id) {
        if (id != null) {
            viewModel.groupId.setValue(null);
            Bundle bundle = new Bundle();
            bundle.putString("group_id", id);
            activityRef.get().navController.navigate(R.id.go_goods_detail, bundle);
        }

    }

    /**
     * With no adapter, or with a null or empty list, this falls back to setupSkuList, which loads
     * page 1 only when the list is null.
     */
    private void loadMoreSku() {
        if (skuAdapter == null || viewModel.hotGoodsList.getValue() == null
                || viewModel.hotGoodsList.getValue().size() == 0) {
            setupSkuList();
            return;
        }
        if (viewModel.hotGoodsList.getValue().size() > 0) {
            // next page index derived from the loaded item count, 10 items per page
            int page = viewModel.hotGoodsList.getValue().size() / 10;
            // With 20 items the page is 2, so page 3 is requested. With 25 items integer division
            // also gives 2, so page 3 is requested again.
            viewModel.loadHotGoods(10, page + 1);
        }
    }

    /**
     * Reloads banners, news, the list loaded with (4, 1, 1) and the first SKU page. The lists
     * loaded with (3, 1, 3) and (1, 1, 1) are not reloaded.
     */
    private void refreshAll() {
        viewModel.loadBanners();
        viewModel.loadNews();
        viewModel.loadHomeList(4, 1, 1);
        viewModel.loadHotGoods(10, 1);
    }

    /**
     * Goods route by activity status: 4 opens the max-price detail, 2 the excuse detail, and 3
     * goes to buyGoods. Any other status does nothing. SKU items open the external goods detail.
     */
    @Override
    public void onItemClick(View view, Object item, int position) {
        if (activityRef != null) {
            Bundle bundle = new Bundle();
            if (item instanceof GoodsBean) {
                GoodsBean goods = (GoodsBean) item;
                bundle.putSerializable("goods_bean", goods);
                if (goods.getActivityStatus() == 4) {
                    activityRef.get().navController.navigate(R.id.go_max_price_goods_detail, bundle);
                } else if (goods.getActivityStatus() == 2) {
                    activityRef.get().navController.navigate(R.id.go_excuse_goods_detail, bundle);
                } else if (goods.getActivityStatus() == 3) {
                    buyGoods(goods);
                }

            } else if (item instanceof SkuBean) {
                bundle.putSerializable("wei_ni_sku_bean", (SkuBean) item);
                activityRef.get().navController.navigate(R.id.go_ext_goods_detail, bundle);
            }
        }
    }

    @Override
    public void onPrepare() {
        // Observers are tied to the view lifecycle, so they stop with the view and are registered
        // again when it is recreated.
        viewModel.bannerList.observe(getViewLifecycleOwner(), this::onBannerData);
        viewModel.newsList.observe(getViewLifecycleOwner(), this::onMarqueeData);
        viewModel.nearbyList.observe(getViewLifecycleOwner(), this::onTicketData);
        viewModel.hotList.observe(getViewLifecycleOwner(), this::onRankData);
        viewModel.recommendList.observe(getViewLifecycleOwner(), this::onGoodsData);
        viewModel.hotGoodsList.observe(getViewLifecycleOwner(), this::onSkuData);
        viewModel.failedGroupId.observe(getViewLifecycleOwner(), this::onGoodsIdEvent);
        viewModel.groupId.observe(getViewLifecycleOwner(), this::onGroupIdEvent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mainpage_new;
    }

    @Override
    public void onClick(View v) {
        if (activityRef != null) {
            int id = v.getId();
            if (id == binding.sectionOneLayout.getId()) {
                activityRef.get().navController.navigate(R.id.go_checkin);
            } else if (id == binding.sectionFiveLayout.getId() || id == binding.tabLayout.getId()) {
                activityRef.get().navController.navigate(R.id.go_interest_membership);
            } else if (id == binding.sectionThreeLayout.getId() || id == binding.cardShadowOne.getId()) {
                activityRef.get().navController.navigate(R.id.go_flash_sale);
            } else if (id == binding.sectionTwoLayout.getId() || id == binding.cardShadowTwo.getId()) {
                Bundle bundle = new Bundle();
                WeiNiGoodsTypeBean typeBean = new WeiNiGoodsTypeBean();
                // Opens the goods list for a fixed type: level 3, id 3, named for bargaining.
                typeBean.setLevel(3);
                typeBean.setId(3);
                typeBean.setName("砍价");
                bundle.putSerializable("weini_goods_type", typeBean);
                activityRef.get().navController.navigate(R.id.go_wni_goods_list, bundle);

            } else if (id == binding.sectionFourLayout.getId()) {
                if (activityRef.get().viewModel.getLoggedIn().getValue()) {
                    activityRef.get().navController.navigate(R.id.go_invite_friends);
                } else {
                    Bundle bundle = new Bundle();
                    // Without login, the login screen receives the invite destination id under
                    // next_view_tip.
                    bundle.putSerializable("next_view_tip", R.id.go_invite_friends);
                    activityRef.get().navController.navigate(R.id.go_login, bundle);
                }
            } else if (id == binding.searchLayout.getId()) {
                activityRef.get().navController.navigate(R.id.go_search);
            } else if (id == binding.noticeLayout.getId()) {
                ToastUtils.showShort("新用户注册领全额返现券");
            } else if (id == binding.flashSaleLayout.getId()) {
                ToastUtils.showShort("会员排名活动瓜分20万现金红包");
            }
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onSetup() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupViews() {
        // Steps whose LiveData already holds a value bind at once; the rest start a load and wait
        // for their observer.
        setupBanner();
        setupGoodsList();
        setupNewsMarquee();
        setupTicketList();
        setupTicketRank();
        setupSkuList();
        setupListeners();
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }




    @Override
    public boolean isShowToolbar() {
        return true;
    }

    @Override
    public boolean isActivityScoped() {
        return true;
    }

}
