/*
 * Shows a paged, sortable product list for one category. onCreate reads the category id from the
 * intent, builds the list, footer and three sort buttons, then calls loadData. loadData splits
 * sortOrder into a direction and a field and sends a request whose reply goes to the callback
 * object. parseApiData builds the adapter on the first non-empty page and appends later pages to
 * the same list. The static methods expose private fields and methods to code outside the class,
 * such as the listener and handler objects built with this activity.
 */
package com.cyvino.taobao.demo.m1;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiRequestFactory;
import unnamed.ApiUrls;
import unnamed.ImageRequestListener;
import unnamed.JsonResponseParser;
import unnamed.ProductListAdapter;
import unnamed.ProductListCallback;
import unnamed.ProductListHandler;
import unnamed.ProductListItemClickListener;
import unnamed.ProductListRefreshListener;
import unnamed.ProductListSortClickListener;
import unnamed.ProductListSortState;
import unnamed.TaobaoItemAdapter;

public class ProductListActivity extends BaseActivity {
	private String tag = "ProductListActivity";
	// 所有商品
	private List allProducts = new ArrayList();
	// 待定商品列表
	private List pendingProducts = new ArrayList();
	//过滤后的商品
	private List filteredProducts = new ArrayList();
	private List productList = new ArrayList();

	private ListView listView;
	private View footerView;
	/**
	 * Sent as the page parameter and starts at 1. It changes only through setPageNo,
	 * incrementPageNo, decrementPageNo and the step back in parseApiData.
	 */
	private int pageNo = 1;
	private int pageSize = 10;
	private int maxRetries = 3;
	// 商品列表适配器
	private ProductListAdapter adapter;
	private TaobaoItemAdapter itemAdapter;
	// 查询条件:分类ID
	private long catId;
	// 查询条件:当前排序状态
	private ProductListSortState state = new ProductListSortState(this);
	/**
	 * The first character is the direction and the rest is the field. '+' means ascending and
	 * anything else descending, so "-appVolume" gives sort "desc" and sortby "appVolume". It must
	 * hold at least one character or the substring calls in loadData throw.
	 */
	private String sortOrder = "-appVolume";

	// 排序按钮
	private Button sellTimesButton;
	private Button priceButton;
	private Button newItemButton;
	private int upIcon;
	private int downIcon;

	/**
	 * Receives the result of the request sent in loadData.
	 */
	ImageRequestListener callback = new ProductListCallback(this);
	View.OnClickListener clickListener = new ProductListSortClickListener(this);

	public static void callEnableButtons(ProductListActivity activity)
	{
		activity.enableButtons();
	}

	public static void callDisableButtons(ProductListActivity activity)
	{
		activity.disableButtons();
	}

	public static void handleApiData(ProductListActivity activity, Object retValue)
	{
		activity.parseApiData(retValue);
	}

	public static List getProductList(ProductListActivity activity)
	{
		return activity.productList;
	}

	public static List getAllProducts(ProductListActivity activity)
	{
		return activity.allProducts;
	}

	public static List setAllProducts(ProductListActivity activity, List allProducts)
	{
		activity.allProducts = allProducts;
		return allProducts;
	}

	public static List getPendingProducts(ProductListActivity activity)
	{
		return activity.pendingProducts;
	}

	public static List setPendingProducts(ProductListActivity activity, List pendingProducts)
	{
		activity.pendingProducts = pendingProducts;
		return pendingProducts;
	}

	public static TaobaoItemAdapter getItemAdapter(ProductListActivity activity)
	{
		return activity.itemAdapter;
	}

	public static TaobaoItemAdapter setItemAdapter(ProductListActivity activity, TaobaoItemAdapter itemAdapter)
	{
		activity.itemAdapter = itemAdapter;
		return itemAdapter;
	}

	public static ProductListAdapter setAdapter(ProductListActivity activity, ProductListAdapter adapter)
	{
		activity.adapter = adapter;
		return adapter;
	}

	public static ListView getListView(ProductListActivity activity)
	{
		return activity.listView;
	}

	public static int setPageNo(ProductListActivity activity, int pageNo)
	{
		activity.pageNo = pageNo;
		return pageNo;
	}

	/**
	 * Returns the value after the change, so the caller gets the new page number.
	 */
	public static int incrementPageNo(ProductListActivity activity)
	{
		return activity.pageNo += 1;
	}

	public static int decrementPageNo(ProductListActivity activity)
	{
		return activity.pageNo -= 1;
	}

