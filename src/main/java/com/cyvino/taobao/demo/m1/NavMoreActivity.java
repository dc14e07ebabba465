/*
 * Screen with two entries, weibo and about us, both handled by one click listener; loadData only
 * starts a load thread and shows no loading dialog.
 */
package com.cyvino.taobao.demo.m1;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import unnamed.MoreClickListener;
import unnamed.MoreHandler;
import unnamed.MoreLoadThread;

/*更多的界面：手机微博、关于我们*/
public class NavMoreActivity extends BaseActivity{

	private Handler handler;

	/**
	 * Built with the instance, before onCreate runs, and shared by both entries.
	 */
	View.OnClickListener clickListener = new MoreClickListener(this);

	public static Handler getHandler(NavMoreActivity activity)
	{
		return activity.handler;
	}

	/*获取店铺的微博地址*/
	@Override
	public void loadData()
	{
		loadThread = new MoreLoadThread(this);
		loadThread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		context = this;
		showBackButton = false;
		super.initContent(savedInstanceState, R.layout.activity_more);
		// onCreate doesn't call loadData; it runs only when something calls it, such as reload.
		handler = new MoreHandler(this);
		findViewById(R.id.more_weibo).setOnClickListener(clickListener);
		findViewById(R.id.more_aboutus).setOnClickListener(clickListener);
	}
}
