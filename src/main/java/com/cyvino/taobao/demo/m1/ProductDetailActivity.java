/*
 * Renders the HTML product description passed in the "productdetail" extra into a TextView, with
 * inline images resolved by HtmlImageGetter.
 */
package com.cyvino.taobao.demo.m1;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import unnamed.HtmlImageGetter;

/*显示商品详情*/

public class ProductDetailActivity extends BaseActivity{
	
	/*文本视图*/
	private TextView detailText;
	
	private String detailHtml;
	
	private String tag = "ProductDetailActivity";
	
	Html.ImageGetter imageGetter = new HtmlImageGetter(this);
	/**
	 * 展示商品详情
	 */
	@SuppressWarnings("deprecation")
	private void showDetail()
	{
		Log.d(tag, detailHtml);
		// The null tag handler means tags that Html does not know are dropped.
		detailText.setText(Html.fromHtml(detailHtml, imageGetter, null));
	}
	/**
	 * 初始化界面
	 */
	private void initViews()
	{
		detailText =(TextView)findViewById(R.id.textcontext);
	}
	/**
	 * 重新生成活动
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		context=this;
		super.initContent(savedInstanceState,R.layout.activity_productdetail);
		detailHtml=(String)this.getIntent().getSerializableExtra("productdetail");
		initViews();
		// showDetail runs after initViews because it writes into detailText.
		showDetail();
	}

}
