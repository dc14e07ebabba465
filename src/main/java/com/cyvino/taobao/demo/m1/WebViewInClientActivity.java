/*
 * Shows either a web page or an HTML string inside a WebView. onCreate reads the "webviewurl"
 * extra and a content extra, shows the loading dialog, sets zoom by screen density and calls
 * loadContent. loadContent loads the URL when it is non-empty, otherwise the HTML string with a
 * fallback message. It then replaces the chrome and view clients set in onCreate. The back key
 * walks web history before leaving the activity.
 */
package com.cyvino.taobao.demo.m1;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import unnamed.LoadErrorClient;
import unnamed.LoadHandler;
import unnamed.LoadProgressClient;
import unnamed.LoadProgressNotifier;
import unnamed.UrlOverrideClient;

public class WebViewInClientActivity extends BaseActivity {
	private String url;
	private String content;
	private WebView webView;
	/**
	 * Set to true only when a URL load was started. Public so the WebView clients can read it.
	 */
	public boolean loaded = false;
	private Handler handler;
	private final String contentType = "text/html";
	private final String charset = "utf-8";

	public static Handler getHandler(WebViewInClientActivity activity)
	{
		return activity.handler;
	}

	public static String getContent(WebViewInClientActivity activity)
	{
		return activity.content;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		super.initLayout(savedInstanceState,R.layout.activity_webviewinclient);

		url = (String) getIntent().getSerializableExtra("webviewurl");
		// The HTML content is read from the extra stored under the empty key.
		content = (String) getIntent().getSerializableExtra("");
		getIntent().getStringExtra("text");

		handler = new LoadHandler(this);

		showLoading();
		webView = (WebView) contentView.findViewById(R.id.webviewintclient);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		webView.setInitialScale(100);
		/*------解决网络页面自动适应的问题------start*/
		int densityDpi = getResources().getDisplayMetrics().densityDpi;
		WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
		switch (densityDpi) {
		    case DisplayMetrics.DENSITY_LOW:
			    zoomDensity = WebSettings.ZoomDensity.CLOSE;
			    break;
		    case DisplayMetrics.DENSITY_MEDIUM:
			    zoomDensity = WebSettings.ZoomDensity.MEDIUM;
			    break;
			case DisplayMetrics.DENSITY_HIGH:
			    zoomDensity = WebSettings.ZoomDensity.FAR;
			    break;
		}
		webView.getSettings().setDefaultZoom(zoomDensity);
        /*------解决网络页面自动适应的问题------end*/
		webView.setWebChromeClient(new LoadProgressClient(this));
		webView.setWebViewClient(new LoadErrorClient(this));
		loadContent(url);
	}

	private void loadContent(String url) {
		if (url == null || url.equals("")) {
			if (content == null || content.equals("")) {
				content = "没有获得数据！";
			}
			// The base URL is empty, and the content string is also passed as the history URL.
			webView.loadDataWithBaseURL("",content,contentType,charset,content);
		} else {
			loaded = true;
			webView.loadUrl(url);
		}
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		webView.setWebChromeClient(new LoadProgressNotifier(this));
		webView.setWebViewClient(new UrlOverrideClient(this));
	}

	@Override
	public void reload() {
		// 显示加载提醒框
		showLoading();
		// Reloads from url, so content-only pages are not loaded again as HTML here.
		webView.loadUrl(url);
	}

	// 监听回退键
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event) {
		// Returns true when the back key was used to go back in web history.
		boolean ret = true;
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
		} else {
			ret = super.onKeyDown(keyCode,event);
		}
		return ret;
	}
}
