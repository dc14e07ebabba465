/*
 * Home screen with an advertising gallery, hot products and categories. onCreate builds the frame
 * with navigation and no back button, creates the handler, wires the views and calls loadData,
 * which shows the loading dialog, starts a load thread and requests the top-level categories. The
 * static accessors expose the private state; bindData queues the ads for the handler, setupGallery
 * fills the gallery, and updateIndicator with the auto-scroll timer drives the dot indicator. The
 * timer runs on its own thread and is cancelled on restart and in onDestroy.
 */
package com.cyvino.taobao.demo.m1;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;
import com.cyvino.taobao.demo.m1.ui.LinearLayoutForListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.ApiRequestFactory;
import unnamed.ApiUrls;
import unnamed.GalleryAdapter;
import unnamed.NavHomeCategoryClickListener;
import unnamed.NavHomeHandler;
import unnamed.NavHomeItemClickListener;
import unnamed.NavHomeLoadThread;
import unnamed.NavHomeNoopDialogListener;
import unnamed.NavHomeProductClickListener;
import unnamed.NavHomeResultListener;
import unnamed.NavHomeSelectListener;
import unnamed.NavHomeShareDialogListener;
import unnamed.NavHomeSlideTask;
import unnamed.ShopData;

/*首页：广告画廊、热卖商品和分类*/
public class NavHomeActivity extends BaseActivity{

	public Handler handler;

	/*广告轮播的相关标志*/
	public int imageCount = 0;
	public String[] imageUrls = new String[0];
	public int selectedIndex = 0;

	/*广告画廊和指示点的容器*/
	private Gallery gallery;
	private LinearLayout indicatorLayout;

	/*热卖商品和分类的列表*/
	private LinearLayoutForListView productView;
	private LinearLayoutForListView categoryView;

	private List adItems;
	private List products;
	private List categories;
	private List dataList = new ArrayList();

	/*广告图片的尺寸后缀*/
	private String imageSuffix = "_310x310.jpg";

	//用于轮询的定时器
	private Timer autoScrollTimer;

