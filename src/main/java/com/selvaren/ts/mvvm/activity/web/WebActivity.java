/*
 * Loads a URL taken from the launching intent into an AgentWeb view placed inside rootLayout, and
 * copies each page title into titleText. The AgentWeb instance is built in initData, and the key,
 * pause, resume and destroy handlers all forward to it. It therefore has to exist before those
 * handlers run.
 */
package com.selvaren.ts.mvvm.activity.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.selvaren.ts.R;
import com.selvaren.ts.databinding.ActivityWebBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmActivity;
import com.selvaren.ts.mvvm.base.BaseViewModel;

public class WebActivity extends BaseMvvmActivity<ActivityWebBinding, BaseViewModel> {

	private AgentWeb agentWeb;
	private WebViewClient webViewClient;
	private WebChromeClient webChromeClient;

	@Override
	public int getLayoutId() {
		return R.layout.activity_web;
	}

	@Override public void initView() {
	}

	private void initAgentWeb() {
		webViewClient = new WebViewClient() {
			@Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				return super.shouldOverrideUrlLoading(view, request);
			}

			@Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
			}
		};
		webChromeClient = new WebChromeClient() {
			// Every title the page reports replaces the header text.
			@Override public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				binding.titleText.setText(title);
			}
		};
		// The layout params of -1 are MATCH_PARENT for both width and height, so the web view
		// fills rootLayout. The page loads immediately with the address resolved by getWebUrl.
		agentWeb = AgentWeb.with(this)
						   .setAgentWebParent(binding.rootLayout, -1, new LinearLayout.LayoutParams(-1, -1))
						   .useDefaultIndicator(-1, 3)
						   .setWebViewClient(webViewClient)
						   .setWebChromeClient(webChromeClient)
						   .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
						   .setMainFrameErrorView(R.layout.include_web_error_view, -1)
						   .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
						   .interceptUnkownUrl()
						   .createAgentWeb()
						   .ready()
						   .go(getWebUrl());
	}

	private void onBackClick(View v) {
		onBackPressed();
	}

	@Override
	public void initData() {
		initAgentWeb();
		// The header back button takes the same route as the system back key.
		binding.backButton.setOnClickListener(this::onBackClick);
	}

	@Override public void initListeners() {

	}

	/**
	 * A null intent or an empty web_url extra falls back to a fixed address.
	 */
	public String getWebUrl() {
		Intent it = getIntent();
		String url = "";
		if (null != it) {
			url = it.getStringExtra("web_url");
		}
		if (TextUtils.isEmpty(url)) {
			url = "http://www.baidu.com/";
		}
		if (!url.contains("http")) {
			url = "http://" + url + "/";
		}
		return url;
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
		super.onActivityResult(requestCode, resultCode, resultIntent);
	}

	@Override
	public void onBackPressed() {
		// Hands back handling to the OnBackPressedDispatcher instead of the superclass.
		getOnBackPressedDispatcher().onBackPressed();
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// The web lifecycle is told to destroy after super.onDestroy, while pause and resume
		// notify it before calling super.
		agentWeb.getWebLifeCycle().onDestroy();
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		// AgentWeb gets the key first, and a key it handles is not passed on to the activity.
		if (agentWeb.handleKeyEvent(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override protected void onPause() {
		agentWeb.getWebLifeCycle().onPause();
		super.onPause();
	}

	@Override protected void onResume() {
		agentWeb.getWebLifeCycle().onResume();
		super.onResume();
	}
}
