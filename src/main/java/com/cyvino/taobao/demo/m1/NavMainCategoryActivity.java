/*
 * Top-level category screen that reuses the inherited list display and loadCategories with parent
 * id 0. Its onCreate replaces the subcategory one without calling it, so no producttype extra is
 * read, and it wires its own handler, item listener and search field.
 */
package com.cyvino.taobao.demo.m1;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import unnamed.CategoryLoadThread;
import unnamed.MainCategoryItemClickListener;
import unnamed.NavMainCategoryHandler;
import unnamed.NavMainCategoryResultListener;
import unnamed.SearchClickListener;

/*顶级分类的界面：分类列表的显示和加载同子分类界面*/
public class NavMainCategoryActivity extends NavCategoryActivity{

	/*搜索框*/
	private EditText searchEdit;

	/*顶级分类的父id*/
	private long parentId = 0;

	public static long getParentId(NavMainCategoryActivity activity)
	{
		return activity.parentId;
	}

	public static EditText getSearchEdit(NavMainCategoryActivity activity)
	{
		return activity.searchEdit;
	}

	/*加载分类*/
	@Override
	public void loadData()
	{
		// A new result listener and thread are built on each call; the inherited loadCategories
		// shows the loading dialog and starts the thread.
		loadCategories(parentId, new NavMainCategoryResultListener(this), new CategoryLoadThread(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		context = this;
		showBackButton = false;
		super.initContent(savedInstanceState, R.layout.activity_category);
		handler = new NavMainCategoryHandler(this);
		// This is the inherited field, so showCategories fills this screen's list.
		listView = (ListView) findViewById(R.id.categorylistview);
		listView.setOnItemClickListener(new MainCategoryItemClickListener(this));
		searchEdit = (EditText) findViewById(R.id.searchkeyword);
		findViewById(R.id.searchbutton).setOnClickListener(new SearchClickListener(this));
		loadData();
	}
}
