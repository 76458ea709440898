/*
 * Shows a paged list of cash-out records for either a user or a shop. Records are loaded from the
 * API on pull-to-refresh and when scrolling reaches the end. setupViews reads the record type and
 * the amount from the arguments, builds the adapter and refresh layout, then starts an automatic
 * refresh that makes the first loadRecords call for page 1. loadRecords shares pageIndex,
 * totalPages and loadingMore with the refresh listener. Load-more raises pageIndex before the
 * request and every failure path lowers it again, while a successful response replaces or extends
 * items and takes the page numbers from the server. showRecords then rebinds the adapter and shows
 * a text view only when the list is empty.
 */
package com.selvaren.ts.mvvm.fragment.walletpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.WithdrawAdapter;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.CashOutRecordBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentCashOutRecordBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CashOutRecordFragment extends BaseMvvmFragment<FragmentCashOutRecordBinding, BaseViewModel> implements  ViewItemListener {
    /**
     * Backing list of the adapter. A response may replace it with a new list object, so
     * showRecords sets it on the adapter again. It is set to null in onDestroyView and recreated
     * by initRecycler.
     */
    private List<CashOutRecordBean> items;
    private MultiTypeAdapter adapter;

    /**
     * 0 makes the user id the applicant and 1 makes the shop id the applicant. setupViews
     * overwrites it from the arguments.
     */
    private int cashOutType =1;

    /**
     * Page currently shown, counted from 1. onLoadMore compares it with totalPages to decide
     * whether another request is made.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private int totalPages = 1;

    /**
     * True while the current request is a load-more rather than a refresh. It decides whether
     * results are appended, which finish call ends the layout's animation, and whether pageIndex
     * is rolled back on failure.
     */
    private boolean loadingMore = false;


    private RecyclerView.LayoutManager createLayoutManager() {
        // Four spans with every item sized 4 makes the grid a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // every item spans the full row
            @Override
            public int getSpanSize(int position) {
                return 4;
            }
        });
        return layoutManager;
    }

    private void initRefresh() {

        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setDragRate(0.5f);

        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A further page is requested only while pageIndex is below totalPages. For
                // example, pageIndex 2 and totalPages 3 requests page 3, while pageIndex 3 calls
                // finishLoadMoreWithNoMoreData() without a request.
                if(pageIndex < totalPages) {
                    // Raised before the request so loadRecords asks for the next page. Each
                    // failure path undoes this.
                    pageIndex++;
                    loadingMore = true;
                    loadRecords();
                }
                else
                {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and clears loadingMore, so the response replaces
                // the list instead of being appended.
                pageIndex = 1;
                loadingMore = false;
                binding.totalText.setVisibility(View.GONE);
                loadRecords();
            }

        });
    }

    private void initRecycler() {
        items = new ArrayList<CashOutRecordBean>();
        adapter = new MultiTypeAdapter();
        binding.recordList.setLayoutManager(createLayoutManager());
        adapter.setItems(items);
        binding.recordList.setAdapter(adapter);
    }

    private void registerItemBinder() {
        WithdrawAdapter binder = new WithdrawAdapter();
        binder.setListener(this);
        // Each CashOutRecordBean is drawn by the WithdrawAdapter binder, which reports clicks to
        // this fragment's onItemClick.
        adapter.register(CashOutRecordBean.class, binder);
    }

    private void showRecords() {
        if (items.size() == 0) {
            binding.totalText.setVisibility(View.VISIBLE);
        } else {
            binding.totalText.setVisibility(View.GONE);
        }
        // setItems is needed, not only notifyDataSetChanged, because onNext may have replaced
        // items with a list object the adapter does not hold yet.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public void loadRecords() {

        // Without a network the method returns before any request, after ending the refresh or
        // load-more on the refresh layout.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.no_network);
            if (loadingMore) {
                // Undoes the increment made in onLoadMore, so the same page is requested again on
                // the next load-more.
                pageIndex--;
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishRefresh();
            }
            return;
        }

        // The applicant is the user id for type 0 and the shop id for type 1. Any other type
        // leaves it as initialised here.
        String applicantId = "";
        if (cashOutType == 0) {
            applicantId = activityRef.get().viewModel.getUserLiveData().getValue().getId();

        } else if (cashOutType == 1) {
            applicantId = activityRef.get().viewModel.getUserLiveData().getValue().getShopId();
        }
        // Results arrive in onNext, followed by onComplete or onError. Each of these paths ends
        // the refresh layout's animation.
        RetrofitClient.getInstance().getApiService().getCashOutApplyByApplicantIdAndType(applicantId, cashOutType, pageIndex, pageSize)
                .compose(RxSchedulers.applySchedulers()).to(createScopeProvider()).
                subscribe(new Observer<BaseObjectBean<BaseNumBean<CashOutRecordBean>>>() {
                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<CashOutRecordBean>> response) {
                        Logger.d("onNext " + response.toString());
                        if (response.getCode() == 1) {
                            // append only when loading a further page
                            if (response.getData().getCurrentPage() > 1 && items != null && loadingMore) {
                                items.addAll(response.getData().getList());
                            } else {
                                items = response.getData().getList();
                            }
                            totalPages = response.getData().getTotalPage();
                            // The server's page numbers overwrite the local ones, so onComplete
                            // and the next onLoadMore work from what the server reported.
                            pageIndex = response.getData().getCurrentPage();
                            showRecords();
                        } else {
                            if (loadingMore) {
                                // Rolls back the load-more increment. The layout's animation is
                                // still ended in onComplete.
                                pageIndex--;
                            }
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // After a further page, finishLoadMoreWithNoMoreData() is called once the last page is reached and
                        // finishLoadMore() otherwise. A refresh always ends with finishRefresh().
                        if (loadingMore) {
                            // Uses pageIndex as set in onNext or rolled back there. For example,
                            // page 3 of 3 stops further load-more, while page 2 of 3 only ends the
                            // current load.
                            if (pageIndex == totalPages) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.refreshLayout.finishLoadMore();
                            }
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError" + e.getMessage());
                        if (loadingMore) {
                            // Same rollback as for a missing network, so a failed page can be
                            // requested again.
                            pageIndex--;
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public String getTitle() {
        return getString(2131886493);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets paging so a recreated view starts at page 1. items is rebuilt by initRecycler
        // when setupViews runs again.
        items = null;
        pageIndex = 1;
        totalPages = 1;
        loadingMore = false;
    }

    @Override
    public void setupViews() {
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            // If the Bundle lacks this key, getInt returns 0, which selects the user id. With no
            // arguments at all, the type stays 1 and the amount text is not set.
            cashOutType = arguments.getInt("wallet_cash_out_type");
            double total = arguments.getDouble("wallet_cash_out_all");
            binding.amountText.setText(String.format(getResources().getString(2131886198), "" + total));
        }
        // initRecycler must run before registerItemBinder, which registers on the adapter that
        // initRecycler creates.
        initRecycler();
        registerItemBinder();
        initRefresh();
        // Runs after initRefresh so the listener is already installed. The automatic refresh
        // triggers onRefresh, which makes the first loadRecords call.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cash_out_record;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {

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

    public boolean showMenuButton() {
        return false;
    }
}
