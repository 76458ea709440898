/*
 * Shows one of three agreement documents in a WebView, chosen by the intent's "agreement_type"
 * extra. initData wires the back button and sets the title, and getAgreementTitle also starts the
 * network request. loadAgreement fetches the document with Retrofit on RxSchedulers. The
 * subscription is bound to ON_DESTROY so it ends with the activity. A successful response builds a
 * WebView inside rootLayout and renders the HTML. onDestroy tears that WebView down.
 */
package com.selvaren.ts.mvvm.activity.document;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.DocumentBean;
import com.selvaren.ts.databinding.ActivityDocumentBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmActivity;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;
import com.selvaren.ts.util.HtmlUtils;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class DocumentActivity extends BaseMvvmActivity<ActivityDocumentBinding, BaseViewModel> {

    /**
     * Created on the first showLoading call and reused after that. Both dismiss methods do nothing
     * while it is still null.
     */
    private LoadingPopupView loadingPopup2;

    /**
     * Stays -1 until getAgreementTitle reads the intent extra.
     */
    private int agreementType = -1; //0用户服务协议 1隐私政策 2免责说明
    /**
     * Null until loadHtml runs, which only happens after a successful fetch. That is why onDestroy
     * checks it.
     */
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_document;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        binding.backButton.setOnClickListener(this::onBackClick);
        // getAgreementTitle has a side effect: besides returning the title, it triggers
        // loadAgreement.
        binding.titleText.setText(getAgreementTitle());
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void showLoading() {
        // The popup is built once and cannot be dismissed by tapping outside it. Later calls just
        // show it again.
        if (loadingPopup2 == null) {
            loadingPopup2 = new com.lxj.xpopup.XPopup.Builder(this).asLoading("正在加载中");
            loadingPopup2.popupInfo.isDismissOnTouchOutside = false;
        }
        loadingPopup2.show();
    }

    @Override
    public void dismissLoading() {
        if (loadingPopup2 != null) {
            loadingPopup2.dismiss();
        }
    }

    @Override
    public void dismissLoadingDelayed(long delayMillis) {
        if (loadingPopup2 != null) {
            loadingPopup2.delayDismiss(delayMillis);
        }
    }

    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions converted through this are disposed when the activity reaches ON_DESTROY.
        // After that, network callbacks no longer touch its views.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public String getAgreementTitle() {
        String title = "";
        Intent intent = getIntent();
        // The extra is read with a default of 0, so a missing extra loads the user agreement. Only
        // an explicit -1 skips the request and leaves agreementType at -1, which falls to the
        // default branch and yields an empty title. For example, an extra of 2 calls
        // loadAgreement(2) and returns the disclaimer title.
        if (intent.getIntExtra("agreement_type", 0) != -1) {
            agreementType = intent.getIntExtra("agreement_type", 0);
            loadAgreement(agreementType);
        }
        switch (agreementType) {
            case 0:
                title = "用户服务协议";
                break;
            case 1:
                title = "隐私政策";
                break;
            case 2:
                title = "免责说明";
                break;
            default:
                break;
        }
        return title;
    }

    /**
     * 获取协议
     */
    private void loadAgreement(int type) {
        // When offline, the method toasts and returns before subscribing, so no loading popup
        // appears.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_disconnected_tips);
            return;
        }

        RetrofitClient.getInstance().getApiService().getDocumentByDocumentChildType(type)
                .compose(RxSchedulers.applySchedulers())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<DocumentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The popup is shown as soon as the request is subscribed, before any
                        // response arrives.
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<DocumentBean> response) {
                        Logger.d("onNext " + response.toString());
                        // Success requires code 1 plus a non-null data object, document name and
                        // document info. On any other response, the server message is toasted only
                        // if it is non-empty.
                        if (response.getCode() == 1 && response.getData() != null && response.getData().getDocumentName() != null && response.getData().getDocumentInfo() != null) {
                            showAgreement(response.getData());
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error dismisses the popup immediately. A normal completion dismisses
                        // it after a 1000 ms delay instead, and RxJava delivers only one of these
                        // two terminal events.
                        dismissLoading();
                        Logger.d("onError" + e.getMessage());
                        ToastUtils.showShort("获取协议失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDelayed(1000);
                    }
                });
    }

    private void showAgreement(DocumentBean document) {
        // Null or empty document info is skipped, so no WebView gets added.
        if (document != null && !TextUtils.isEmpty(document.getDocumentInfo())) {
            loadHtml(document.getDocumentInfo());
        }
    }

    private void loadHtml(String content) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F), com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F),
                com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F), com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F));

        // Each call creates and appends a new WebView to rootLayout. Every side has a 15 dp margin
        // converted to pixels.
        webView = new WebView(this);
        webView.setLayoutParams(layoutParams);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        binding.rootLayout.addView(webView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(false); // 去掉缩放按钮
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // Cached content is used when present, and the network only otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.loadDataWithBaseURL(null, HtmlUtils.toHtml(content), "text/html", "utf-8", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The view is blanked and its history cleared. It is then detached from rootLayout
            // before destroy(), because a WebView should be removed from the view hierarchy before
            // it is destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
