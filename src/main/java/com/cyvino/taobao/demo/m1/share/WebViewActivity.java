/*
 * Weibo sign-in page: it loads the authorization URL in a WebView, lets ordinary pages load there,
 * and catches the redirect URL, passing it to onRedirect, which saves the token when one is
 * present and then closes the page.
 */
package com.cyvino.taobao.demo.m1.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;
import com.weibo.net.AccessToken;
import com.weibo.net.Weibo;

import unnamed.AccessInfo;
import unnamed.AccessInfoDao;
import unnamed.WebProgressClient;
import unnamed.WebViewTouchListener;

/**
 * 微博授权页：回调地址带回 access_token，存入 share.db 并设给 Weibo 后打开分享页。
 */
public class WebViewActivity extends Activity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_webview);
		webView = (WebView) findViewById(R.id.share_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebProgressClient(this));
		webView.setOnTouchListener(new WebViewTouchListener(this));
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (!url.startsWith(Weibo.REDIRECT_URL))
					return false;
				// The token comes after '#', so swapping '#' for '?' turns the fragment into a
				// query Uri can parse; REDIRECT_URL#access_token=t&uid=5 becomes
				// REDIRECT_URL?access_token=t&uid=5.
				onRedirect(Uri.parse(url.replace('#', '?')));
				return true;
			}
		});
		// response_type=token asks for the token in the redirect itself, and the redirect URI is
		// encoded so it fits as one query value.
		webView.loadUrl(Weibo.URL_OAUTH2_ACCESS_AUTHORIZE + "?client_id=" + Weibo.APP_KEY
				+ "&response_type=token&display=mobile&redirect_uri=" + Uri.encode(Weibo.REDIRECT_URL));
	}

	private void onRedirect(Uri uri) {
		String token = uri.getQueryParameter("access_token");
		// When the redirect carries no access_token, nothing is stored or opened, but the page
		// still finishes.
		if (token != null) {
			AccessInfo accessInfo = new AccessInfo();
			accessInfo.setUserId(uri.getQueryParameter("uid"));
			accessInfo.setAccessToken(token);
			AccessInfoDao dao = new AccessInfoDao(this).open();
			dao.insert(accessInfo);
			dao.close();
			Weibo.getInstance().setAccessToken(new AccessToken(token));
			Intent intent = new Intent(this, ShareToWeiboActivity.class);
			// The incoming extras, such as content and imagepath, go on to the share page.
			intent.putExtras(getIntent());
			startActivity(intent);
		}
		finish();
	}

	public static WebView getWebView(WebViewActivity activity) {
		return activity.webView;
	}
}
