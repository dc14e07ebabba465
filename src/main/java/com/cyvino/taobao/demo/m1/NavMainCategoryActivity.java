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
import unnamed.CategoryLoadThread;
import unnamed.JsonResponseParser;
import unnamed.MainCategoryItemClickListener;
import unnamed.NavMainCategoryHandler;
import unnamed.NavMainCategoryResultListener;
import unnamed.SearchClickListener;

/*顶级分类的界面*/
public class NavMainCategoryActivity extends BaseActivity{

	public Handler handler;

	/*分类列表*/
	private ListView listView;
	private List categories;

	/*搜索框*/
	private EditText searchEdit;

	/*顶级分类的父id*/
	private long parentId = 0;

	public static List getCategories(NavMainCategoryActivity activity)
	{
		return activity.categories;
	}

	public static long getParentId(NavMainCategoryActivity activity)
	{
		return activity.parentId;
	}

	public static EditText getSearchEdit(NavMainCategoryActivity activity)
	{
		return activity.searchEdit;
	}

	public static void handleResult(NavMainCategoryActivity activity, Object result)
	{
		activity.showCategories(result);
	}

	/*解析后台返回的分类并显示*/
	private void showCategories(Object result)
	{
		System.out.println("api处理的数据" + result);
		categories = JsonResponseParser.parseCategories(result.toString());
		if (categories != null) {
			listView.setAdapter(new CategoryAdapter(context, listView, categories));
		}
	}

	/*加载分类*/
	@Override
	public void loadData()
	{
		startLoading();
		ApiRequestFactory.createFatherTypeRequest(ApiUrls.getCategoryUrl(), parentId + "", context)
				.attach(new NavMainCategoryResultListener(this));
		loadThread = new CategoryLoadThread(this);
		loadThread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		context = this;
		showBackButton = false;
		super.initContent(savedInstanceState, R.layout.activity_category);
		handler = new NavMainCategoryHandler(this);
		listView = (ListView) findViewById(R.id.categorylistview);
		listView.setOnItemClickListener(new MainCategoryItemClickListener(this));
		searchEdit = (EditText) findViewById(R.id.searchkeyword);
		findViewById(R.id.searchbutton).setOnClickListener(new SearchClickListener(this));
		loadData();
	}
}
