/*
 * Routes a share request by whether a stored weibo access record exists, and finishes at once, so
 * this screen never stays on the back stack under the next one.
 */
package com.cyvino.taobao.demo.m1.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.weibo.net.AccessToken;
import com.weibo.net.Weibo;

import unnamed.AccessInfo;
import unnamed.ContentHelper;

/**
 * 无授权时先去授权页（WebViewActivity），已有授权则直接去分享页；imagepath 与 content 原样转交。
 */
public class WeiboSplashActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AccessInfo accessInfo = ContentHelper.getFirstRecord(this);
		Intent intent;
		if (accessInfo == null) {
			intent = new Intent(this, WebViewActivity.class);
		} else {
			Weibo.getInstance().setAccessToken(new AccessToken(accessInfo.getAccessToken()));
			intent = new Intent(this, ShareToWeiboActivity.class);
		}
		intent.putExtras(getIntent());
		startActivity(intent);
		finish();
	}
}
