/*
 * Shows one agreement document: the agreement_type argument picks which document is fetched from
 * the API, and the result is rendered as HTML in a WebView added to contentLayout. The fetch is
 * started from getTitle, so loading begins whenever the title is requested, while onSetup and
 * onPrepare do nothing. The request is tied to createScopeProvider and shows the activity's
 * loading indicator while it runs. The indicator is hidden one second after the request completes
 * or fails. onDestroyView empties, detaches and destroys the WebView before the base class tears
 * down the view.
 */
package com.selvaren.ts.mvvm.fragment.loginpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.DocumentBean;
import com.selvaren.ts.databinding.FragmentWebDocumentBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;
import com.selvaren.ts.util.HtmlUtils;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 协议说明界面，用于加载富文本协议
 */
public class WebDocumentFragment extends BaseMvvmFragment<FragmentWebDocumentBinding, BaseViewModel> {

    private WebView webView;

    /**
     * -1 means no document. getTitle returns an empty title for it and for any value other than 0,
     * 1 or 2.
     */
    private int agreementType = -1;

    @Override
    public int getLayoutResId() {
        return 2131493011;
    }

    @Override
    public void onSetup() {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public String getTitle() {
        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 for a missing key, so a bundle with other keys but no
        // agreement_type loads type 0. Each call to getTitle starts another fetch.
        if (!bundle.isEmpty() && bundle.getInt("agreement_type") != -1) {
            agreementType = bundle.getInt("agreement_type");
            loadAgreement(agreementType);
        }
        switch (agreementType) {
            case 0:
                return "用户服务协议";
            case 1:
                return "隐私政策";
            case 2:
                return "免责说明";
        }
        return "";
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // The WebView is blanked and its history cleared first, then removed from its parent
            // before destroy(). showHtml always adds it to contentLayout, so a parent exists here.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        // Runs after the WebView cleanup, while the layout it was removed from still exists.
        super.onDestroyView();
    }

    @Override
    public void setupViews() {
        initListeners();
    }

    private void initListeners() {
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    private void loadAgreement(int agreementType) {
        // When offline, only a toast is shown. No request is made, the loading indicator never
        // appears and the page stays empty.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(2131886373);
            return;
        }

        // The subscription ends with the scope returned by createScopeProvider, and
        // RxSchedulers.applySchedulers sets its threads.
        RetrofitClient.getInstance().getApiService().getDocumentByDocumentChildType(agreementType)
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<DocumentBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown as soon as the subscription starts, before any response
                        // arrives.
                        activityRef.get().showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<DocumentBean> baseBean) {
                        Logger.d("onNext " + baseBean.toString());
                        // Content is rendered only when code is 1 and the data, its name and its
                        // info are all non-null. Otherwise the server's message is toasted, but
                        // only if it is non-empty.
                        if (baseBean.getCode() == 1 && baseBean.getData() != null && baseBean.getData().getDocumentName() != null
                                && baseBean.getData().getDocumentInfo() != null) {
                            showAgreementContent(baseBean.getData());
                        } else {
                            if (!TextUtils.isEmpty(baseBean.getMsg())) {
                                ToastUtils.showShort(baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Both completion and failure hide the loading indicator after a 1000 ms
                        // delay rather than at once.
                        activityRef.get().dismissLoadingDelayed(1000);
                    }

                    @Override
                    public void onError(Throwable e) {
                        activityRef.get().dismissLoadingDelayed(1000);
                        Logger.d("onError" + e.getMessage());
                        // A failed fetch leaves the page empty apart from this toast.
                        ToastUtils.showShort("获取协议失败");
                    }

                });
    }

    private void showHtml(String content) {
        // Full width, with height wrapping the rendered content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F), com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F),
                com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F), com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F));
        // A new WebView is added to contentLayout on every successful load, with each margin taken
        // from ConvertUtils.dp2px(15.0F).
        webView = new WebView(getContext());
        webView.setLayoutParams(params);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        binding.contentLayout.addView(webView);
        WebSettings settings = webView.getSettings();
        //-------------------------自适应---------------------------//
        // 设置支持缩放画面尺寸适应屏幕大小
        settings.setUseWideViewPort(true);/*任意分辨率*/
        settings.setLoadWithOverviewMode(true);//自适应屏幕
        // 不支持缩放
        settings.setSupportZoom(false);
        // 设置是否使用WebView内置的缩放组件
        settings.setBuiltInZoomControls(false);
        // 设置是否显示WebView内置的缩放控件
        settings.setDisplayZoomControls(false);
        /**
         * 设置缓存模式
         * LOAD_CACHE_ELSE_NETWORK：只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据，不重新加载数据
         */
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //-------------------------自适应---------------------------//
        webView.loadDataWithBaseURL(null, HtmlUtils.formatHtml(content), "text/html", "utf-8", null);


    }

    private void showAgreementContent(DocumentBean agreementBean) {
        // An empty documentInfo passes the null check in onNext but still renders nothing here.
        if (agreementBean != null && !TextUtils.isEmpty(agreementBean.getDocumentInfo())) {
            showHtml(agreementBean.getDocumentInfo());
        }
    }

}
