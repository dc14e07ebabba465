/*
 * Lists the subcategories of the category passed in the producttype extra. onCreate builds the
 * frame with navigation, wires the list and search controls and then calls loadData, which shows
 * the loading dialog, sends the category request with a result listener and starts a load thread.
 * A result reaching handleResult goes to showCategories, which parses it and installs a new list
 * adapter.
 */
package com.cyvino.taobao.demo.m1;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ListView;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import java.util.List;

import unnamed.ApiRequestFactory;
import unnamed.ApiUrls;
import unnamed.CategoryAdapter;
import unnamed.NavCategoryLoadThread;
import unnamed.ImageRequestListener;
import unnamed.JsonResponseParser;
import unnamed.NavCategoryHandler;
import unnamed.NavCategoryItemClickListener;
import unnamed.NavCategoryResultListener;
import unnamed.NavCategorySearchClickListener;
import unnamed.CategoryInfo;

/*子分类的界面*/
public class NavCategoryActivity extends BaseActivity{

	public Handler handler;

	/*分类列表*/
	protected ListView listView;
	/**
	 * Overwritten by each parsed result, even when parsing yields null.
	 */
	private List categories;

	/*搜索框*/
	private EditText searchBox;

	/*上级分类的id*/
	private long catId;

	public static List getCategories(NavCategoryActivity activity)
	{
		return activity.categories;
	}

	public static long getCatId(NavCategoryActivity activity)
	{
		return activity.catId;
	}

	public static EditText getSearchBox(NavCategoryActivity activity)
	{
		return activity.searchBox;
	}

	public static void handleResult(NavCategoryActivity activity, Object result)
	{
		activity.showCategories(result);
	}

	/*解析后台返回的分类并显示*/
	private void showCategories(Object result)
	{
		System.out.println("api处理的数据" + result);
		// A null parse leaves the current adapter in place, so the list keeps what it showed
		// before.
		categories = JsonResponseParser.parseCategories(result.toString());
		if (categories != null) {
			listView.setAdapter(new CategoryAdapter(context, listView, categories));
		}
	}

	/*加载子分类*/
	@Override
	public void loadData()
	{
		loadCategories(catId, new NavCategoryResultListener(this), new NavCategoryLoadThread(this));
	}

	/*加载 parentId 下的分类：后台的分类交给 listener 显示，thread 刷新本地分类*/
	protected void loadCategories(long parentId, ImageRequestListener listener, Thread thread)
	{
		showLoading();
		ApiRequestFactory.createFatherTypeRequest(ApiUrls.getCategoryUrl(), parentId + "", context)
				.attach(listener);
		// loadThread is overwritten on each call; both callers pass a freshly built thread, since
		// one Thread can't be started twice.
		loadThread = thread;
		loadThread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		context = this;
		super.initContent(savedInstanceState, R.layout.activity_category);
		// The producttype extra must hold a CategoryInfo; its id becomes the parent id used by
		// loadData.
		catId = ((CategoryInfo) getIntent().getSerializableExtra("producttype")).getId();
		handler = new NavCategoryHandler(this);
		listView = (ListView) findViewById(R.id.categorylistview);
		listView.setOnItemClickListener(new NavCategoryItemClickListener(this));
		searchBox = (EditText) findViewById(R.id.searchkeyword);
		findViewById(R.id.searchbutton).setOnClickListener(new NavCategorySearchClickListener(this));
		// Loading starts last, after listView is assigned, because showCategories writes to it.
		loadData();
	}
}
