/*
 * Shows a product search screen: a results list with a "load more" footer, a keyword box with a
 * submit button, and three sort buttons. The public static accessors expose the private fields to
 * listener, thread and handler classes in another package. Through them those classes can read the
 * keyword, page number, page size and sort order, and can replace the item lists and the adapter.
 * A search starts only through loadSearchResult, which shows the loading view and starts a
 * SearchThread. SearchResultHandler is built in onCreate before any search can start.
 */
package com.cyvino.taobao.demo.m1;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchRefreshListener;
import unnamed.SearchItemClickListener;
import unnamed.SearchResultHandler;
import unnamed.SearchSubmitListener;
import unnamed.SearchThread;
import unnamed.SortButtonListener;
import unnamed.SortState;
import unnamed.TaobaoItemAdapter;

/*显示标题下面的检索商品界面*/
public class NavSearchActivity extends BaseActivity{
	
	/*商品列表视图*/
	private ListView listView;
	
	/*搜索框*/
	private AutoCompleteTextView keywordView;
	/*搜索按钮*/
	private ImageButton searchButton;
	
	/*搜索结果适配器*/
	private TaobaoItemAdapter resultAdapter;
	
	/*根据销量筛选*/
	private Button sellTimesButton;
	/*根据新品筛选*/
	private Button newItemButton;
	/*根据价格筛选*/
	private Button priceButton;
	
	/*上下箭头适配的id*/
	private int orderUpResId, orderDownResId;
	
	/**
	 * Log tag; it is the same string for every instance and is read by other classes through
	 * getTag.
	 */
	private String tag = "SearchProductListActivity";
	
	/*搜索结果的处理器*/
	private Handler handler;
	
	/*列表尾部加载更多视图*/
	private View footerView;
	
	/*搜索返回的商品信息*/
	private List items = new ArrayList<>();
	/*显示的商品信息*/
	private List shownItems = new ArrayList<>();
	
	/*查询的内容*/
	private String searchWord;
	
	/*当前的页码*/
	private long pageNo = 1;
	/*每页包含的商品数目*/
	private long pageSize = 10;
	/*最小的结果数*/
	private long minResults = 3;
	
	/*当前的排序状态*/
	private SortState sortState = new SortState(this);
	
	/*商品的排序方式*/
	private String sortOrder = "-volume";
	
	/*三个筛选按钮的监听器*/
	View.OnClickListener clickListener = new SortButtonListener(this);

	/**
	 * Each static setter stores the value on the given activity and returns that same value, so a
	 * caller can use it inside an expression the way it would use an assignment.
	 */
	public static long setPageNo(NavSearchActivity activity, long pageNo)
	{
		activity.pageNo = pageNo;
		return pageNo;
	}

	public static TaobaoItemAdapter setResultAdapter(NavSearchActivity activity, TaobaoItemAdapter resultAdapter)
	{
		activity.resultAdapter = resultAdapter;
		return resultAdapter;
	}

	public static String setSearchWord(NavSearchActivity activity, String searchWord)
	{
		activity.searchWord = searchWord;
		return searchWord;
	}

	public static List getItems(NavSearchActivity activity)
	{
		return activity.items;
	}

	public static List setItems(NavSearchActivity activity, List items)
	{
		activity.items = items;
		return items;
	}

	public static TaobaoItemAdapter getResultAdapter(NavSearchActivity activity)
	{
		return activity.resultAdapter;
	}

	public static String setSortOrder(NavSearchActivity activity, String sortOrder)
	{
		activity.sortOrder = sortOrder;
		return sortOrder;
	}

	public static List setShownItems(NavSearchActivity activity, List shownItems)
	{
		activity.shownItems = shownItems;
		return shownItems;
	}

	public static ListView getListView(NavSearchActivity activity)
	{
		return activity.listView;
	}

	public static List getShownItems(NavSearchActivity activity)
	{
		return activity.shownItems;
	}

	/**
	 * Returns the page number after the change, e.g. pageNo 3 becomes and returns 2; there is no
	 * lower bound, so 1 would become 0.
	 */
	public static long decrementPageNo(NavSearchActivity activity)
	{
		return activity.pageNo -= 1L;
	}

	public static void enableButtons(NavSearchActivity activity)
	{
		activity.enableSortButtons();
	}

	public static String getSearchWord(NavSearchActivity activity)
	{
		return activity.searchWord;
	}

	public static String getTag(NavSearchActivity activity)
	{
		return activity.tag;
	}

	public static long getPageNo(NavSearchActivity activity)
	{
		return activity.pageNo;
	}

	public static String getSortOrder(NavSearchActivity activity)
	{
		return activity.sortOrder;
	}

	public static long getPageSize(NavSearchActivity activity)
	{
		return activity.pageSize;
	}

	public static Handler getHandler(NavSearchActivity activity)
	{
		return activity.handler;
	}

