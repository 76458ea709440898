/*
 * Shows the user's points total from the integral_all argument and a paged list of point records,
 * fetched from the API through a pull-to-refresh layout. A refresh requests page 1 and replaces
 * the list. Load-more asks for the next page while pageNum is below totalPages, and the response
 * is appended. The list, the page counters and the load-more flag are shared by the refresh
 * listener, loadRecords and its observer, and onDestroyView resets them. When there is no network,
 * or onError fires on a load-more, the page is rolled back and the indicator is finished; when
 * onComplete fires, the indicator is finished there.
 */
package com.selvaren.ts.mvvm.fragment.integralpage;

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
import com.selvaren.ts.adapter.BalanceRecordBinder;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.IntegralRecordBean;
import com.selvaren.ts.databinding.FragmentIntegralRecordBinding;
import com.selvaren.ts.callback.ViewItemListener;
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
 * 积分记录
 */

public class IntegralRecordFragment extends BaseMvvmFragment<FragmentIntegralRecordBinding, BaseViewModel> implements ViewItemListener {
    /**
     * The 1-based page to request. onLoadMore moves it forward, failures move it back, and each
     * successful response overwrites it with the server's currentPage.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * The page count reported by the server. It stays 1 until the first response arrives, so a
     * load-more before then ends with no more data.
     */
    private int totalPages = 1;
    /**
     * True while the running request is a load-more. It decides whether results are appended or
     * replace the list, and which indicator is finished.
     */
    private boolean isLoadingMore = false;
    /**
     * The list the adapter shows. A refresh replaces the whole object, which is why refreshView
     * hands it to the adapter again.
     */
    private List<IntegralRecordBean> records;
    private MultiTypeAdapter adapter;

    private RecyclerView.LayoutManager createLayoutManager() {
        // Each item spans all four columns, so the grid lays records out one per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 4;
            }
        });
        return layoutManager;
    }

    @Override
    public String getTitle() {
        return getString(R.string.mine_record);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the next view starts again from page 1 with no
        // list.
        records = null;
        pageNum = 1;
        totalPages = 1;
        isLoadingMore = false;
    }

    private void initRefresh() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // For example, with totalPages 3 and pageNum 2 the request is for page 3. At
                // pageNum 3 the footer shows no more data and no request is sent.
                if (pageNum < totalPages) {
                    pageNum++;
                    isLoadingMore = true;
                    loadRecords();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Clearing load-more mode makes the response replace the list rather than be
                // appended to it.
                pageNum = 1;
                isLoadingMore = false;
                binding.secondText.setVisibility(View.GONE);
                loadRecords();
            }
        });
    }

    private void initRecycler() {
        records = new ArrayList<>();
        adapter = new MultiTypeAdapter();
        binding.recordList.setLayoutManager(createLayoutManager());
        adapter.setItems(records);
        binding.recordList.setAdapter(adapter);
    }

    private void registerItemBinder() {
        // Each IntegralRecordBean is drawn by BalanceRecordBinder, and item clicks come back to
        // onItemClick.
        BalanceRecordBinder itemBinder = new BalanceRecordBinder();
        itemBinder.setListener(this);
        adapter.register(IntegralRecordBean.class, itemBinder);
    }

    private void refreshView() {
        // The empty-state text shows only for an empty list. setItems runs again because records
        // may now be a new list object.
        if (records.size() == 0) {
            binding.secondText.setVisibility(View.VISIBLE);
        } else {
            binding.secondText.setVisibility(View.GONE);
        }
        adapter.setItems(records);
        adapter.notifyDataSetChanged();
    }

    public void loadRecords() {
        // With no network, nothing is subscribed, so the refresh layout is finished here.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.tip_network_error);
            if (isLoadingMore) {
                // Undoes the increment made in onLoadMore, so the next load-more asks for the same
                // page again.
                pageNum--;
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishRefresh();
            }
            return;
        }

       RetrofitClient.getInstance().getApiService().getIntegralInfoByPage(pageNum, pageSize).
                compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<IntegralRecordBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<IntegralRecordBean>> response) {
                        Logger.d("onNext " + response.toString());
                        if (response.getCode() == 1) {
                            // Appends only when the response is past page 1, a list exists and the
                            // request was a load-more. In every other case the returned list
                            // replaces the current one.
                            if (response.getData().getCurrentPage()>1&&records != null && isLoadingMore) {
                                records.addAll(response.getData().getList());
                            } else {
                                records = response.getData().getList();
                            }
                            //noinspection ConstantConditions
                            totalPages = response.getData().getTotalPage();
                            // Taking the server's page number keeps pageNum matched to the data
                            // that was actually returned.
                            pageNum = response.getData().getCurrentPage();
                            refreshView();
                        } else {
                            if (isLoadingMore) {
                                // A non-1 code on a load-more rolls the page back, as onError
                                // does.
                                pageNum--;
                            }
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError" + e.getMessage());
                        if (isLoadingMore) {
                            pageNum--;
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isLoadingMore) {
                            // On the last page, for example page 3 of 3, the footer reports no
                            // more data instead of simply finishing.
                            if (pageNum == totalPages) {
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
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_integral_record;
    }

    @Override
    public void onSetup() {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void setupViews() {
        if (getArguments() != null) {
            // getInt yields 0 when integral_all is missing, and the total is shown as text.
            binding.firstText.setText(getArguments().getInt("integral_all") + "");
        }
        initRecycler();
        registerItemBinder();
        initRefresh();
        // This runs last so that the list, the adapter and the listener all exist when autoRefresh
        // starts the first page-1 load.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(View view, Object data, int position) {

    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }
}
