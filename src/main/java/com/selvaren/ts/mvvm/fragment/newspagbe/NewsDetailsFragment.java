/*
 * Shows one news item passed in the fragment arguments under "news_bean". setupViews reads the
 * item, builds a WebView in code, adds it to contentLayout and loads the item's HTML after
 * HtmlUtils.wrapHtml. It then shows contentScroll and hides the divider one second later. getTitle
 * reads the same argument for the toolbar title, and onDestroyView tears down the WebView.
 */
package com.selvaren.ts.mvvm.fragment.newspagbe;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.selvaren.ts.R;
import com.selvaren.ts.bean.NewsBean;
import com.selvaren.ts.databinding.FragmentNewsDetailsBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.util.HtmlUtils;

public class NewsDetailsFragment extends BaseMvvmFragment<FragmentNewsDetailsBinding, BaseViewModel>  {
    /**
     * Filled from the "news_bean" argument by both setupViews and getTitle.
     */
    private NewsBean newsBean;
    /**
     * Created only by loadContent, so it stays null when no argument was given; onDestroyView
     * resets it to null.
     */
    private WebView webView;
    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_news_details;
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onSetup() {

    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    private void init() {

    }
    @Override
    public void setupViews() {
        init();
        Bundle bundle = getArguments();
        // Without the argument nothing is loaded, and the delayed reveal of contentScroll is never
        // scheduled.
        if (bundle != null && bundle.getSerializable("news_bean") != null) {
            newsBean = (NewsBean) bundle.getSerializable("news_bean");
            loadNewsDetail(newsBean.getNewsInfo());
        }

    }

    @Override
    public boolean isToolbarVisible() {
        return true;
    }


    private void loadContent(String content) {
        // 创建WebView并设置布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Each 15 dp margin is converted to pixels for the screen density.
        params.setMargins(
                com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F),
                com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F),
                com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F),
                com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F));
        params.gravity = Gravity.CENTER;
        webView = new WebView(getContext());
        webView.setLayoutParams(params);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        binding.contentLayout.addView(webView);
        // 配置WebView设置
        WebSettings webSettings = webView.getSettings();
        // Wide viewport plus overview mode lays the page out at its own width and then scales it
        // down to fit the view.
        webSettings.setUseWideViewPort(true);       // 使用宽视口
        webSettings.setLoadWithOverviewMode(true);  // 自适应屏幕
        webSettings.setSupportZoom(false);          // 关闭缩放
        webSettings.setBuiltInZoomControls(false);  // 关闭内置缩放
        webSettings.setDisplayZoomControls(false);  // 隐藏缩放控件
        // Cached resources are used even when expired; the network is used only when nothing is
        // cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 缓存模式


        String htmlData = HtmlUtils.wrapHtml(content);

        // 加载HTML内容
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }

    /**
     * Runs only from the delayed runnable in showContentDelayed.
     */
    private void showContentView() {
        binding.contentScroll.setVisibility(View.VISIBLE);
        binding.divider.setVisibility(View.GONE);
    }

    private void loadNewsDetail(String newsInfo) {
        // The reveal is on a fixed timer and does not wait for the WebView to finish loading.
        loadContent(newsInfo);
        // 延迟显示内容
        showContentDelayed(1000);
    }
    private void showContentDelayed(int delay) {
        // Handler() binds to the looper of the calling thread, so the runnable runs on that same
        // thread.
        new Handler().postDelayed(() -> {
            showContentView();
        }, delay);
    }

    @Override
    public String getTitle() {
        // Returns null when the argument or its title is missing; as a side effect it also sets
        // newsBean.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getSerializable("news_bean") != null) {
            newsBean = (NewsBean) bundle.getSerializable("news_bean");
            if (newsBean.getNewsTitle() != null) {
                return newsBean.getNewsTitle();
            }
        }
        return null;
    }


    @Override
    public void onDestroyView() {
        if (webView != null) {
            // The WebView loads an empty page and drops its history, then leaves its parent before
            // destroy() so the layout no longer holds it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
