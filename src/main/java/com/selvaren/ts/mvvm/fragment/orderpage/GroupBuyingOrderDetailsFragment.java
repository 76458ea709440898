/*
 * Shows a paged, pull-to-refresh list of the current user's group-buying orders and handles the
 * actions each order row raises: continuing payment, opening an order or group page, and
 * requesting a refund. Pull-to-refresh resets pageNum to 1 and load-more advances it. loadOrders
 * then either replaces or appends to the orders list and calls refreshEmptyState to rebind the
 * adapter. Payment runs from the select dialog through onPaySelected into fetchWxPayInfo or
 * fetchAliPayInfo. These request signed parameters from the server and hand them to startWxPay or
 * checkAliPayResult, and a successful result triggers another refresh. The hosting activity's
 * loading overlay is shared state: it is shown when a request subscribes and dismissed by
 * whichever handler ends that flow.
 */
package com.selvaren.ts.mvvm.fragment.orderpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.OrderBinder;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.AliPayResult;
import com.selvaren.ts.bean.AlipayInfoParamsBean;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.bean.WXPayInfoParamsBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentOrderDetailsBinding;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;
import com.selvaren.ts.widget.Popupview.GroupBuyingContinuePaySelectPaymnetPopupView;

import com.google.gson.Gson;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the row click listener for OrderBinder and as the payment-method listener for the
 * continue-pay popup, so both callbacks land back in this fragment.
 */
public class GroupBuyingOrderDetailsFragment extends BaseMvvmFragment<FragmentOrderDetailsBinding, BaseViewModel> implements ViewItemListener, GroupBuyingContinuePaySelectPaymnetPopupView.OnContinuePaySelectListener {
    /**
     * Backs the adapter. It is replaced by a new list object on a first-page response, appended to
     * on later pages, and set to null in onDestroyView.
     */
    private List<OrderBean> orders;
    /**
     * Holds only the refund confirmation popup; the payment popup is kept in a local variable
     * instead.
     */
    private BasePopupView popupView;
    private MultiTypeAdapter adapter;
    // 当前页码
    private int pageNum = 1;
    // 初始化每页大小
    private int pageSize = 20;
    // 总分页数， 初始值设置为1
    private int totalPages = 1;
    //是否处于加载更多中
    private boolean loadingMore = false;
    // 微信支付结果是否已订阅
    private boolean wxPayObserved = false;

    @Override
    public String getTitle() {
        return "我的团购";
    }

