/*
 * Shows, in a WebView, the page named by the "webviewurl" intent extra, with JavaScript and zoom
 * enabled. The default zoom and starting scale depend on the screen density. Page progress and
 * navigation events go to ProgressChromeClient and UserCenterWebViewClient. The handler is built
 * in onCreate and handed to other classes through getHandler. The back key steps through the
 * WebView history before it leaves the activity. sessionCookie is static, so all instances share
 * one value.
 */
package com.cyvino.taobao.demo.m1;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import org.apache.http.cookie.Cookie;

import unnamed.ProgressChromeClient;
import unnamed.UserCenterHandler;
import unnamed.UserCenterWebViewClient;

/*个人中心的界面*/
public class NavUserCenterActivity extends BaseActivity{
	
	/*web视图*/
	private WebView webView;
	
	/*网页地址*/
	private String url;
	
	/*缩放刻度*/
	private int initialScale = 150;
	
	/*登录成功返回的cookie*/
	public static Cookie sessionCookie = null;

	/*登录后返回的消息*/
	private Handler handler;

	public static Handler getHandler(NavUserCenterActivity activity)
	{
		return activity.handler;
	}
	
	/*加载网页内容*/
	@Override
	public void loadData() {
		// Reloading shows the loading view and loads the same URL that onCreate stored.
		showLoading();
		webView.loadUrl(url);
	}
	
	/**
	 * 重新生成活动
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		context=this;
		showBackButton=false;
		super.initContent(savedInstanceState,R.layout.activity_webviewinclient);
		
		url=(String)this.getIntent().getSerializableExtra("webviewurl");
		
		this.getIntent().getStringExtra("text");
		
		handler=new UserCenterHandler(this);
		
		// The loading view is shown before the first page load starts.
		showLoading();
		
		webView = (WebView) contentView.findViewById(R.id.webviewintclient);
		
		//设置webview属性
		WebSettings webSettings = webView.getSettings();
		//设置支持javascript
		webSettings.setJavaScriptEnabled(true);
		
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		
		/*获取屏幕固定的densitydpi*/
		int densityDpi = getResources().getDisplayMetrics().densityDpi;
		
		/*设置默认缩放*/
		WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
		
		// Picks zoom by density. Low density gives CLOSE and keeps scale 150. Medium gives MEDIUM
		// with scale 400. High gives FAR with scale 800. Any other density keeps MEDIUM and scale
		// 150.
		switch(densityDpi)
		{
		case DisplayMetrics.DENSITY_LOW:
			zoomDensity = WebSettings.ZoomDensity.CLOSE;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			zoomDensity = WebSettings.ZoomDensity.MEDIUM;
			initialScale = 400;
			break;
		case DisplayMetrics.DENSITY_HIGH:
			zoomDensity = WebSettings.ZoomDensity.FAR;
			initialScale=800;
			break;
		}
		webView.getSettings().setDefaultZoom(zoomDensity);
		// initialScale is a percentage, so 800 starts the page at eight times its size.
		webView.setInitialScale(initialScale);
		/*Activity和webview根据加载程度同步*/
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setWebViewClient(new UserCenterWebViewClient(this));
		// 直接加载网页
		webView.loadUrl(url);
	
	}
	 /**
     * 覆写后退按钮的作用,当点击了后退按钮之后
     * WebView就会加载上一个页面,而不是退出系统
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	// Back is handled only while the WebView has history. Returning true consumes the key;
    	// otherwise the default handling closes the activity.
    	if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) 
    	{
    		webView.goBack();
    		return true;
    	}
    	return super.onKeyDown(keyCode, event);
    }
	

}
