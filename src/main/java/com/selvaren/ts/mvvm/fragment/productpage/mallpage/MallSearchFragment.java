/*
 * Runs a paginated keyword search for goods and shows the results in a two-column grid, with
 * placeholder views for empty results, no connection and request errors. The search button, the
 * initial setup and the refresh layout's load-more and refresh callbacks each set page and
 * loadingMore in the view model and then call loadData. loadData sends one request and, on
 * success, either appends to or replaces goodsList before updateGoodsList redraws. loadingMore
 * must be set before every loadData call, because the response, failure and completion handlers
 * read it to choose between appending, stepping the page back, and ending the load-more or the
 * refresh gesture.
 */
package com.selvaren.ts.mvvm.fragment.productpage.mallpage;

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
import com.selvaren.ts.adapter.GoodsItemBinder;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentSearchListBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;
import com.selvaren.ts.util.GlideImageLoader;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class MallSearchFragment extends BaseMvvmFragment<FragmentSearchListBinding, MallSearchViewModel> implements ViewItemListener, View.OnClickListener {
    private MultiTypeAdapter adapter;
    /**
     * A grid of four spans where every item takes two spans, which gives two items per row.
     */
    private RecyclerView.LayoutManager createLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {

                // Every position gets half of the four spans, so the span size does not depend on
                // the position or the item type.
                return 2;
            }
        });
        return layoutManager;

    }


    /**
     * Pull-to-refresh is turned off, and load-more fires automatically near the end of the list;
     * the text view acts as the search button through onClick.
     */
    private void initRefresh() {
        binding.textView.setOnClickListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));//传入MaterialHeader
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested only while the current page is below totalPages; for
                // example, page 2 of 3 requests page 3, while page 3 of 3 stops the footer with no
                // more data.
                if (viewModel.page.getValue() < viewModel.totalPages.getValue()) {
                    // page is advanced before the request so that loadData sends the new number;
                    // the failure paths subtract one again when loadingMore is true.
                    viewModel.page.setValue(viewModel.page.getValue() + 1); // 更新目标页码
                    viewModel.loadingMore.setValue(true); // 设置加载更多状态
                    loadData(viewModel.keyword.getValue());

                } else {// 到头了

                    refreshLayout.finishLoadMoreWithNoMoreData();// 关闭加载动画

                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                binding.imageView.setVisibility(View.GONE);
                // A refresh restarts from page 1 with loadingMore false, so the response replaces
                // the list instead of being appended.
                viewModel.page.setValue(1);
                viewModel.loadingMore.setValue(false);
                loadData(viewModel.keyword.getValue()); // 开始加载数据
            }
        });

    }
    private void setupRecyclerView() {
        adapter = new MultiTypeAdapter();
        binding.recyclerView.setLayoutManager(createLayoutManager());
        binding.recyclerView.setAdapter(adapter);



    }

    private void registerItemBinder() {
        GoodsItemBinder goodsItemBinder = new GoodsItemBinder();
        goodsItemBinder.setOnItemClickListener(this);
        adapter.register(GoodsBean.class, goodsItemBinder);


    }

    /**
     * 更新商品列表的方法
     * 本方法负责刷新页面上显示的商品列表，根据当前商品列表的内容调整页面的显示状态
     */
    private void updateGoodsList() {
        // 检查商品列表是否为空，以决定是否显示商品列表或占位图片
        if (viewModel.goodsList.getValue() == null || viewModel.goodsList.getValue().size() <= 0) {
            // With no results, the grid is hidden and the placeholder image and retry text take
            // its place.
            binding.recyclerView.setVisibility(View.GONE);
            GlideImageLoader.loadResourceImageDirect(binding.imageView,2131230988, binding.imageView);
            binding.imageView.setVisibility(View.VISIBLE);
            binding.textView2.setText(R.string.Retry);
            binding.textView2.setVisibility(View.VISIBLE);


        } else {
            adapter.setItems(viewModel.goodsList.getValue());
            adapter.notifyDataSetChanged();
            // If the list length is not a multiple of pageSize, the last page came back short, so
            // the footer is marked as having no more data; for example, 45 items with pageSize 20
            // leaves 5 and ends load-more, while 40 leaves it open.
            if (viewModel.goodsList.getValue().size()%viewModel.pageSize.getValue() != 0) {
                binding.refreshLayout.setNoMoreData(true);
            }
            binding.imageView.setVisibility(View.GONE);
            binding.textView2.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);

        }
    }




    /**
     * Requests the current page and pageSize held in the view model for the given keyword. Without
     * a connection it makes no request: it shows a toast if results are already on screen, or the
     * offline placeholder otherwise, then ends the gesture as failed.
     */
    public void loadData(String keyword) {
        if (!NetworkUtils.isConnected()) {
            if (viewModel.goodsList.getValue() != null && viewModel.goodsList.getValue().size() > 0) {
                ToastUtils.showShort(getString(R.string.Network_error_please_try_again));
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                GlideImageLoader.loadResourceImageDirect(binding.imageView,2131230990, binding.imageView);
                binding.imageView.setVisibility(View.VISIBLE);
                binding.textView2.setText(2131886272);
                binding.textView2.setVisibility(View.VISIBLE);
            }
            // A failed load-more gives back the page it advanced, so the next attempt asks for the
            // same page; passing false reports the failure to the refresh layout.
            if (viewModel.loadingMore.getValue()) {
                viewModel.page.setValue(viewModel.page.getValue() - 1);
                binding.refreshLayout.finishLoadMore(false);
            } else {
                binding.refreshLayout.finishRefresh(false);
            }

            return;
        }
        RetrofitClient.getInstance().getApiService().getGoodsByKeyWords(keyword,viewModel.page.getValue(), viewModel.pageSize.getValue())
                .compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<GoodsBean>>>() {
                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<GoodsBean>> response) {
                        com.orhanobut.logger.Logger.d("onNext "+response.toString());
                        if (binding.progressBar.getVisibility() == View.VISIBLE) {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                        // Code 1 is treated as success. Any other code leaves the list unchanged,
                        // steps a load-more page back and shows a toast only if msg is non-empty.
                        if (response.getCode() == 1) {

                            // Results are appended only when the server reports a page after the
                            // first and the call came from load-more; page 1, a refresh or a new
                            // search replaces the list. The list is changed in place and then set
                            // again so that observers are notified.
                            if (response.getData().getCurrentPage() > 1 && viewModel.goodsList!=null && viewModel.loadingMore.getValue()) {
                                List<GoodsBean> currentList = viewModel.goodsList.getValue();
                                currentList.addAll(response.getData().getList());
                                viewModel.goodsList.setValue(currentList);
                            } else {
                                viewModel.goodsList.setValue(response.getData().getList());
                            }
                            // page is overwritten with the page the server reports, so the next
                            // load-more counts from what was actually returned.
                            viewModel.totalPages.setValue(response.getData().getTotalPage());
                            viewModel.page.setValue(response.getData().getCurrentPage());
                            updateGoodsList();
                        } else {
                            if (viewModel.loadingMore.getValue()) {
                                viewModel.page.setValue(viewModel.page.getValue() - 1);
                            }
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }


                    @Override
                    public void onComplete() {
                        //空闲时，刷新完毕
                        if (binding.progressBar.getVisibility() == View.VISIBLE) {
                            binding.progressBar.setVisibility(View.GONE);

                        }
                        // When page equals totalPages, for example 3 of 3, further load-more is
                        // turned off; equals compares the Integer values, not references.
                        if (viewModel.page.getValue().equals(viewModel.totalPages.getValue()))
                            binding.refreshLayout.setNoMoreData(true);

                        // loadingMore picks which refresh-layout call ends the current gesture:
                        // finishLoadMore() after load-more, finishRefresh() after a refresh or a new search.
                        if (viewModel.loadingMore.getValue()) {

                            binding.refreshLayout.finishLoadMore();
                        }
                        else {

                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        com.orhanobut.logger.Logger.d("onError"+ throwable.getMessage());
                        // On error, a load-more steps page back so the same page is retried. The
                        // grid is then swapped for the network-error placeholder, even when
                        // earlier results were on screen.
                        if (viewModel.loadingMore.getValue()) {
                            viewModel.page.setValue(viewModel.page.getValue() - 1);

                            binding.refreshLayout.finishLoadMore();
                        }else {

                            binding.refreshLayout.finishRefresh();
                        }
                        // 当需要时关闭加载指示器
                        if (binding.progressBar.getVisibility() == View.VISIBLE) {
                            binding.progressBar.setVisibility(View.GONE);

                        }
                        binding.recyclerView.setVisibility(View.GONE);
                        GlideImageLoader.loadResourceImageDirect(binding.imageView,R.drawable.network_error, binding.imageView);
                        binding.imageView.setVisibility(View.VISIBLE);
                        binding.textView2.setVisibility(View.VISIBLE);
                        binding.textView2.setText(R.string.Client_Exception_Connection_occurred);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                        // The full-screen progress bar appears only for a first-page load with
                        // nothing on screen; load-more and refresh rely on the layout's own
                        // indicators.
                        if (viewModel.page.getValue() == 1 && (viewModel.goodsList.getValue() == null || viewModel.goodsList.getValue().size() == 0)) {
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.imageView.setVisibility(View.GONE);
                            binding.textView2.setVisibility(View.GONE);
                            binding.progressBar.setVisibility(View.VISIBLE);

                        }
                    }
                });
    }

    /**
     * Opens a detail screen chosen by the item's activityStatus and passes the item in the bundle
     * under "goods_bean". Status 4 and status 2 each have their own destination, while 3 and every
     * other value go to the same one.
     */
    @Override
    public void onItemClick(View view, Object item, int position) {

        if(item instanceof GoodsBean){
            Bundle bundle = new Bundle();
            GoodsBean good_bean = (GoodsBean) item;
            bundle.putSerializable("goods_bean",good_bean);
            if(good_bean.getActivityStatus().intValue() == 4){//爆品
                activityRef.get().navController.navigate(R.id.Hotpage, bundle);
            }else if(good_bean.getActivityStatus().intValue() == 2){//积分
                activityRef.get().navController.navigate(R.id.Bonuspage, bundle);
            }else if(good_bean.getActivityStatus().intValue() == 3){//清仓
                activityRef.get().navController.navigate(R.id.mall_warehouse, bundle);
            }else{
                activityRef.get().navController.navigate(R.id.mall_warehouse, bundle);
            }

        }
    }


    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.search);
    }

    @Override
    public void onSetup() {


    }

    @Override
    public void onClick(View v) {
        // The search button takes the edit text as the keyword and resets paging to page 1 of 1
        // with loadingMore false, so the response replaces the current list.
        if (v.getId() == binding.textView.getId()) {
            if (binding.editText.getText().toString() != null) {
                viewModel.keyword.setValue(binding.editText.getText().toString());
            } else viewModel.keyword.setValue(null);

            binding.imageView.setVisibility(View.GONE);

            viewModel.page.setValue(1);
            viewModel.totalPages.setValue(1);
            viewModel.loadingMore.setValue(false);
            loadData(viewModel.keyword.getValue());// 开始搜索数据

        }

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
    public void onPrepare() {

    }

    @Override
    public void setupViews() {


        // The keyword comes from the "goods_List_Key" argument when one is present; otherwise it
        // is an empty string.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getString("goods_List_Key") !=null) { // 确保bundle不为空
            viewModel.keyword.setValue(bundle.getString("goods_List_Key"));
            binding.editText.setText(!TextUtils.isEmpty(viewModel.keyword.getValue())? viewModel.keyword.getValue().toString():"");
        }else {
            viewModel.keyword.setValue("");
        }
        setupRecyclerView();
        registerItemBinder();

        initRefresh();
        // Defaults fill only null values, so paging state already held by the view model survives
        // another call to setupViews; pageSize defaults to 20.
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

        binding.editText.setText(viewModel.keyword.getValue());
        // An existing list is redrawn without a request; only a null or empty list triggers a
        // load.
        if (viewModel.goodsList.getValue() != null && viewModel.goodsList.getValue().size() > 0) {
            updateGoodsList();
        } else {
            loadData(viewModel.keyword.getValue());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_list;
    }

}
