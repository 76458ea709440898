package com.selvaren.ts.mvvm.fragment.travelsojournpage;

import android.os.Bundle;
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
import com.selvaren.ts.adapter.SojournPriceBinder;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.TravelSojournBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentTravelSojournListBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 旅居套餐列表页面
 * */
public class TravelSojournFragment extends BaseMvvmFragment<FragmentTravelSojournListBinding, TravelSojournListViewModel>
                                          implements ViewItemListener {

    private MultiTypeAdapter adapter;
    /**
     * Every position spans all 4 columns, so the grid shows one item per row. Returning a smaller
     * span would put items side by side.
     */
    private RecyclerView.LayoutManager createLayoutManager() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 4;
            }
        });
        return manager;
    }

    private void initRefresh() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load the next page while pages remain
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                // currentPage holds the page number sent with each request, and pageCount
                // holds the total page count from getTotalPage. A next page is requested only
                // while the current page is below the total. For example, page 2 of 3 requests
                // page 3.
                if (viewModel.currentPage.getValue() < viewModel.pageCount.getValue()){
                    int pageNum = viewModel.currentPage.getValue() + 1;
                    viewModel.currentPage.setValue(pageNum);
                    // loadingMore marks this load as an append. onNext then merges into the shown
                    // list, and onComplete and onError take the finishLoadMore() branch instead of finishRefresh().
                    viewModel.loadingMore.setValue(true);
                    loadData();
                }else{
                    layout.finishLoadMoreWithNoMoreData();
                }

            }

            // reload from the first page
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                // Pull-to-refresh starts again at page 1 and clears loadingMore, so the response
                // replaces the list instead of appending to it.
                viewModel.currentPage.setValue(1);
                viewModel.loadingMore.setValue(false);
                loadData();
            }
        });

    }


    private void initRecycler() {
        adapter = new MultiTypeAdapter();
        binding.recyclerView.setLayoutManager(createLayoutManager());
        binding.recyclerView.setAdapter(adapter);
    }

    private void initAdapter() {
        MultiTypeAdapter adapter = this.adapter;
        SojournPriceBinder binder = new SojournPriceBinder();
        binder.setListener(this);
        adapter.register(TravelSojournBean.class , binder);
    }

    private void showList() {
        if (viewModel.sojournList.getValue() != null && viewModel.sojournList.getValue().size() > 0){
            adapter.setItems(viewModel.sojournList.getValue());
            adapter.notifyDataSetChanged();
            // pageSize must not be zero, or the modulo throws. A size that is
            // not a multiple of it means the last page came back short. For example, 45 items with
            // pageSize 20 leaves 5, so N(true) is called. A full final page, such as 40 items, is
            // handled in onComplete when the current page equals the total.
            if (viewModel.sojournList.getValue().size()%viewModel.pageSize.getValue() != 0){
                binding.refreshLayout.setNoMoreData(true);
            }
            activityRef.get().setStatusView(0);
        }else{
            activityRef.get().setStatusView(2);
        }
    }

    @Override
    public void onPrepareView() {
        // Each preparation of the view reloads from the first page.
        viewModel.currentPage.setValue(1);
        viewModel.loadingMore.setValue(false);
        loadData();
    }

    public void loadData(){
        // Without network no request is sent. A list already shown stays in place with a toast; an
        // empty screen switches to page state 4.
        if (!NetworkUtils.isConnected()){
            // without network: keep the shown list and toast, else show the no-network page
            if (viewModel.sojournList.getValue() != null && viewModel.sojournList.getValue().size() > 0){
                ToastUtils.showShort(getString(R.string.no_network_tip));
            }else{
                activityRef.get().setStatusView(4);
            }
            if (viewModel.loadingMore.getValue()) {
                viewModel.currentPage.setValue(viewModel.currentPage.getValue() - 1);
                binding.refreshLayout.finishLoadMore(false);
            } else {
                binding.refreshLayout.finishRefresh(false);
            }
            return;
        }
        RetrofitClient.getInstance().getApiService().getPageSojournByStatus(viewModel.currentPage.getValue() , viewModel.pageSize.getValue())
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<TravelSojournBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<TravelSojournBean>> baseObjectBean) {
                        com.orhanobut.logger.Logger.d("onNext " + baseObjectBean.toString());
                        if (baseObjectBean.getCode() == 1){
                            // A later page is appended only when loadingMore is set. A page above 1
                            // that arrives without it replaces the list.
                            if (baseObjectBean.getData().getCurrentPage() > 1){
                                if (viewModel.sojournList != null && viewModel.loadingMore.getValue()){
                                    // This is the list object the LiveData holds, extended in
                                    // place and set again so observers are notified.
                                    List<TravelSojournBean> datas = viewModel.sojournList.getValue();
                                    datas.addAll(baseObjectBean.getData().getList());
                                    viewModel.sojournList.setValue(datas);
                                }else{
                                    viewModel.sojournList.setValue(baseObjectBean.getData().getList());
                                }
                            }else {
                                viewModel.sojournList.setValue(baseObjectBean.getData().getList());
                            }
                            // The server's page values replace the local ones, so the next
                            // load-more counts from what was actually returned.
                            viewModel.pageCount.setValue(baseObjectBean.getData().getTotalPage());
                            viewModel.currentPage.setValue(baseObjectBean.getData().getCurrentPage());
                            showList();
                        }else{
                            if (viewModel.loadingMore.getValue()) {
                                viewModel.currentPage.setValue(viewModel.currentPage.getValue() - 1);
                            }
                            if (!TextUtils.isEmpty(baseObjectBean.getMsg())){
                                ToastUtils.showShort(baseObjectBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        com.orhanobut.logger.Logger.d("onError" + throwable.getMessage());
                        if (viewModel.loadingMore.getValue()) {
                            viewModel.currentPage.setValue(viewModel.currentPage.getValue() - 1);
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                            // A refresh error sets page state 3; a failed load-more keeps the
                            // items already shown.
                            activityRef.get().setStatusView(3);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (viewModel.currentPage.getValue().equals(viewModel.pageCount.getValue())) {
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

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_travel_sojourn_list;
    }

    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.wozai);
    }

    @Override
    public void onSetup() {

    }

    @Override
    public void onPrepare() {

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
    public void setupViews() {
        // initRecycler must run first: initAdapter registers the binder on the adapter it creates,
        // and that field is null before.
        initRecycler();
        initAdapter();
        initRefresh();
        // Defaults fill only values the ViewModel lacks, so paging state and the list survive the
        // view being recreated. pageSize is 20. A held list is redrawn without a new
        // request.
        if (viewModel.currentPage.getValue() == null){
            viewModel.currentPage.setValue(1);
        }
        if (viewModel.pageSize.getValue() == null){
            viewModel.pageSize.setValue(20);
        }
        if (viewModel.pageCount.getValue() == null){
            viewModel.pageCount.setValue(1);
        }
        if (viewModel.loadingMore.getValue() == null){
            viewModel.loadingMore.setValue(false);
        }
        if (viewModel.sojournList.getValue() != null && viewModel.sojournList.getValue().size() > 0){
            showList();
        }else{
            binding.refreshLayout.autoRefresh();
        }

    }

    @Override
    public void onItemClick(View v, Object model, int position) {
        // Only TravelSojournBean items navigate. The bean goes under "travel_sojourn_bean", the
        // key the details screen reads.
        if (model instanceof TravelSojournBean){
            Bundle bundle = new Bundle();
            bundle.putSerializable("travel_sojourn_bean", (TravelSojournBean) model);
            activityRef.get().navController.navigate(R.id.action_travel_sojourn_to_detail  , bundle);
        }
    }
}