    /**
     * The order matters. initList must create the adapter before initItemBinder registers the
     * binder on it. autoRefresh then fires onRefresh, which loads page 1.
     */
    @Override
    public void setupViews() {
        initList();
        initItemBinder();
        initRefresh();
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Uses a 4-span grid in which every position takes all 4 spans, so rows lay out as a single
     * full-width column.
     */
    private RecyclerView.LayoutManager createLayoutManager() {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 每个item占满整行
                return 4;
            }
        });
        return gridLayoutManager;
    }

    /**
     * Wires both gestures to loadOrders. The loadingMore flag tells the response handlers whether
     * to append or replace, and whether to roll back pageNum on failure.
     */
    private void initRefresh() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setDragRate(0.5F);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            /************************
             * 加载更多
             **************************/
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Fetches the next page only while more pages exist. For example, with totalPages
                // 3 and pageNum 3, nothing is requested and the footer switches to its
                // no-more-data state.
                if (pageNum < totalPages) {
                    pageNum++;
                    // Set before the request so loadOrders appends the results, and so a failed
                    // request can undo the pageNum increment.
                    loadingMore = true;
                    loadOrders();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            /************************
             * 下拉刷新
             **************************/
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;//重新设置为第一页
                // Clearing the flag makes the response replace the list instead of appending a
                // stale second page to fresh data.
                loadingMore = false;
                binding.statusText.setVisibility(View.GONE);
                loadOrders();
            }
        });
    }

    /**
     * Creates an empty list so the adapter has items before the first response arrives. loadOrders
     * may later swap in a different list object.
     */
    private void initList() {
        orders = new ArrayList<>();
        adapter = new MultiTypeAdapter();
        binding.orderList.setLayoutManager(createLayoutManager());
        adapter.setItems(orders);
        binding.orderList.setAdapter(adapter);
    }

    /**
     * Binds OrderBean items to OrderBinder and routes its row clicks to onItemClick on this
     * fragment.
     */
    private void initItemBinder() {
        OrderBinder orderBinder = new OrderBinder();
        orderBinder.setListener(this);
        adapter.register(OrderBean.class, orderBinder);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_details;
    }

    @Override
    public void onSetup() {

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

    /**
     * pos is compared against fixed action codes (0, 2, 61, 62) rather than used as a list index.
     * Orders without a group id are ignored entirely. Codes outside the four are ignored as well.
     */
    @Override
    public void onItemClick(View view, Object data, int pos) {
        if (data instanceof OrderBean) {
            OrderBean order = (OrderBean) data;
            if (order.getGroupId() != null) {
                Bundle bundle = new Bundle();
                switch (pos) {
                    case 0:
                        // Code 0 opens the payment-method popup for this order.
                        showPaySelectDialog(order);
                        break;
                    case 2:
                        // Code 2 passes order_id to a destination named by a raw resource id.
                        bundle.putString("order_id", order.getId());
                        activityRef.get().navController.navigate(2131296804, bundle);
                        break;
                    // Code 61 asks for confirmation before a refund is requested.
                    case 61:
                        showRefundDialog(order);
                        break;
                    case 62:
                        // Code 62 opens the group-buying details page for this order's group.
                        bundle.putString("group_id", order.getGroupId());
                        activityRef.get().navController.navigate(R.id.action_to_group_buying_details_fragment, bundle);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void applyRefund(OrderBean order) {
        requestRefund(order);
    }

    /**
     * payV2 blocks until the payment UI returns, which is why it runs inside the Observable built
     * in checkAliPayResult, whose threading is set by RxSchedulers.applySchedulers. It emits one
     * result map and then completes.
     */
    private void payWithAlipay(String orderInfo, ObservableEmitter<Map<String, String>> emitter) throws Throwable {
        PayTask alipay = new PayTask(getActivity());
        Map<String, String> result = alipay.payV2(orderInfo, true);
        emitter.onNext(result);
        emitter.onComplete();
    }

    /**
     * resultCode arrives through the wx_pay_callback bus event. 0 is treated as success and
     * reloads the list, -2 is shown as cancelled, and any other value is shown as failed. Every
     * branch dismisses the loading overlay left up by fetchWxPayInfo.
     */
    private void onWxPayResult(Integer resultCode) {
        Logger.d("WXonNext == " + resultCode);
        if (resultCode == 0) {
            ToastUtils.showShort("支付成功");
            binding.refreshLayout.autoRefresh();
            activityRef.get().dismissLoading();
        } else if (-2 == resultCode) {
            ToastUtils.showShort("支付取消");
            activityRef.get().dismissLoading();
        } else {
            ToastUtils.showShort("支付失败");
            activityRef.get().dismissLoading();
        }
    }

    /**
     * Posts a JSON body holding only orderSn. Response code 1 reloads the list. Any other code
     * shows the server message, but only when one is present. Nothing is sent when there is no
     * network.
     */
    private void requestRefund(OrderBean order) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_no_network);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("orderSn", order.getOrderSn());
            MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
            RequestBody body = RequestBody.create(mediaType, new Gson().toJson(map));
            RetrofitClient.getInstance().getApiService()
                    .refundGroupBuyingOrder(body)
                    .compose(RxSchedulers.applySchedulers())
                    .to(this.createScopeProvider())
                    .subscribe(new Observer<BaseObjectBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            activityRef.get().showLoading();
                        }

                        @Override
                        public void onNext(BaseObjectBean baseObjectBean) {
                            Logger.d("onNext " + baseObjectBean.toString());
                            activityRef.get().dismissLoading();
                            if (baseObjectBean.getCode() == 1) {
                                binding.refreshLayout.autoRefresh();
                            } else {
                                if (!TextUtils.isEmpty(baseObjectBean.getMsg())) {
                                    ToastUtils.showShort(baseObjectBean.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.d("onError" + e.getMessage());
                            activityRef.get().dismissLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    /**
     * The confirm button calls applyRefund. No cancel action is attached, so cancelling only
     * closes the popup.
     */
    private void showRefundDialog(OrderBean order) {
        (popupView = new XPopup.Builder(getContext())
                .asConfirm("申请退款", "确定要申请退款吗？", "取消", "确定", () -> applyRefund(order), null, false))
                .show();
    }

    /**
     * body is the signed order string returned by the aliPay endpoint. The loading overlay opened
     * in fetchAliPayInfo stays up through this hand-off and is closed here in onComplete or
     * onError.
     */
    private void checkAliPayResult(String body) {
        Observable.create((ObservableEmitter<Map<String, String>> emitter) -> payWithAlipay(body, emitter))
                .compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<Map<String, String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Map<String, String> value) {
                        Logger.d("ALIonNext == " + value.toString());
                        AliPayResult payResult = new AliPayResult(value);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        payResult.parseResult();
                        String resultInfo = payResult.getResultStatus();

                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultInfo, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            ToastUtils.showShort("支付成功");
                            // Reloads the list so the paid order's new state shows up.
                            binding.refreshLayout.autoRefresh();
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            ToastUtils.showShort("支付失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete does not follow an error, so the overlay has to be dismissed
                        // here as well.
                        activityRef.get().dismissLoading();
                        Logger.d(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        activityRef.get().dismissLoading();
                    }
                });
    }

    /**
     * Refuses to start when the WeChat client is missing, or when any of the seven signed fields
     * is empty. In either case it dismisses the overlay and shows a toast. Otherwise it sends the
     * PayReq, and the outcome comes back later through onWxPayResult.
     */
    private void startWxPay(WXPayInfoParamsBean wxPayParams) {
        if (!MyApplication.getInstance().getWxApi().isWXAppInstalled()) {
            activityRef.get().dismissLoading();
            ToastUtils.showShort("请先安装微信客户端");
            return;
        }
        String partnerId = wxPayParams.getPartnerid();
        String nonceStr = wxPayParams.getNoncestr();
        String prepayId = wxPayParams.getPrepayid();
        String appId = wxPayParams.getAppid();
        String timeStamp = wxPayParams.getTimestamp();
        String packageValue = wxPayParams.getPackageValue();
        String sign = wxPayParams.getSign();
        if (TextUtils.isEmpty(partnerId) ||
                TextUtils.isEmpty(nonceStr) ||
                TextUtils.isEmpty(prepayId) ||
                TextUtils.isEmpty(appId) ||
                TextUtils.isEmpty(timeStamp) ||
                TextUtils.isEmpty(packageValue) ||
                TextUtils.isEmpty(sign)) {
            activityRef.get().dismissLoading();
            ToastUtils.showShort("获取订单异常");
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        req.sign = sign;
        MyApplication.getInstance().getWxApi().sendReq(req);
        // Subscribes to the wx_pay_callback event only once per fragment instance, so repeated
        // payments do not stack duplicate observers. The observer is tied to this fragment's
        // lifecycle.
        if (!wxPayObserved) {
            wxPayObserved = true;
            LiveEventBus.get("wx_pay_callback", int.class).observe(this, this::onWxPayResult);
        }
    }

    /**
     * setItems is called again because loadOrders may have replaced orders with a new list object
     * that the adapter does not hold. The empty-state text shows exactly when the list has no
     * items.
     */
    private void refreshEmptyState() {
        if (orders.size() == 0) {
            binding.statusText.setVisibility(View.VISIBLE);
        } else {
            binding.statusText.setVisibility(View.GONE);
        }
        adapter.setItems(orders);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends userId, orderSn and totalAmount. A null order returns silently, and only after the
     * network check. On code 1 the overlay stays up and control passes to checkAliPayResult. Any
     * other code closes the overlay, shows the server message or a fallback, and reloads the list.
     */
    public void fetchAliPayInfo(String userId, OrderBean order) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_no_network);
        } else {
            if (order == null) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("orderSn", order.getOrderSn());
            map.put("totalAmount", order.getPayAmount());
            MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
            RequestBody body = RequestBody.create(mediaType, new Gson().toJson(map));
            Logger.d("getALiPayInfoParams " + new Gson().toJson(map).toString());
            RetrofitClient.getInstance().getApiService()
                    .aliPay(body)
                    .compose(RxSchedulers.applySchedulers())
                    .to(this.createScopeProvider())
                    .subscribe(new Observer<BaseObjectBean<AlipayInfoParamsBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            activityRef.get().showLoading();
                        }

                        @Override
                        public void onNext(BaseObjectBean<AlipayInfoParamsBean> aliPayInfoBeanBaseObjectBean) {
                            Logger.d("onNext " + aliPayInfoBeanBaseObjectBean.toString());
                            if (aliPayInfoBeanBaseObjectBean.getCode() == 1) {
                                checkAliPayResult(aliPayInfoBeanBaseObjectBean.getData().getBody());
                            } else {
                                activityRef.get().dismissLoading();
                                ToastUtils.showShort(TextUtils.isEmpty(aliPayInfoBeanBaseObjectBean.getMsg()) ? "提交失败" : aliPayInfoBeanBaseObjectBean.getMsg());
                                binding.refreshLayout.autoRefresh();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            activityRef.get().dismissLoading();
                            Logger.d("onError " + e.getMessage());
                            ToastUtils.showShort("提交失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    /**
     * Requests page pageNum of size pageSize for the user id held in MainViewModel's user
     * LiveData, passing the fixed value 3 as the second argument. The refresh indicator is
     * finished in onComplete or onError.
     */
    public void loadOrders() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_no_network);
        } else {
            RetrofitClient.getInstance().getApiService()
                    .getOrderByUserId(((UserBean) ((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue()).getId(), 3, pageNum, pageSize)
                    .compose(RxSchedulers.applySchedulers())
                    .to(this.createScopeProvider())
                    .subscribe(new Observer<BaseObjectBean<BaseNumBean<OrderBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseObjectBean<BaseNumBean<OrderBean>> baseNumBeanBaseObjectBean) {
                            Logger.d("onNext " + baseNumBeanBaseObjectBean.toString());
                            if (baseNumBeanBaseObjectBean.getCode() == 1) {
                                // Appends only when the server reports a page after the first and
                                // the request came from load-more. For example, load-more of page
                                // 2 returning currentPage 2 appends, while a refresh returning
                                // currentPage 1 replaces the list.
                                if ((baseNumBeanBaseObjectBean.getData().getCurrentPage() > 1) && (orders != null && loadingMore)) {
                                    orders.addAll(baseNumBeanBaseObjectBean.getData().getList());
                                } else {
                                    orders = baseNumBeanBaseObjectBean.getData().getList();
                                }
                                // The server's totalPage and currentPage overwrite the local
                                // paging state, and later load-more checks use them.
                                totalPages = baseNumBeanBaseObjectBean.getData().getTotalPage();
                                pageNum = baseNumBeanBaseObjectBean.getData().getCurrentPage();
                                refreshEmptyState();
                            } else {
                                // A non-success code undoes the increment made in onLoadMore, so
                                // the next load-more asks for the same page again.
                                if (loadingMore) {
                                    pageNum--;
                                }
                                if (!TextUtils.isEmpty(baseNumBeanBaseObjectBean.getMsg())) {
                                    ToastUtils.showShort(baseNumBeanBaseObjectBean.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.d("onError" + e.getMessage());
                            // onComplete is not called after an error, so this handler rolls back
                            // the page and stops whichever indicator is running.
                            if (loadingMore) {
                                pageNum--;
                                binding.refreshLayout.finishLoadMore();
                            } else {
                                binding.refreshLayout.finishRefresh();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (loadingMore) {
                                // For example, after loading page 3 of 3 the footer switches to
                                // no-more-data instead of simply stopping.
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

    }

    /**
     * Works like fetchAliPayInfo but for WeChat. On code 1 the overlay stays up until startWxPay
     * rejects the parameters or onWxPayResult receives the outcome.
     */
    public void fetchWxPayInfo(String userId, OrderBean order) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_no_network);
        } else {
            if (order == null) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("orderSn", order.getOrderSn());
            map.put("totalAmount", order.getPayAmount());
            MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
            RequestBody body = RequestBody.create(mediaType, new Gson().toJson(map));
            Logger.d("getwxPayInfoParams " + new Gson().toJson(map).toString());
            RetrofitClient.getInstance().getApiService()
                    .wxPay(body)
                    .compose(RxSchedulers.applySchedulers())
                    .to(this.createScopeProvider())
                    .subscribe(new Observer<BaseObjectBean<WXPayInfoParamsBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            activityRef.get().showLoading();
                        }

                        @Override
                        public void onNext(BaseObjectBean<WXPayInfoParamsBean> wxPayInfoParamsBeanBaseObjectBean) {
                            if (wxPayInfoParamsBeanBaseObjectBean.getCode() == 1) {
                                startWxPay(wxPayInfoParamsBeanBaseObjectBean.getData());
                            } else {
                                activityRef.get().dismissLoading();
                                ToastUtils.showShort(TextUtils.isEmpty(wxPayInfoParamsBeanBaseObjectBean.getMsg()) ? "提交失败" : wxPayInfoParamsBeanBaseObjectBean.getMsg());
                                binding.refreshLayout.autoRefresh();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            activityRef.get().dismissLoading();
                            Logger.d("onError " + e.getMessage());
                            ToastUtils.showShort("提交失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * payMethod is matched against the two strings the popup reports. Any other value does
     * nothing. The user id is read from the same MainViewModel LiveData that loadOrders uses.
     */
    @Override
    public void onPaySelected(String payMethod, OrderBean order) {
        if ("select_pay_WX".equals(payMethod)) {
            fetchWxPayInfo(((UserBean) ((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue()).getId(), order);
        } else if ("select_pay_A_LI".equals(payMethod)) {
            fetchAliPayInfo(((UserBean) ((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue()).getId(), order);
        }
    }

    /**
     * asCustom gives the builder's settings to the view, so show is called on the view itself.
     * popupInfo is edited afterwards to keep outside touches from closing the dialog, while back
     * press still closes it and the view is destroyed on dismiss.
     */
    public void showPaySelectDialog(OrderBean order) {
        if (order != null) {
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.dismissOnBackPressed(Boolean.TRUE);
            builder.isDestroyOnDismiss(true);
            GroupBuyingContinuePaySelectPaymnetPopupView onlySelectPaymenyPopupView = new GroupBuyingContinuePaySelectPaymnetPopupView(getContext());
            onlySelectPaymenyPopupView.setOnPaySelectListener(this);
            onlySelectPaymenyPopupView.setPaymentData(order);
            builder.asCustom(onlySelectPaymenyPopupView);
            BasePopupView basePopupView = onlySelectPaymenyPopupView;
            basePopupView.popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
            basePopupView.show();
        }
    }

    /**
     * Resets the list and paging state so a recreated view starts again from page 1 with the fresh
     * list that initList creates.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        orders = null;
        pageNum = 1;
        totalPages = 1;
        loadingMore = false;
    }
}
