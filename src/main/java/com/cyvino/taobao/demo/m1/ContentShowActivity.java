/*
 * Shows the layout whose resource id arrives in the resourceid extra inside the base frame,
 * without the navigation bar, and hands taps on that content to a click listener.
 */
package com.cyvino.taobao.demo.m1;

import android.os.Bundle;

import unnamed.ContentClickListener;

/*显示传入的布局*/
public class ContentShowActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		context = this;
		super.initLayout(savedInstanceState, getIntent().getIntExtra("resourceid", 0));
		contentView.setOnClickListener(new ContentClickListener(this));
	}
}
