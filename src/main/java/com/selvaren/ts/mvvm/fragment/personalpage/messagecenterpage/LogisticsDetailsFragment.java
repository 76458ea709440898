/*
 * Shows shipping progress for the order whose id arrives as the "order_id" argument. loadLogistics
 * calls getExpressMessage, parses the response's express string with Gson into a
 * LogisticsDetailsBean, and attaches it to the LogisticsBean. It then stores the result in
 * viewModel.detail, and showLogisticsInfo fills the code and shipper text, the track list and the
 * delivery address. Refresh gestures are off, so loading happens from setupViews and
 * onPrepareView. Tapping the tracking-number or company label copies the matching value to the
 * clipboard.
 */
package com.selvaren.ts.mvvm.fragment.personalpage.messagecenterpage;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.TrackAdapter;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.LogisticsBean;
import com.selvaren.ts.bean.LogisticsDetailsBean;
import com.selvaren.ts.databinding.FragmentLogisticsDetailsBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;

public class LogisticsDetailsFragment extends BaseMvvmFragment<FragmentLogisticsDetailsBinding, NotificationViewModel> implements View.OnClickListener {

    /**
     * Set only from the arguments in setupViews; while it is null, loadLogistics sets status view
     * 3 without a request.
     */
    private String orderId;
    private TrackAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_logistics_details;
    }

    @Override
    public void onSetup() {

    }

    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.title_logistics_details);
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public void onPrepare() {

    }

    /**
     * The RecyclerView and refresh layout are set up before any load, so a fast response finds the
     * adapter and views ready.
     */
    @Override
    public void setupViews() {

        initRecyclerView();

        initRefreshLayout();

        Bundle bundle = getArguments();

        if (bundle != null && bundle.getString("order_id") != null) {
            orderId = bundle.getString("order_id");
            loadLogistics();
        }

    }

    /**
     * Reloads on each prepare; without an order id this ends at status view 3.
     */
    @Override
    public void onPrepareView() {
        loadLogistics();
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    /**
     * 配置RecyclerView
     */
    private void initRecyclerView() {
        adapter = new TrackAdapter();
        binding.trackList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.trackList.setAdapter(adapter);

    }

    /**
     * 初始化刷新组件
     */
    private void initRefreshLayout() {
        // Refresh, load-more and auto load-more are all off, yet the header and the onRefresh
        // listener stay wired to loadLogistics.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setDragRate(0.5f);
        MaterialHeader materialHeader = new MaterialHeader(getContext());
        binding.refreshLayout.setRefreshHeader(materialHeader);//设置材料头部样式
        //设置刷新监听
        binding.refreshLayout.setOnRefreshListener(refreshlayout -> onRefresh(refreshlayout));

        // Clicks on the two labels go to onClick, which copies the value text beside each label,
        // not the label itself.
        binding.trackingNumberText.setOnClickListener(this);
        binding.logisticsCompanyText.setOnClickListener(this);

    }

    private void onRefresh(RefreshLayout refreshlayout) {
        loadLogistics();
    }

    /**
     * With no detail, status view 2 is set. Otherwise the logistic code goes into timeText and the
     * shipper code into dateText, and a null field leaves that view's earlier text. The address is
     * written only when province, city, town and detail are all present, formatted in that order.
     */
    private void showLogisticsInfo() {
        if (viewModel.detail.getValue() == null) {
            activityRef.get().setStatusView(2);
        } else {
            if (viewModel.detail.getValue().getLogisticsDetailsBean() != null) {
                if (viewModel.detail.getValue().getLogisticsDetailsBean().getLogisticCode() != null) {
                    binding.timeText.setText(viewModel.detail.getValue().getLogisticsDetailsBean().getLogisticCode());
                }
                if (viewModel.detail.getValue().getLogisticsDetailsBean().getShipperCode() != null) {
                    binding.dateText.setText(viewModel.detail.getValue().getLogisticsDetailsBean().getShipperCode());
                }
                adapter.setTraces(viewModel.detail.getValue().getLogisticsDetailsBean().getLogisticsDetailsTracesBeans());
            }
            if (viewModel.detail.getValue().getAddress() != null && viewModel.detail.getValue().getAddress().getTsProvince() != null &&
                    viewModel.detail.getValue().getAddress().getTsTown() != null && viewModel.detail.getValue().getAddress().getTsCity() != null &&
                    viewModel.detail.getValue().getAddress().getAddressDetail() != null) {
                binding.statusText.setText(String.format(getString(R.string.str_order_address),
                        viewModel.detail.getValue().getAddress().getTsProvince().getName(),
                        viewModel.detail.getValue().getAddress().getTsCity().getName(),
                        viewModel.detail.getValue().getAddress().getTsTown().getName(),
                        viewModel.detail.getValue().getAddress().getAddressDetail()));
            }
            activityRef.get().setStatusView(0);
        }
    }

    public void copyToClipboard(CharSequence info) {
        // Uses the ClipboardManager setText call with the text as given and confirms with a short
        // toast.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(info);
        ToastUtils.showShort("复制成功");
    }

    public void loadLogistics() {

        // Offline, status 4 is set only when nothing has been loaded; otherwise a toast keeps the
        // shown data. The refresh is marked failed either way.
        if (!NetworkUtils.isConnected()) {
            if (viewModel.detail.getValue() == null) {
                activityRef.get().setStatusView(4);
            } else {
                ToastUtils.showShort(getString(R.string.network_error));
            }
            binding.refreshLayout.finishRefresh(false);
            return;
        }

        if (orderId == null) {
            binding.refreshLayout.finishRefresh(false);
            activityRef.get().setStatusView(3);
            return;
        }

        //加载数据
        RetrofitClient.getInstance().getApiService()
                .getExpressMessage(orderId)
                .compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<LogisticsBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<LogisticsBean> response) {
                        com.orhanobut.logger.Logger.d("onNext " + response.toString());

                        // Only code 1 with a non-null express string updates the screen. A parse
                        // that yields null leaves detail and the views unchanged, with no status
                        // change.
                        if (response.getCode() == 1) {
                            if (response.getData() != null && response.getData().getExpress() != null) {
                                // The express field is a JSON string inside the response, so it is
                                // decoded separately into LogisticsDetailsBean before being stored
                                // on the LogisticsBean.
                                Type type = new TypeToken<LogisticsDetailsBean>() {
                                }.getType();
                                LogisticsDetailsBean logisticsDetailsBean = new Gson().fromJson(response.getData().getExpress(), type);

                                if (logisticsDetailsBean != null) {
                                    response.getData().setLogisticsDetailsBean(logisticsDetailsBean);
                                    viewModel.detail.setValue(response.getData());
                                    showLogisticsInfo();
                                }
                            }
                        } else {
                            // Other codes show the server's message when there is one; onComplete
                            // still finishes the refresh.
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        com.orhanobut.logger.Logger.d("onError" + throwable.getMessage());

                        // Any request error finishes the refresh and sets status view 3, even when
                        // earlier details are on screen.
                        binding.refreshLayout.finishRefresh();

                        activityRef.get().setStatusView(3);
                    }

                    @Override
                    public void onComplete() {
                        binding.refreshLayout.finishRefresh();
                    }

                });

    }

    @Override
    public void onClick(View v) {
        // timeText holds the logistic code, so the tracking label copies it; dateText holds the
        // shipper code for the company label. Empty text is not copied.
        int id = v.getId();
        if (id == binding.trackingNumberText.getId()) {
            if (binding.timeText.getText() != null && binding.timeText.getText().length() > 0) {
                copyToClipboard(binding.timeText.getText());
            }
        } else if (id == binding.logisticsCompanyText.getId()) {
            if (binding.dateText.getText() != null && binding.dateText.getText().length() > 0) {
                copyToClipboard(binding.dateText.getText());
            }
        }
    }
}
