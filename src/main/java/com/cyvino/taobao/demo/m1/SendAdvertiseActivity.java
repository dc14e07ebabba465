/*
 * Lists products for one notification item passed in the intent, loading them page by page from
 * the union-products endpoint. onCreate reads the NotifyInfo, builds the list with a loading
 * footer and a close label, then loadAdverts shows a loading dialog and sends a request for pageNo
 * with a SendAdvertiseCallback attached. Replies come back through the static call methods.
 * notifyDetailData appends parsed products to adverts and sets a new adapter, while onLoadingData
 * and onDefaultData only print what they receive.
 */
package com.cyvino.taobao.demo.m1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiRequest;
import unnamed.ApiUrls;
import unnamed.DiskCache;
import unnamed.JsonResponseParser;
import unnamed.NotifyInfo;
import unnamed.ProductRequestFactory;
import unnamed.SendAdvertiseAdapter;
import unnamed.SendAdvertiseCallback;
import unnamed.SendAdvertiseClickListener;
import unnamed.SendAdvertiseCloseListener;
import unnamed.SendAdvertiseItemClickListener;

public class SendAdvertiseActivity extends Activity {
	private Context context;
	Dialog loadingDialog;

	private final String contentType = "text/html";
	private final String charset = "utf-8";
	/**
	 * Collects products across pages. Nothing in this class clears it.
	 */
	private List adverts = new ArrayList();
	private NotifyInfo notifyInfo;
	private ApiRequest httpTask;
	private ListView listView;
	/**
	 * Starts at 1, is raised through incrementPageNo, and steps back by one when a page comes back
	 * empty.
	 */
	private int pageNo = 1;

	public static List getAdverts(SendAdvertiseActivity activity)
	{
		return activity.adverts;
	}

	public static int incrementPageNo(SendAdvertiseActivity activity)
	{
		return activity.pageNo += 1;
	}

	public static void callLoadAdverts(SendAdvertiseActivity activity)
	{
		activity.loadAdverts();
	}

	public static void callLoadingData(SendAdvertiseActivity activity, Object retValue)
	{
		activity.onLoadingData(retValue);
	}

	public static void callNotifyDetail(SendAdvertiseActivity activity, Object retValue)
	{
		activity.notifyDetailData(retValue);
	}

	public static void handleDefaultData(SendAdvertiseActivity activity, Object retValue)
	{
		activity.onDefaultData(retValue);
	}

	private void onDefaultData(Object retValue) {
		System.out.println("|------------------------------|");
		System.out.println("onDefaultData");
		System.out.println(retValue);
	}

	private void notifyDetailData(Object retValue) {
		System.out.println("|------------------------------|");
		System.out.println("notifyDetailData="+retValue);
		// A null reply is ignored and leaves pageNo and adverts unchanged.
		if(retValue!=null){
			//处理数据
			List serverProducts = JsonResponseParser.parseProducts(retValue.toString());
			if(serverProducts!=null&&serverProducts.size()>0){
				for(int i = 0;i< serverProducts.size();i++){
					adverts.add(serverProducts.get(i));
				}
				//初始化缓存
				DiskCache cache = new DiskCache("ProductAdapter",5000,context);
				//初始化listView
				listView.setAdapter(new SendAdvertiseAdapter(this,listView,cache));
			}else{
				// An empty or unparsable page undoes one step, for example from 2 back to 1, so
				// the same page can be asked for again.
				pageNo--;
				//没有更多的消息了
			}
		}
	}

	private void onLoadingData(Object retValue) {
		System.out.println("|------------------------------|");
		System.out.println("onLoadingData");
		System.out.println(retValue);
	}

	private void initViews(){
		//提醒词的表格布局
		listView = (ListView)findViewById(R.id.lv_sendadvertiselist);
		listView.setOnItemClickListener(new SendAdvertiseItemClickListener(this));
		//页脚布局
		View footerView = LayoutInflater.from(context).inflate(R.layout.footer_loading, null);
		//将页脚添加到ListView
		listView.addFooterView(footerView);
		// Tapping the footer goes to SendAdvertiseClickListener, which is built with this
		// activity.
		footerView.setOnClickListener(new SendAdvertiseClickListener(this));
		//标题左边文字，关闭。
		TextView left = (TextView)findViewById(R.id.titleLeft);
		//标题右边的文本
		TextView right = (TextView)findViewById(R.id.titleRight);
		// Only the left title label is used, as a close control, so the right one is hidden.
		right.setVisibility(View.GONE);
		left.setOnClickListener(new SendAdvertiseCloseListener(this));
	}

	private void loadAdverts() {
		showLoading();
		//创建查询用的对象
		httpTask = ProductRequestFactory.createUnionRequest(ApiUrls.getUnionProductsUrl(), notifyInfo,pageNo,context);
		SendAdvertiseCallback callback = new SendAdvertiseCallback(this);
		httpTask.attach(callback);
	}

	protected void showLoading() {
		// A new dialog is made only when none is showing, so repeated calls do not stack dialogs.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = new Dialog(this,android.R.style.Theme_Translucent);
			loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			loadingDialog.setContentView(R.layout.core_center_loading);
			loadingDialog.show();
		}
	}

	/**
	 * Public, so code outside the class can dismiss the dialog opened by showLoading.
	 */
	public void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	public SendAdvertiseActivity() {
		super();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		// context is set first because initViews inflates the footer with it.
		context = this;
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		//将传过来的信息转成NotifyInfo对象
		notifyInfo = (NotifyInfo)intent.getSerializableExtra("notifydetailinfo");
		setContentView(R.layout.activity_sendadvertiselist);
		//初始化列表,并且初始化分页组件
		initViews();
		//加载远程数据
		loadAdverts();
	}
}