	/**
	 * Returns a new wrap-content object on each call, so callers can change one without affecting
	 * others.
	 */
	public static LinearLayout.LayoutParams createLayoutParams()
	{
		return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	public static void bindData(NavHomeActivity activity, List dataList, List products, List adItems)
	{
		activity.bindData(dataList, products, adItems);
	}

	public static List getAdItems(NavHomeActivity activity)
	{
		return activity.adItems;
	}

	/**
	 * Each setter returns its argument so a caller can store and use the list in one expression.
	 */
	public static List setAdItems(NavHomeActivity activity, List adItems)
	{
		activity.adItems = adItems;
		return adItems;
	}

	public static List getProducts(NavHomeActivity activity)
	{
		return activity.products;
	}

	public static List setProducts(NavHomeActivity activity, List products)
	{
		activity.products = products;
		return products;
	}

	public static List getCategories(NavHomeActivity activity)
	{
		return activity.categories;
	}

	public static List setCategories(NavHomeActivity activity, List categories)
	{
		activity.categories = categories;
		return categories;
	}

	public static LinearLayoutForListView getCategoryView(NavHomeActivity activity)
	{
		return activity.categoryView;
	}

	public static LinearLayoutForListView getProductView(NavHomeActivity activity)
	{
		return activity.productView;
	}

	public static List getDataList(NavHomeActivity activity)
	{
		return activity.dataList;
	}

	public static Gallery getGallery(NavHomeActivity activity)
	{
		return activity.gallery;
	}

	public static Handler getHandler(NavHomeActivity activity)
	{
		return activity.handler;
	}

	public static String getImageSuffix(NavHomeActivity activity)
	{
		return activity.imageSuffix;
	}

	public static LinearLayout getIndicatorLayout(NavHomeActivity activity)
	{
		return activity.indicatorLayout;
	}

	public static void loadLocalData(NavHomeActivity activity)
	{
		activity.showLocalData();
	}

	public static void setImageUrls(NavHomeActivity activity, String[] imageUrls)
	{
		activity.setupGallery(imageUrls);
	}

	public static void startAutoScroll(NavHomeActivity activity)
	{
		activity.startAutoScroll();
	}

	public static void updateIndicator(NavHomeActivity activity, int position)
	{
		activity.updateIndicator(position);
	}

	/**
	 * 把商品交给处理器：3 显示热卖商品，2 显示广告
	 */
	private void bindData(List dataList, List products, List adItems)
	{
		// Message 3 carries the ad items as its obj and message 2 carries nothing; they are queued
		// in that order, and dataList and products are not sent.
		handler.obtainMessage(3, adItems).sendToTarget();
		handler.sendEmptyMessage(2);
	}

	/*显示本地缓存的店铺数据*/
	private void showLocalData()
	{
		// Reads the cached ads and hot products from the shared ShopData instance into the fields
		// before binding them.
		adItems = ShopData.instance.getAdItems();
		products = ShopData.instance.getHotProducts();
		bindData(dataList, products, adItems);
	}

	/*装载广告画廊*/
	private void setupGallery(String[] imageUrls)
	{
		// imageUrls is updated before the adapter is installed, so it already matches the gallery
		// contents.
		this.imageUrls = imageUrls;
		gallery.setAdapter(new GalleryAdapter(context, gallery, imageUrls));
	}

	/*更改智能指针*/
	private void updateIndicator(int position)
	{
		Drawable dot = getResources().getDrawable(R.drawable.ic_focus);
		Drawable selectedDot = getResources().getDrawable(R.drawable.ic_focus_select);
		// Each dot is found by a view id equal to its index; for imageCount 3 and position 1, dot
		// 1 gets the selected drawable and dots 0 and 2 the plain one.
		for (int i = 0; i < imageCount; i++) {
			ImageView iv = (ImageView) indicatorLayout.findViewById(i);
			iv.setImageDrawable(i == position ? selectedDot : dot);
		}
	}

	/*开启轮询*/
	private void startAutoScroll()
	{
		// Cancelling first keeps repeated calls from leaving several timers running.
		stopAutoScroll();
		autoScrollTimer = new Timer(true);
		// The daemon timer first runs the slide task after 5000 ms and then every 8000 ms, on the
		// timer's thread rather than the UI thread.
		autoScrollTimer.schedule(new NavHomeSlideTask(this), 5000, 8000);
	}

	/*停止轮询*/
	private void stopAutoScroll()
	{
		if (autoScrollTimer != null) autoScrollTimer.cancel();
	}

	/*加载店铺数据*/
	@Override
	public void loadData()
	{
		showLoading();
		// The thread starts before the category request is sent, so both run at once while the
		// loading dialog shows.
		loadThread = new NavHomeLoadThread(this);
		loadThread.start();
		//后台的顶级分类
		ApiRequestFactory.createFatherTypeRequest(ApiUrls.getCategoryUrl(), "0", context)
				.attach(new NavHomeResultListener(this));
	}

	private void initViews()
	{
		gallery = (Gallery) findViewById(R.id.banner_gallery);
		indicatorLayout = (LinearLayout) findViewById(R.id.indicator);
		productView = (LinearLayoutForListView) findViewById(R.id.home_product_list);
		categoryView = (LinearLayoutForListView) findViewById(R.id.home_category_list);

		gallery.setOnItemSelectedListener(new NavHomeSelectListener(this));
		gallery.setOnItemClickListener(new NavHomeItemClickListener(this));
		productView.setOnItemClickListener(new NavHomeProductClickListener(this));
		categoryView.setOnItemClickListener(new NavHomeCategoryClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		context = this;
		showBackButton = false;
		super.initContent(savedInstanceState, R.layout.activity_home);
		// The handler is created before initViews and loadData, since the listeners and load
		// thread they build can reach it through getHandler.
		handler = new NavHomeHandler(this);
		initViews();
		loadData();
	}

	/*菜单键弹出分享提示框*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the menu key is consumed here; back and other keys go to BaseActivity, which asks
		// before exiting because this screen has no back button.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			new AlertDialog.Builder(this).setTitle("分享")
					.setPositiveButton(R.string.sure, new NavHomeShareDialogListener(this))
					.setNegativeButton(R.string.negative, new NavHomeNoopDialogListener(this)).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		//结束轮询
		stopAutoScroll();
	}
}
