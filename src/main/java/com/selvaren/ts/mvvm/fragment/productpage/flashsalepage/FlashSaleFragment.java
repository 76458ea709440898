package com.selvaren.ts.mvvm.fragment.productpage.flashsalepage;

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
import com.selvaren.ts.adapter.GoodsPriceBinder;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.document.viewmodel.DocumentViewModel;
import com.selvaren.ts.databinding.FragmentFlashSaleListBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import e.d.a.f_2;

import f.a.a.b.v;
import f.a.a.c.c_2;

import java.util.List;
import java.util.Objects;

/**
 * 产品首页 - 限时抢购界面
 */

public class FlashSaleFragment extends BaseMvvmFragment<FragmentFlashSaleListBinding, DocumentViewModel>
        implements ViewItemListener {
    
    private e_2 adapter;
    
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_flash_sale_list;
    }
    
    @Override
    public void onSetup() {
    
    }
    
    @Override
    public void onPrepare() {
    
    }
    
    @Override
    public void onPrepareView() {
        // 更新
        viewModel.position.setValue(1);
        viewModel.loading.setValue(false);
        loadGoods();
    }
    
    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.flash_sale);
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
        initRecyclerView();
        initItemBinders();
        initRefreshLayout();
        
        // Defaults are set only when missing, so values already held by the ViewModel are kept.
        if (viewModel.position.getValue() == null) viewModel.position.setValue(1);
        if (viewModel.totalPages.getValue() == null) viewModel.totalPages.setValue(20);
        if (viewModel.progress.getValue() == null) viewModel.progress.setValue(1);
        if (viewModel.loading.getValue() == null) viewModel.loading.setValue(false);
        
        // A list that is already loaded is shown again without a new request.
        if ((viewModel.documentList.getValue() != null) && (viewModel.documentList.getValue().size() > 0)) {
            showGoodsList();
        } else {
            binding.refreshLayout.r();
        }
    }
    
    // 创建网格布局
    private RecyclerView.o createLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        // Every position returns 4, the full span count, so each item takes a whole row.
        layoutManager.t(new GridLayoutManager.c_2() {
            @Override
            public int f(int position) {
                return 4;
            }
        });
        return layoutManager;
    }
    
    private void initRecyclerView() {
        adapter = new e_2();
        binding.recyclerView.setLayoutManager(createLayoutManager());
        binding.recyclerView.setAdapter(adapter);
    }
    
    private void initItemBinders() {
        GoodsPriceBinder goodsPriceBinder = new GoodsPriceBinder();
        goodsPriceBinder.setListener(this);
        adapter.e(GoodsBean.class, goodsPriceBinder);
    }
    
    private void initRefreshLayout() {
        binding.refreshLayout.M(true);
        binding.refreshLayout.L(true);
        binding.refreshLayout.K(true);
        binding.refreshLayout.J(0.5f);
        binding.refreshLayout.S(new MaterialHeader(getContext()));
        binding.refreshLayout.P(new h_2() {
            @Override
            public void e(com.scwang.smart.refresh.layout.a.f_2 refreshLayout) {
                viewModel.position.setValue(1);
                viewModel.loading.setValue(false);
                loadGoods();
            }
            
            @Override
            public void a(com.scwang.smart.refresh.layout.a.f_2 refreshLayout) {
                // More pages are requested only while position is below progress. Unboxing here
                // relies on setupViews having filled both values.
                if (viewModel.position.getValue() < viewModel.progress.getValue()) {
                    int page = viewModel.position.getValue() + 1;
                    viewModel.position.setValue(page);
                    viewModel.loading.setValue(true);
                    loadGoods();
                } else {
                    refreshLayout.b();
                }
                
            }
        });
    }
    
    // 网络请求
    public void loadGoods() {
        if (!NetworkUtils.c()) { // 未开启网络
            // With data already on screen it is kept and only a toast is shown; the full page
            // state is used only when nothing has loaded yet.
            if ((viewModel.documentList.getValue() != null) &&
                    (viewModel.documentList.getValue().size() > 0)) { // 网络加载的数据
                ToastUtils.s(getString(R.string.empty_error_hint));
            } else { // 未曾加载过数据
                activityRef.get().showPageState(4);
            }
            binding.refreshLayout.z(false);
            return;
        }
        RetrofitClient retrofitClient = RetrofitClient.getInstance();
        retrofitClient.getApiService().getFlashSaleGoods(2, viewModel.position.getValue(), viewModel.totalPages.getValue())
                .compose(RxSchedulers.<BaseObjectBean<BaseNumBean<GoodsBean>>>applySchedulers())
                .to(this.<BaseObjectBean<BaseNumBean<GoodsBean>>>getScopeProvider()) // 自动监听生命周期
                .subscribe(new v<BaseObjectBean<BaseNumBean<GoodsBean>>>() {
                    @Override
                    public void onSubscribe(c_2 d) {
        
                    }
        
                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<GoodsBean>> response) {
                        f_2.b("onNext " + response.toString());
                        if (response.getCode() == 1) {
                            // Items are appended only when a later page answers a load-more
                            // request; a refresh sets loading to false first, so page 1 always
                            // replaces the list.
                            if ((response.getData().getCurrentPage() > 1) && (viewModel.documentList != null) && viewModel.loading.getValue()) {
                                List<GoodsBean> goodsBeanList = viewModel.documentList.getValue();
                                // The existing list is extended in place and then set again so
                                // LiveData observers are notified.
                                goodsBeanList.addAll(response.getData().getList());
                                viewModel.documentList.setValue(goodsBeanList);
                            } else {
                                viewModel.documentList.setValue(response.getData().getList());
                            }
                            // progress holds the total page count and position the current page,
                            // both taken from the response. Load-more compares these two values.
                            viewModel.progress.setValue(response.getData().getTotalPage());
                            viewModel.position.setValue(response.getData().getCurrentPage());
                            showGoodsList();
                        } else {
                            // A failed code only shows a toast when the message is non-empty;
                            // onComplete still ends the refresh state.
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.s(response.getMsg());
                            }
                        }
                    }
        
                    @Override
                    public void onError(Throwable e) {
                        f_2.b("onError" + e.getMessage());
                        if (viewModel.loading.getValue()) { // 分页加载
                            binding.refreshLayout.t();
                        } else {
                            binding.refreshLayout.a();
                        }
                        activityRef.get().showPageState(3);
                    }
        
                    @Override
                    public void onComplete() {
                        // Objects.equals compares the Integer values; == would compare object
                        // identity, which fails for boxed values outside the small cached range.
                        if (Objects.equals(viewModel.position.getValue(), viewModel.progress.getValue())) {
                            binding.refreshLayout.N(true);
                        }
                        // loading picks which of the two layout calls ends the request, matching
                        // the one used in onError.
                        if (viewModel.loading.getValue()) { // 分页加载
                            binding.refreshLayout.t();
                        } else {
                            binding.refreshLayout.a();
                        }
                    }
                });
    }
    
    private void showGoodsList() {
        if ((viewModel.documentList.getValue() == null) || (viewModel.documentList.getValue().size() <= 0)) {
            activityRef.get().showPageState(2);
        } else {
            adapter.g(viewModel.documentList.getValue());
            adapter.notifyDataSetChanged();
            
            // totalPages is both the third request argument and the divisor here, so a short final
            // page leaves a remainder: 45 items with totalPages 20 gives 5 and calls N(true),
            // while 40 items gives 0 and does not. A zero totalPages would throw here.
            if (viewModel.documentList.getValue().size() % viewModel.totalPages.getValue() != 0) {
                binding.refreshLayout.N(true);
            }
            activityRef.get().showPageState(0);
        }
    }
    
    @Override
    public void onItemClick(View view, Object object, int position) {
        if (object instanceof GoodsBean) {
            Bundle bundle = new Bundle();
            // The item is passed to the product page under the "goods_bean" key; items that are
            // not GoodsBean are ignored.
            bundle.putSerializable("goods_bean", (GoodsBean) object);
            activityRef.get().navController.n(R.id.action_to_productPage, bundle); // 跳转页面
        }
    }
    
}
