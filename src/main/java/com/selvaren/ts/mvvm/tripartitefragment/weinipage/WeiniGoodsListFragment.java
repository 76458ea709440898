package com.selvaren.ts.mvvm.tripartitefragment.weinipage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drakeet.multitype.e_2;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.c.h_2;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.SkuItemBinder;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.model.weini.SkuBean;
import com.selvaren.ts.model.weini.WeiNiBaseResultBean;
import com.selvaren.ts.model.weini.WeiNiGoodsListBean;
import com.selvaren.ts.model.weini.WeiNiGoodsTypeBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentWeiNiGoodsListBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import e.d.a.f_2;

import f.a.a.b.v;
import f.a.a.c.c_2;

import java.util.List;

/**
 * Shows one goods category as a paged two-column grid; the paging state lives in
 * WeiniGoodsListViewModel.
 */
public class WeiniGoodsListFragment extends BaseMvvmFragment<FragmentWeiNiGoodsListBinding, WeiniGoodsListViewModel> implements ViewItemListener {

    /**
     * Assigned only by readArguments, which only getTitle calls.
     */
    private WeiNiGoodsTypeBean goodsType;

    private e_2 adapter;

    @Override
    public int getLayoutResId() {
        return 2131493013;
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onSetup() {

    }

    @Override
    public void onPrepareView(){
        // Always starts again from page 1 as a fresh load, not an append.
        viewModel.page.setValue(1);
        viewModel.loadingMore.setValue(false);
        loadGoods();
    }

    /**
     * Loads viewModel.page for the current category; whether the result is appended or replaces
     * the list depends on loadingMore.
     */
    public void loadGoods() {
        // When offline, a list that already has items stays on screen with only a toast; an empty
        // list switches to page state 4.
        if (!NetworkUtils.c()) {
            if(viewModel.goodsList.getValue() != null && viewModel.goodsList.getValue().size() > 0 ){
                ToastUtils.s(getString(2131886373));
            }else {
                activityRef.get().setPageState(4);
            }
            binding.refreshLayout.z(false);
            return;
        }
        // The request needs both id and level, so without them it ends the refresh or load-more
        // the same way onError does.
        if(goodsType == null || goodsType.getLevel() == null || goodsType.getId() == null) {
            if(viewModel.loadingMore.getValue()){
                binding.refreshLayout.t();
            }else {
                binding.refreshLayout.a();
            }
            activityRef.get().setPageState(3);
            return;
        }
        RetrofitClient.getInstance().getWnApi()
                .getSkuList(viewModel.pageSize.getValue(),viewModel.page.getValue(), goodsType.getId(),goodsType.getLevel())
                .compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new v<BaseObjectBean<WeiNiBaseResultBean<WeiNiGoodsListBean<SkuBean>>>>() {
                    @Override
                    public void onSubscribe(c_2 d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<WeiNiBaseResultBean<WeiNiGoodsListBean<SkuBean>>> result) {
                        f_2.b("onNext " + result.toString());
                        if (result.getCode() == 1) {
                            // Only a load-more past page 1 appends; the existing list is extended
                            // in place and set again so observers fire.
                            if (viewModel.page.getValue() > 1 && viewModel.goodsList != null && viewModel.loadingMore.getValue()) {
                                List<SkuBean> originlist = viewModel.goodsList.getValue();
                                originlist.addAll(result.getData().getResult().getSkuList());
                                viewModel.goodsList.setValue(originlist);
                            } else {
                                viewModel.goodsList.setValue(result.getData().getResult().getSkuList());
                            }
                            // For example, totalCount 45 with pageSize 20 gives ceil(2.25) = 3
                            // pages.
                            int pageCount = (int) Math.ceil(result.getData().getResult().getTotalCount() / viewModel.pageSize.getValue().doubleValue());
                            viewModel.totalPages.setValue(pageCount);
                            showGoodsList();

                        } else if (!TextUtils.isEmpty(result.getMsg())) {
                            ToastUtils.s(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        f_2.b("onError" + e.getMessage());
                        if(viewModel.loadingMore.getValue()){
                            binding.refreshLayout.t();
                        }else {
                            binding.refreshLayout.a();
                        }
                        activityRef.get().setPageState(3);
                    }

                    @Override
                    public void onComplete() {
                        if(viewModel.page.getValue() == viewModel.totalPages.getValue()){
                            binding.refreshLayout.N(true);
                        }
                        // loadingMore decides which of t() or a() ends the request, matching the
                        // gesture that started it.
                        if(viewModel.loadingMore.getValue()){
                            binding.refreshLayout.t();
                        }else {
                            binding.refreshLayout.a();
                        }
                    }
                });
    }

    @Override
    public void setupViews() {
        setupRecyclerView();
        registerBinders();
        setupRefresh();

        // Defaults are set only when empty, so values kept in the ViewModel from an earlier view
        // are not reset.
        if(viewModel.page.getValue() == null){
            viewModel.page.setValue(1);
        }
        if(viewModel.pageSize.getValue() == null){
            viewModel.pageSize.setValue(20);
        }
        if(viewModel.totalPages.getValue()  == null){
            viewModel.totalPages.setValue(1);
        }
        if(viewModel.loadingMore.getValue()  == null){
            viewModel.loadingMore.setValue(false);
        }
        // A different or missing category replaces the stored one and calls r(). The same category
        // redraws the cached list without a request.
        if(viewModel.goodsType.getValue() == null || goodsType == null || !goodsType.getId().equals(viewModel.goodsType.getValue().getId())){
            viewModel.goodsType.setValue(goodsType);
            binding.refreshLayout.r();
        }else {
            showGoodsList();
        }
    }

    private RecyclerView.o createLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        // Every item takes 2 of the 4 spans, which gives two items per row.
        gridLayoutManager.t(new GridLayoutManager.c_2() {
            @Override
            public int f(int position) {
                return 2;
            }
        });
        return gridLayoutManager;
    }

    private void setupRefresh() {
        binding.refreshLayout.M(true);
        binding.refreshLayout.L(true);
        binding.refreshLayout.K(true);
        binding.refreshLayout.J(0.5f);
        // 设置 Header 为 Material风格
        binding.refreshLayout.S(new MaterialHeader(getContext()));
        // 刷新监听
        binding.refreshLayout.P(new h_2() {
            @Override
            public void a(com.scwang.smart.refresh.layout.a.f_2 refreshLayout) {
                // Advances one page only while page < totalPages; on the last page it calls b()
                // and sends no request.
                if (viewModel.page.getValue() < viewModel.totalPages.getValue()) {
                    int page = viewModel.page.getValue() + 1;
                    viewModel.page.setValue(page);
                    viewModel.loadingMore.setValue(true);
                    loadGoods();
                } else {
                    refreshLayout.b();
                }
            }

            @Override
            public void e(com.scwang.smart.refresh.layout.a.f_2 refreshLayout) {
                // Resets to page 1 and clears loadingMore, so the reply replaces the list.
                viewModel.page.setValue(1);
                viewModel.loadingMore.setValue(false);
                loadGoods();
            }
        });
    }

    private void setupRecyclerView() {
        adapter = new e_2();
        binding.recyclerView.setLayoutManager(createLayoutManager());
        binding.recyclerView.setAdapter(adapter);
    }

    private void registerBinders() {
        SkuItemBinder binder = new SkuItemBinder();
        binder.setOnItemClickListener(this);
        adapter.e(SkuBean.class, binder);
    }

    private void readArguments() {
        Bundle args = getArguments();
        // A missing argument leaves any previously read goodsType in place.
        if (args.getSerializable("weini_goods_type") != null) {
            goodsType = (WeiNiGoodsTypeBean) args.getSerializable("weini_goods_type");
        }
    }

    private void showGoodsList() {
        // A null or empty list shows page state 2 instead of the grid.
        if (viewModel.goodsList.getValue() == null  || viewModel.goodsList.getValue().size() <= 0) {
            activityRef.get().setPageState(2);
            return;
        }
        adapter.g(viewModel.goodsList.getValue());
        adapter.notifyDataSetChanged();
        // A total that is not a multiple of pageSize means the last page was short, e.g. 45 % 20 =
        // 5.
        if(viewModel.goodsList.getValue().size() % viewModel.pageSize.getValue() != 0){
            binding.refreshLayout.N(true);
        }
        activityRef.get().setPageState(0);
    }


    @Override
    public String getTitle() {
        readArguments();
        // Falls back to a fixed title when there is no category or its name is empty.
        return (goodsType == null || TextUtils.isEmpty(goodsType.getName())) ? "商品列表" : goodsType.getName();
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // Items of any other type are ignored.
        if(item instanceof SkuBean){
            Bundle bundle = new Bundle();
            bundle.putSerializable("wei_ni_sku_bean",(SkuBean) item);
            activityRef.get().navController.n(R.id.action_goods_li_to_detail,bundle);
        }
    };
    
}
