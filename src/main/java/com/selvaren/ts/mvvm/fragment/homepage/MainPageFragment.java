/*
 * Drives the home page: a banner carousel, a recommended goods grid and a paged category goods
 * grid, all read from HomePageViewModel LiveData. onPrepare subscribes to that data, and each
 * emission rebuilds one section through initBanner, setupProductList or setupGoodsList. Each of
 * these draws cached data when present, or starts a load when the value is still null, and the
 * load's result comes back through the same observer. Pull-to-refresh resets currentPage to 1 and
 * reloads every section, while the top button advances currentPage and fetches that page. Banner,
 * item and shortcut clicks navigate through the hosting activity's navController, passing beans in
 * a Bundle.
 */
package com.selvaren.ts.mvvm.fragment.homepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.indicator.CircleIndicator;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.SalesGoodsBinder;
import com.selvaren.ts.adapter.SimpleGoodsBinder;
import com.selvaren.ts.bean.TicketBean;
import com.selvaren.ts.bean.MpBannerBean;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.bean.TravelSojournBean;
import com.selvaren.ts.databinding.FragmentMainpageBinding;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.widget.banner.ImageBannerAdapter;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 首页
 */
public class MainPageFragment extends
    BaseMvvmFragment<FragmentMainpageBinding,HomePageViewModel> implements
    ViewItemListener, View.OnClickListener {

    /**
     * Rebuilt on every initBanner call that has banner data, wrapping the current banner list.
     */
    private ImageBannerAdapter bannerAdapter;
    /**
     * Created once and kept across view rebuilds; it renders categoryGoods into feedList using
     * SimpleGoodsBinder.
     */
    private MultiTypeAdapter productAdapter;
    /**
     * Created once and kept across view rebuilds; it renders recommendGoods into productList using
     * SalesGoodsBinder.
     */
    private MultiTypeAdapter goodsAdapter;

    /**
     * The grid always has four columns, and every item spans spanCount of them. A spanCount of 4
     * gives one item per row, and 2 gives two items per row.
     */
    private RecyclerView.LayoutManager createGridLayoutManager(int spanCount){
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(),4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(final int position) {
                return spanCount;
            }
        });
        return layoutManager;
    }

    private void loadGoodsPage(boolean isRefresh) {
        // When isRefresh is false currentPage is unboxed as the page, so currentPage
        // must already hold a value; when true, page 1 is requested whatever currentPage holds.
        this.viewModel.loadGoods(4,isRefresh?1:this.viewModel.currentPage.getValue(),4);
    }

    /**
     * Always asks for page 1, and differs from loadGoodsPage only in passing 0 instead of 4 as the
     * first argument.
     */
    private void loadFeatured(){
        this.viewModel.loadGoods(0,1,4);
    }

    /**
     * Runs twice on a cold start. The first pass sees null banners and only triggers a load; the
     * banners observer then calls back in and the second pass builds the carousel.
     */
    private void initBanner(){
        // 没有数据开始加载
        if(this.viewModel.banners.getValue() == null){
            this.viewModel.loadBanners();
        }else{
            // getWidth() is 0 before the first layout pass, so a measured width is cached in
            // bannerWidth and reused when the view is rebuilt before it is measured.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.homeBanner.getLayoutParams();
            //获取宽高大小
            lp.width = binding.homeBanner.getWidth();
            //有首页轮播图则按照轮播图尺寸设置大小
            if(lp.width>0){
                viewModel.bannerWidth.setValue(lp.width);
            }else{
                if(this.viewModel.bannerWidth.getValue()!=null){
                    //获取轮播图宽度以便于轮播图高度的修改
                    lp.width = this.viewModel.bannerWidth.getValue();
                }
            }
            // Keeps a 2:1 aspect ratio, so a width of 1080 px gives a height of 540 px. If neither
            // a measured nor a cached width exists, both stay 0.
            lp.height = lp.width/2;
            binding.homeBanner.setLayoutParams(lp);

            this.bannerAdapter =  new ImageBannerAdapter(this.viewModel.banners.getValue());
            binding.homeBanner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(this.getContext()))
                .setIndicatorSelectedColorRes(R.color.colorPrimary)
                .setIndicatorNormalColorRes(R.color.colorAccent)
                .setBannerRound(SizeUtils.dp2px(5));
            // The listener receives the banner item object, and onBannerClick decides by its link
            // type where to go.
            binding.homeBanner.setOnBannerListener((data, position)-> {
                onBannerClick(data,position);
            });
        }
    }

    /**
     * Titles are filled from the string array only the first time. After that the existing list is
     * kept.
     */
    private void refreshAll(){
        if(this.viewModel.getTitles().getValue()==null){
            List<String> titles = Arrays.asList(this.getResources().getStringArray(R.array.tab_list_sort));
            this.viewModel.setTitles(titles);
        }
        this.viewModel.loadBanners();
        // Because currentPage is set to 1 first, loadGoodsPage(false) asks for page 1, and later
        // presses of the top button continue from 2.
        this.viewModel.currentPage.setValue(1);
        loadGoodsPage(false);
        loadFeatured();
    }

    private void bindClickListeners(){
        binding.sideLayout.setOnClickListener(this);
        binding.bottomLayout.setOnClickListener(this);
        binding.floatLayout.setOnClickListener(this);
        binding.newsLayout.setOnClickListener(this);
        binding.brandLayout.setOnClickListener(this);
        binding.couponLayout.setOnClickListener(this);
        binding.seckillLayout.setOnClickListener(this);
        binding.recommendLayout.setOnClickListener(this);
        binding.categoryLayout.setOnClickListener(this);
        binding.tabOneText.setOnClickListener(this);
        binding.tabThreeText.setOnClickListener(this);
        binding.tabTwoText.setOnClickListener(this);
        binding.topLayout.setOnClickListener(this);
        binding.shortcutLayout.setOnClickListener(this);
        // 刷新
        binding.refreshLayout.setEnableRefresh(true);
        // Load-more is off, so further pages of category goods are reached only through the top
        // button, not by scrolling.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);
        // Halves how far the content moves for a given finger drag, so the pull feels stiffer.
        binding.refreshLayout.setDragRate(0.5f);
        // 设置Loading样式
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(this.getContext()));
        binding.refreshLayout.setOnRefreshListener(layout -> {
            this.onRefresh(layout);
        });
    }

    // 设置商品
    private void setupGoodsList(){
        // Binder and click listener are registered once. Registering again on a rebuilt view would
        // duplicate the GoodsBean mapping.
        if (this.goodsAdapter == null) {
            this.goodsAdapter = new MultiTypeAdapter();
            SalesGoodsBinder binder = new SalesGoodsBinder();
            binder.setOnItemClickListener(this);
            this.goodsAdapter.register(GoodsBean.class, binder);
        }
        //先检查数据，然后判断是否是空数据，是则加载，否则显示
        if(this.viewModel.recommendGoods.getValue()!=null
            && this.viewModel.recommendGoods.getValue().size()>0){
            binding.productList.setAdapter(this.goodsAdapter);
            // A span of 4 in the four-column grid puts one recommended item per row.
            binding.productList.setLayoutManager(createGridLayoutManager(4));
            goodsAdapter.setItems(this.viewModel.recommendGoods.getValue());
            this.goodsAdapter.notifyDataSetChanged();
            // contentLayout is made visible only here, once recommended goods exist.
            binding.contentLayout.setVisibility(View.VISIBLE);
        }else{
            if(this.viewModel.recommendGoods.getValue()==null){
                this.loadFeatured();
            }
        }
    }

    // 设置分类商品列表
    private void setupProductList(){
        // Same lazy setup as setupGoodsList, but with SimpleGoodsBinder for the category feed.
        if (this.productAdapter == null) {
            this.productAdapter = new MultiTypeAdapter();
            SimpleGoodsBinder binder = new SimpleGoodsBinder();
            binder.setOnItemClickListener(this);
            this.productAdapter.register(GoodsBean.class,binder);
        }
        //先检查数据，然后判断是否是空数据，是则加载，否则显示
        if(this.viewModel.categoryGoods.getValue()!=null
            && this.viewModel.categoryGoods.getValue().size()>0){
            // A span of 2 in the four-column grid puts two category items side by side.
            binding.feedList.setLayoutManager(createGridLayoutManager(2));
            binding.feedList.setAdapter(this.productAdapter);
            productAdapter.setItems(this.viewModel.categoryGoods.getValue());
            this.productAdapter.notifyDataSetChanged();
        }else{
            // Only a null value triggers a load. An empty list is left as is, so the observer does
            // not request the same page again.
            if(this.viewModel.categoryGoods.getValue()==null){
                this.loadGoodsPage(false);
            }
        }

    }

    /**
     * Acts only on MpBannerBean items while the activity reference still resolves. Link type 0
     * does nothing, 1 opens a product, 2 opens a web URL, and any other value is ignored.
     */
    private void onBannerClick(Object data,int pos){
        if (data instanceof MpBannerBean && this.activityRef.get()!=null) {
            MpBannerBean bean = (MpBannerBean) data;
            // 处理轮播图点击事件
            int linkType = bean.getLinkType();
            if(linkType==0){ // 不处理
                return;
            }
            if(linkType==1){// 商品链接
                // The null check must come before the unboxing below, or a missing product type
                // would throw instead of showing the toast.
                if(bean.getLinkProductType()==null|| TextUtils.isEmpty(bean.getGoodsId())){
                    ToastUtils.showShort("商品信息不全");
                    return;
                }
                Bundle bundle = new Bundle();
                int productType = bean.getLinkProductType();
                // Each detail bean is built with only its id, so the detail screen must load the
                // rest. Type 4 switches to the third bottom tab, and type 3 or unknown types do
                // nothing.
                switch (productType){
                    case 0:
                        GoodsBean goodsBean = new GoodsBean();
                        goodsBean.setId(bean.getGoodsId());
                        bundle.putSerializable("goods_bean",goodsBean);
                        this.activityRef.get().navController.navigate(R.id.menu_goods_detail,bundle);
                        break;
                    case 1:
                        TicketBean ticketBean = new TicketBean();
                        ticketBean.setId(bean.getGoodsId());
                        bundle.putSerializable("ticket_bean",ticketBean);
                        this.activityRef.get().navController.navigate(R.id.menu_ticket_detail,bundle);
                        break;
                    case 2:
                        TravelSojournBean travelBean = new TravelSojournBean();
                        travelBean.setId(bean.getGoodsId());
                        bundle.putSerializable("travel_sojourn_bean",travelBean);
                        this.activityRef.get().navController.navigate(R.id.menu_travel_sojourn_detail,bundle);
                        break;
                    case 4:
                        this.activityRef.get().binding.tabButton3.setChecked(true);
                        break;
                }
            }else{
                if(linkType==2){// web 页面
                    this.activityRef.get().openWebUrl(bean.getUrl());
                }
            }
        }
    }
    /**
     * finishRefresh(3000) closes the header after three seconds even if loading stalls.
     * onRefreshFinished can close it sooner when loadDone posts true.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        refreshAll();
        binding.refreshLayout.finishRefresh(3000);
    }
    /***---------------------------数据监听------------------------------------------------*****/

    // 加载完成，结束动画
    private void onRefreshFinished(Boolean finished){
        // A false value leaves the header open, so it waits for the delayed close scheduled in
        // onRefresh.
        if(finished){
            binding.refreshLayout.finishRefresh();
        }
    }

    //轮播图数据变化
    private void onBannerDataChanged(List<MpBannerBean> list){
        this.initBanner();
    }

    //分类商品更新
    private void onProductsChanged(List<GoodsBean> goodsBeans){
        this.setupProductList();
    }

    /*禁止点击*/
    private void setRefreshClickable(Boolean clickable){
        // The value is used directly as clickability: refreshWithAnimation posts false,
        // so the button stays disabled until the view model posts true again.
        binding.topLayout.setClickable(clickable);
    }

    /**
     * Reacts to recommendGoods updates by redrawing or, if the value is still null, reloading the
     * recommended grid.
     */
    private void onGoodsChanged(List<GoodsBean> goodsBeans){
        setupGoodsList();
    }
    /**
     * 换一批：旋转图标并加载下一页商品
     *
     */
    private void refreshWithAnimation(){
        //加载期间禁止点击
        this.viewModel.refreshClickable.setValue(false);
        // 旋转动画
        RotateAnimation rotate = new RotateAnimation(0, 720,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF,0.5f);
        // 动画时间
        rotate.setDuration(1000);
        // 720 degrees is two full turns around the icon's centre over one second, slowing toward
        // the end.
        rotate.setInterpolator(new DecelerateInterpolator());
        // Clearing first makes a repeated press restart the spin from 0 instead of layering a
        // second animation.
        binding.scanIcon.clearAnimation();
        binding.scanIcon.startAnimation(rotate);
        //加载
        if(this.viewModel.currentPage.getValue() < 1){
            this.viewModel.currentPage.setValue(1);
        }else{
            this.viewModel.currentPage.setValue(this.viewModel.currentPage.getValue()+1);
        }
        loadGoodsPage(false);
    }

    /**
     * @param v 被点击的视图
     * @param data 数据
     * @param position 点击的位置
     */
    @Override
    public void onItemClick(View v, Object data, int position) {
        // 跳转到商品详情
        if (this.activityRef != null) {
            // Item types are checked in order: TicketBean, TravelSojournBean, then GoodsBean. Any
            // other data object is ignored.
            Bundle bundle = new Bundle();
            if (data instanceof TicketBean) {
                bundle.putSerializable("ticket_bean", (TicketBean) data);
                this.activityRef.get().navController.navigate(R.id.menu_ticket_detail, bundle);
            } else if (data instanceof TravelSojournBean) {
                bundle.putSerializable("travel_sojourn_bean", (TravelSojournBean) data);
                this.activityRef.get().navController.navigate(R.id.menu_travel_sojourn_detail, bundle);
            } else if (data instanceof GoodsBean) {
                GoodsBean goodsBean = (GoodsBean) data;
                bundle.putSerializable("goods_bean", goodsBean);
                // activityStatus 4 opens the bargain screen and 2 opens the group shopping detail.
                // Status 3 and every other value fall through to the plain goods detail.
                if (goodsBean.getActivityStatus() == 4) {
                    this.activityRef.get().navController.navigate(R.id.menu_splash_bargain, bundle);
                } else if (goodsBean.getActivityStatus() == 2) {
                    this.activityRef.get().navController.navigate(R.id.menu_group_shopping_detail, bundle);
                } else if (goodsBean.getActivityStatus() == 3) {
                    this.activityRef.get().navController.navigate(R.id.menu_goods_detail, bundle);
                } else {
                    this.activityRef.get().navController.navigate(R.id.menu_goods_detail,bundle);
                }
            }
        }
    }

    @Override
    public void onSetup() {
        // Lets the layout's data-binding expressions read this view model directly.
        this.binding.setViewmodel(this.viewModel);
    }

    @Override
    public void onPrepare() {
        // Each observer is bound to this view's lifecycle; a LiveData that already holds a
        // value delivers it on start, so rebuilt views redraw from cached data without reloading.
        this.viewModel.loadDone.observe(getViewLifecycleOwner(), this::onRefreshFinished);
        this.viewModel.banners.observe(getViewLifecycleOwner(), this::onBannerDataChanged);
        this.viewModel.categoryGoods.observe(getViewLifecycleOwner(), this::onProductsChanged);
        this.viewModel.refreshClickable.observe(getViewLifecycleOwner(), this::setRefreshClickable);
        this.viewModel.recommendGoods.observe(getViewLifecycleOwner(),this::onGoodsChanged);
    }

    /**
     * topLayout loads the next page. Its clickability follows refreshClickable, so it cannot be
     * pressed again until the view model re-enables it.
     */
    @Override
    public void onClick(View v) {
        if (this.activityRef != null) {
            // The bundle is filled only by the three tab branches. The other destinations are
            // opened without arguments.
            Bundle bundle = new Bundle();
            int id = v.getId();
            if (id == binding.topLayout.getId()) {
                this.refreshWithAnimation();
            } else
            if(id == binding.shortcutLayout.getId()){
                // shortcutLayout and brandLayout both lead to the same destination.
                this.activityRef.get().navController.navigate(R.id.fragment_set_up);
            }else
            if (id == binding.categoryLayout.getId()) {
                // Opens search with no keyword, unlike the tab texts below, which pass their
                // label.
                this.activityRef.get().navController.navigate(R.id.fragment_goods_search);
            } else
            if (id == binding.sideLayout.getId()) {
                this.activityRef.get().navController.navigate(R.id.action_homeFragment_to_mainPageFragment_2);
            } else
            // 九宫格
            if (id == binding.bottomLayout.getId()) {
                this.activityRef.get().navController.navigate(R.id.action_homeFragment_to_mainPageFragment);
            } else if (id == binding.floatLayout.getId()) {
                this.activityRef.get().navController.navigate(R.id.action_homeFragment_to_mainPageFragment_3);
            } else if (id == binding.newsLayout.getId()) {//新闻
                this.activityRef.get().navController.navigate(R.id.action_homeFragment_to_newsFragment);
            } else if (id == binding.brandLayout.getId()) {//品牌
                this.activityRef.get().navController.navigate(R.id.fragment_set_up);
            } else if (id == binding.couponLayout.getId()) {//积分
                this.activityRef.get().navController.navigate(R.id.menu_integrity_mall);
            } else if (id == binding.seckillLayout.getId()) {//试用
                this.activityRef.get().navController.navigate(R.id.menu_try_use);
            } else if (id == binding.recommendLayout.getId()) {//团购
                this.activityRef.get().navController.navigate(R.id.menu_group_shopping_list);
            } else if (id == binding.tabOneText.getId()) {
                // The tab's visible label is sent under "ticket_List_Key" as the search keyword,
                // so changing the tab text changes the search.
                bundle.putString("ticket_List_Key",binding.tabOneText.getText().toString());
                this.activityRef.get().navController.navigate(R.id.fragment_goods_search, bundle);
            }else if (id == binding.tabThreeText.getId()) {
                bundle.putString("ticket_List_Key",binding.tabThreeText.getText().toString());
                this.activityRef.get().navController.navigate(R.id.fragment_goods_search, bundle);
            }else if (id == binding.tabTwoText.getId()) {
                bundle.putString("ticket_List_Key",binding.tabTwoText.getText().toString());
                this.activityRef.get().navController.navigate(R.id.fragment_goods_search, bundle);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Only delegates. The adapters and view model data are kept, which lets a rebuilt view
        // redraw without reloading.
        super.onDestroyView();
    }

    /*-------------------------设置界面UI---------------------------------------*/

    @Override
    public void setupViews() {
        // The sections are drawn before listeners are attached, and the refresh header is
        // configured last in bindClickListeners.
        this.initBanner();
        this.setupProductList();
        this.setupGoodsList();
        this.bindClickListeners();
    }

    @Override
    public boolean isToolbarVisible() {
        // Paired with isShowToolbar returning true; the base class decides how these two flags
        // combine.
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mainpage;
    }

    @Override
    public String getTitle() {
        return null;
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
