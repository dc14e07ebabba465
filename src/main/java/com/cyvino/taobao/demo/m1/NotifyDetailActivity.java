/*
 * Shows the details of a pushed notification for the "appId" intent extra. onCreate sets up a
 * WebView and, when appId is non-empty, loadNotify shows a loading dialog and attaches
 * NotifyDetailCallback to a request. Results come back through the static onNotifyData and
 * onDefaultData bridges. handleNotifyData parses the detail. For a valid notice it either opens
 * its URL in another app and finishes this screen, or renders its HTML in the WebView; union
 * products also get a visible detail button.
 */
package com.cyvino.taobao.demo.m1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import unnamed.ApiRequest;
import unnamed.ApiUrls;
import unnamed.NotifyInfo;
import unnamed.JsonResponseParser;
import unnamed.NotifyBackListener;
import unnamed.NotifyDetailCallback;
import unnamed.ProductRequestFactory;
import unnamed.SendAdvertiseListener;

/**
 * 通知详情
 * 
 */
public class NotifyDetailActivity extends Activity {

	/* 通知的appId */
	private String appId;

	// 显示通知内容的网页视图
	private WebView webView;

	/**
	 * Kept so showLoading can avoid stacking dialogs and hideLoading can dismiss the one on
	 * screen.
	 */
	Dialog loadingDialog;

	/**
	 * The request is kept as a field after the callback is attached.
	 */
	private ApiRequest request;

	/* mime类型 */
	private final String mimeType = "text/html";

	/* 字符编码 */
	private final String encoding = "utf-8";

	/* 详情按钮 */
	private Button detailButton;

	/**
	 * These static methods let the callback class reach the private handlers.
	 */
	public static void onNotifyData(NotifyDetailActivity activity, Object result) {
		activity.handleNotifyData(result);
	}

	public static void onDefaultData(NotifyDetailActivity activity, Object result) {
		activity.showDefaultData(result);
	}

	/**
	 * 处理默认数据展示
	 * 
	 * @param result
	 *            默认显示的内容
	 */
	@SuppressWarnings("unchecked")
	private void showDefaultData(Object result) {
		// Default data is only printed to standard output; nothing on screen changes.
		System.out.println("|------------------------------|");
		System.out.println("onDefaultData");
		System.out.println(result);
	}

	private void handleNotifyData(Object result) {
		System.out.println("|------------------------------|");
		System.out.println("notifyDetailData=" + result);
		NotifyInfo notifyInfo = JsonResponseParser.parseNotifyDetail(result
				.toString());
		// 当该推送信息有效时
		if (notifyInfo != null && notifyInfo.isValid()) {

			// A "click out" notice leaves this screen; any other valid notice is rendered in
			// place.
			if (notifyInfo.isClickOut()) { // 需要提交该信息的业务逻辑

				String url = notifyInfo.getHtmlUrl();

				if (url != null) {

					if (!url.startsWith("http://") && !url.startsWith("https://")) {
						url = "http://" + url;
					}
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					Uri contentUrl = Uri.parse(url);
					intent.setData(contentUrl);

					/* 启动activity */
					startActivity(intent);
					// The screen finishes after handing the URL to another app, because in this
					// branch the WebView was never loaded.
					finish();
				}
			} else {
				// Passing the API base URL lets relative links and images in the HTML resolve
				// against it.
				webView.loadDataWithBaseURL(ApiUrls.getBaseUrl(),
						notifyInfo.getContent(), mimeType, encoding, "");
			}
			// 显示详情按钮
			if (notifyInfo.isUnionProduct()) {
				detailButton.setVisibility(View.VISIBLE);
				detailButton.setOnClickListener(new SendAdvertiseListener(
						NotifyDetailActivity.this, notifyInfo));
			}
		}
	}

	/**
	 * 加载通知详情
	 */
	private void loadNotify() {
		showLoading();
		request = ProductRequestFactory.createAppIdRequest(
				ApiUrls.getPushedInfoEffectUrl(), appId, this);
		System.out.println(ApiUrls.getPushedInfoEffectUrl());
		NotifyDetailCallback responseCallback = new NotifyDetailCallback(this);
		request.attach(responseCallback);
	}

	protected void showLoading() {
		// A new dialog is built only when none is showing, so repeated calls never stack dialogs.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = new Dialog(this, android.R.style.Theme_Translucent);
			loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			loadingDialog.setContentView(R.layout.core_center_loading);
			loadingDialog.show();
		}
		
	}

	public void hideLoading() {
		// Safe to call when no dialog was ever shown; it only dismisses one that is currently
		// visible.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		appId = getIntent().getStringExtra("appId");
		setContentView(R.layout.activity_notifydetail);
		webView = (WebView) this.findViewById(R.id.webviewintclient);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);

		detailButton = (Button) this.findViewById(R.id.bt_unionproduct);

		// 隐藏右标题
		TextView rightView = (TextView) this.findViewById(R.id.titleRight);
		rightView.setVisibility(View.GONE);

		TextView title = (TextView) this.findViewById(R.id.titleLeft);
		title.setOnClickListener(new NotifyBackListener(this));

		// A missing or empty appId skips the request, leaving the page blank.
		if (appId != null && !appId.equals("")) {
			loadNotify();
		}
	}
}