	/**
	 * Returns the page number after the increment, e.g. 1 becomes and returns 2.
	 */
	public static long incrementPageNo(NavSearchActivity activity)
	{
		return activity.pageNo += 1L;
	}

	/**
	 * Each call shows the loading view and starts a new SearchThread; it does not wait for or stop
	 * a thread already running.
	 */
	public static void startSearch(NavSearchActivity activity)
	{
		activity.loadSearchResult();
	}

	public static AutoCompleteTextView getKeywordView(NavSearchActivity activity)
	{
		return activity.keywordView;
	}

	public static void disableButtons(NavSearchActivity activity)
	{
		activity.disableSortButtons();
	}

	public static SortState getSortState(NavSearchActivity activity)
	{
		return activity.sortState;
	}

	public static int getOrderUpResId(NavSearchActivity activity)
	{
		return activity.orderUpResId;
	}

	public static int getOrderDownResId(NavSearchActivity activity)
	{
		return activity.orderDownResId;
	}

	public static Button getPriceButton(NavSearchActivity activity)
	{
		return activity.priceButton;
	}

	public static Button getNewItemButton(NavSearchActivity activity)
	{
		return activity.newItemButton;
	}

	public static Button getSellTimesButton(NavSearchActivity activity)
	{
		return activity.sellTimesButton;
	}

	/**
	 * 初始化界面
	 */
	private void initViews()
	{
		// findViewById only works after initContent has set the layout, which is why onCreate
		// calls initViews afterwards.
		listView=(ListView)findViewById(R.id.productlistview);		
	    //构建footerView
		footerView= LayoutInflater.from(context)
				.inflate(R.layout.footer_loading, null);
		// The footer is added before this class sets any adapter; older Android versions reject
		// addFooterView after setAdapter.
		listView.addFooterView(footerView);
		//设置刷新监听器
		footerView.setOnClickListener(new SearchRefreshListener(this));
	    keywordView=(AutoCompleteTextView)findViewById(R.id.searchkeyword);
		
		searchButton=(ImageButton)findViewById(R.id.searchbutton);
		searchButton.setOnClickListener(new SearchSubmitListener(this));
		
		sellTimesButton = (Button)findViewById(R.id.bt_selltimes);
		newItemButton = (Button)findViewById(R.id.bt_newitem);
		priceButton = (Button)findViewById(R.id.bt_price);
		
		// All three sort buttons share one listener instance.
		sellTimesButton.setOnClickListener(clickListener);
		newItemButton.setOnClickListener(clickListener);
		priceButton.setOnClickListener(clickListener);
		
		// Arrow drawables for ascending and descending order, read by other classes through
		// getOrderUpResId and getOrderDownResId.
		orderUpResId=R.drawable.core_order_up_small;
		orderDownResId=R.drawable.core_order_down_small;
		listView.setOnItemClickListener(new SearchItemClickListener(this));
	}

	/*禁用三个筛选按钮*/
	private void disableSortButtons()
	{
		// Disabling all three buttons keeps the user from changing the sort order while a load is
		// running; enableSortButtons reverses it.
		sellTimesButton.setEnabled(false);
		newItemButton.setEnabled(false);
		priceButton.setEnabled(false);
	}

	/*启用三个筛选按钮*/
	private void enableSortButtons()
	{
		sellTimesButton.setEnabled(true);
		newItemButton.setEnabled(true);
		priceButton.setEnabled(true);
	}
	 
	    /**
	     * 绑定搜索结果到适配器
	     */
	    @SuppressWarnings("unchecked")
		private void loadSearchResult()
		{
		   // The loading view is shown first, so it is visible before the background thread can
		   // deliver results.
		   showLoading();
		   // loadThread is inherited and is overwritten on each call, so it only refers to the
		   // most recent search thread.
		   loadThread=new SearchThread(this);
		   loadThread.start();
		}    

/*重新加载商品信息*/
@Override
public void loadData() {
	//绑定适配器
	loadSearchResult();
}
	
	/**
	 * 重新生成活动
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// context must be set here because initViews uses it to inflate the footer.
		context=this;
		// The flag is set before initContent so the base class sees it while building the shared
		// content.
		showBackButton=false;
		super.initContent(savedInstanceState,R.layout.activity_search_product);
		// The keyword comes from the "searchword" extra. If it is absent it is null, and the
		// screen opens with no search.
		searchWord=(String)this.getIntent().getSerializableExtra("searchword");
		// The handler is created before initViews and before any search, so the results handler
		// exists when a thread starts.
		handler=new SearchResultHandler(this);
		//从此处开始绘制视图
		initViews();
		//查询搜索结果
		if(searchWord!=null)
		{
			// With no keyword the screen waits for the user to submit one through the search
			// button.
			loadSearchResult();
		}
	}
	
}