	public static String setSortOrder(ProductListActivity activity, String sortOrder)
	{
		activity.sortOrder = sortOrder;
		return sortOrder;
	}

	public static ProductListSortState getState(ProductListActivity activity)
	{
		return activity.state;
	}

	public static int getUpIcon(ProductListActivity activity)
	{
		return activity.upIcon;
	}

	public static int getDownIcon(ProductListActivity activity)
	{
		return activity.downIcon;
	}

	public static Button getPriceButton(ProductListActivity activity)
	{
		return activity.priceButton;
	}

	public static Button getNewItemButton(ProductListActivity activity)
	{
		return activity.newItemButton;
	}

	public static Button getSellTimesButton(ProductListActivity activity)
	{
		return activity.sellTimesButton;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		super.initLayout(savedInstanceState,R.layout.activity_productlist);

		// The intent must carry "catid" as a Long. A missing extra gives null, and unboxing it
		// into the long field throws.
		catId = (Long) getIntent().getSerializableExtra("catid");

		// Assigned before initViews and loadData, so it exists before the first request is sent.
		handler = new ProductListHandler(this);
		initViews();
		loadData();
	}

	@Override
	public void reload() {
		loadData();
	}

	public void loadData() {
		showLoading();
		System.out.println(sortOrder.substring(0,1)+"\t"+sortOrder.substring(1,sortOrder.length()));
		// Worked example: "+price" gives "asc" and "price", and "-appVolume" gives "desc" and
		// "appVolume".
		String sort = sortOrder.substring(0,1).equals("+")?"asc":"desc";
		String sortby = sortOrder.substring(1,sortOrder.length());
		// catId, pageSize and pageNo are sent as strings, for example "10" and "1" on the first
		// load. The reply goes to the callback, not back through this method.
		ApiRequestFactory.createProductListRequest(ApiUrls.getProductListUrl(),catId+"",sortby,sort,pageSize+"",pageNo+"",context).attach(callback);
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.productlistview);
		footerView = LayoutInflater.from(context).inflate(
				R.layout.footer_loading,null);
		// The footer is added here, before any adapter is set in parseApiData. Older ListView
		// versions require that order.
		listView.addFooterView(footerView);
		footerView.setOnClickListener(new ProductListRefreshListener(this));

		sellTimesButton = (Button) findViewById(R.id.bt_selltimes);
		newItemButton = (Button) findViewById(R.id.bt_newitem);
		priceButton = (Button) findViewById(R.id.bt_price);

		sellTimesButton.setOnClickListener(clickListener);
		newItemButton.setOnClickListener(clickListener);
		priceButton.setOnClickListener(clickListener);

		// Drawable ids kept for the sort listener, which reads them through getUpIcon and
		// getDownIcon.
		upIcon = R.drawable.core_order_up_small;
		downIcon = R.drawable.core_order_down_small;

		listView.setOnItemClickListener(new ProductListItemClickListener(this));
	}

	private Handler handler;

	/**
	 * Parses the reply text into a product list. An empty or unparsable reply counts as "no more
	 * data".
	 */
	private void parseApiData(Object retValue){
		System.out.println("api处理的数据"+retValue);
		//解析从服务器的响应
		List serverProducts = JsonResponseParser.parseProducts(retValue.toString());
		//有数据,处理数据
		if(serverProducts!=null&&serverProducts.size()>0){
			//加入商品列表
			if (adapter == null) {
				// The first non-empty page becomes productList itself, and the adapter wraps that
				// list. Later addAll calls therefore change what the adapter shows.
				productList = serverProducts;
				adapter = new ProductListAdapter(context,listView,productList);
				listView.setAdapter(adapter);
			} else {
				// Later pages are appended in place, and notifyDataSetChanged makes the ListView
				// redraw with the longer list.
				productList.addAll(serverProducts);
				adapter.notifyDataSetChanged();
			}
		}else{
			// On an empty page, pageNo drops by one, for example from 3 to 2, and a toast says
			// there is no more data.
			pageNo--;
			showToast(getString(R.string.no_more_data));
		}
	}

	/**
	 * Turns off all three sort buttons. Outside code reaches it through callDisableButtons, and
	 * enableButtons turns the same three back on.
	 */
	private void disableButtons(){
		sellTimesButton.setEnabled(false);
		newItemButton.setEnabled(false);
		priceButton.setEnabled(false);
	}

	private void enableButtons(){
		sellTimesButton.setEnabled(true);
		newItemButton.setEnabled(true);
		priceButton.setEnabled(true);
	}
}
