/*
 * Shows one paged coupon list for a category. It loads pages from the coupon API through a
 * pull-to-refresh layout and appends pages as the user scrolls. pageNum, totalPages and
 * loadingMore form the shared paging state: refresh and load-more set them, fetchList sends the
 * request, and the response callbacks roll them back or adopt the server's values. When
 * activityType is above 0, the list works as a picker and a click sends the coupon back over
 * LiveEventBus.
 */
package com.selvaren.ts.mvvm.fragment.couponpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.CouponAdapter;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.CouponBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentCouponListBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表
 **/
public class CouponListFragment extends BaseMvvmFragment<FragmentCouponListBinding, BaseViewModel> implements ViewItemListener{

    private MultiTypeAdapter adapter;
    private List<CouponBean> dataList;

    private int category = 0;
    private int activityType = -1;
    /**
     * Pages are numbered from 1, and pageSize 20 is sent with every request.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private int totalPages = 1;
    private boolean loadingMore = false;

    public CouponListFragment() {
    }

    public CouponListFragment(int category) {
        this.category = category;
        // Also kept in the arguments, which the framework hands to the no-argument constructor's
        // fragment when it recreates this page (e.g. on turning the screen); onSetup reads them back.
        Bundle arguments = new Bundle();
        arguments.putInt("category", category);
        // Here activityType still holds its initializer -1, so plain lists store -1 and onSetup
        // reads -1 back.
        arguments.putInt("activity_type", activityType);
        setArguments(arguments);
    }
    public CouponListFragment(int category, int activityType) {
        this(category);
        this.activityType = activityType;
        // Overwrites the -1 stored by the delegated constructor.
        getArguments().putInt("activity_type", activityType);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    public void setupViews() {
        initAdapter();
        registerItemViews();
        initRefresh();
        // autoRefresh triggers onRefresh below, which sends the first request.
        binding.refreshLayout.autoRefresh();
    }

    private void initRefresh() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Example: with totalPages 3, pages 1 and 2 ask for the next page, while at page 3
                // the footer reports no more data without a request.
                if (pageNum < totalPages){
                    pageNum++;
                    loadingMore = true;
                    fetchList();
                }else{
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }

            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                //刷新时候pageNum重置为1
                pageNum = 1;
                // Clearing loadingMore makes the callbacks replace the list instead of appending;
                // the empty hint stays hidden until the reply arrives.
                loadingMore = false;
                binding.titleText.setVisibility(View.GONE);
                fetchList();
            }
        });
    }

    private void initAdapter() {
        this.dataList = new ArrayList<>();
        this.adapter = new MultiTypeAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds this list, but fetchList later replaces dataList, so refreshList hands
        // the new list to the adapter again.
        this.adapter.setItems(dataList);
        binding.recyclerView.setAdapter(adapter);
    }

    // 注册优惠券item
    private void registerItemViews() {
        CouponAdapter couponBinder = new CouponAdapter();
        couponBinder.setListener(this);
        this.adapter.register(CouponBean.class, couponBinder);
    }

    private void refreshList(){
        // titleText serves as the empty-list hint here.
        if (dataList.size() == 0){
            binding.titleText.setVisibility(View.VISIBLE);
        }else {
            binding.titleText.setVisibility(View.GONE);
		}
        this.adapter.setItems(dataList);
        adapter.notifyDataSetChanged();
    }
    public  void fetchList() {
        // When offline, the page bump from onLoadMore is undone so the next scroll asks for the
        // same page, and the spinner is closed.
        if (!NetworkUtils.isConnected()){
            ToastUtils.showShort(R.string.net_disconnection);
            if (loadingMore){
                pageNum--;
                binding.refreshLayout.finishLoadMore();
            }else {
                binding.refreshLayout.finishRefresh();
            }
            return;
        }
        // Needs a MainActivity host with a user set; category below 0 and activityType below 0 are
        // sent as null, and category 2 is sent as "2".
        RetrofitClient.getInstance().getApiService().getCouponList(activityRef.get().viewModel.getUserLiveData().getValue().getId(), category< 0 ? null : category +"" ,activityType >= 0 ? activityType +"" : null, pageNum, pageSize)
                .compose(RxSchedulers.< BaseObjectBean<BaseNumBean<CouponBean>>>applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<CouponBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<BaseNumBean<CouponBean>> response) {
                        Logger.d("onNext "+response.toString());
                        if (response.getCode() == 1){
                            // The server's currentPage, not pageNum, decides whether to append:
                            // page 2 during load-more is appended, while page 1 replaces the list
                            // even when loadingMore is set.
                            if (response.getData().getCurrentPage() > 1 && dataList != null && loadingMore){
                                dataList.addAll(response.getData().getList());
                            }else {
                                dataList = response.getData().getList();
                            }
                            totalPages = response.getData().getTotalPage();
                            // Adopting the server's page and total keeps onLoadMore and onComplete
                            // in step with what was actually returned.
                            pageNum = response.getData().getCurrentPage();
                            refreshList();
                        }
                        else {
                            if (!TextUtils.isEmpty(response.getMsg()))
                                ToastUtils.showShort(response.getMsg());
                            // A rejected load-more undoes the page bump, as the offline and error
                            // paths do.
                            if (loadingMore)
                                pageNum--;
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.d("onError"+e.getMessage());
                        if (loadingMore){
                            pageNum--;
                            binding.refreshLayout.finishLoadMore();
                        }else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                    @Override
                    public void onComplete() {
						// Example: after page 3 of 3 arrives during load-more, pageNum equals
						// totalPages and the footer shows no more data.
						if (loadingMore){
							if (pageNum == totalPages){
								binding.refreshLayout.finishLoadMoreWithNoMoreData();
							}else {
                                binding.refreshLayout.finishLoadMore();
							}
						}else {
                            binding.refreshLayout.finishRefresh();
						}
                    }
                });
    }

    @Override
    public void onItemClick(View view, Object object, int position) {
        if (object instanceof CouponBean){
            // Only picker lists react to clicks; default lists carry activityType -1.
            if (activityType > 0){
                LiveEventBus.get("return_coupon_bean").post((CouponBean)object);
                activityRef.get().navController.navigateUp();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets paging so that a recreated view starts again from page 1 with a fresh list.
        dataList = null;
        pageNum = 1;
        totalPages = 1;
        loadingMore = false;
    }

    @Override
    public String getTitle() {
        // A null title keeps whatever title the host already shows.
        return null;
    }

    @Override
    public void onSetup() {
        // getInt returns 0 for a missing key. These fields are read here, before setupViews, so
        // the first request already uses the restored values.
        category = getArguments().getInt("category");
        activityType = getArguments().getInt("activity_type");
    }

    @Override
    public boolean isShowToolbar() {
        // Returning false also hides the host's tab group through updateToolbar.
        return false;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

}
