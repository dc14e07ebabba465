/*
 * Shows one product, identified by the "num_iid" extra. onCreate builds the views and
 * ProductInfoHandler, then loadData shows loading and starts ProductInfoFetchThread. Other classes
 * set and display the item through the static setItem and displayItem methods. showItem fills the
 * text fields and builds one indicator dot per image, with view ids 0 to n-1. It then feeds the
 * image URLs to a Gallery and starts a Timer running ProductInfoImageSwitchTask. The public
 * selectedIndex and imageCount fields are shared with those helper classes. The timer stops in
 * onStop and onDestroy and restarts in onRestart.
 */
package com.cyvino.taobao.demo.m1;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;
import com.taobao.api.domain.Item;

import java.util.Timer;

import unnamed.GalleryAdapter;
import unnamed.ProductInfoButtonClickListener;
import unnamed.ProductInfoFetchThread;
import unnamed.ProductInfoHandler;
import unnamed.ProductInfoImageItemClickListener;
import unnamed.ProductInfoImageSwitchTask;
import unnamed.ProductInfoShareClickListener;
import unnamed.ProductInfoSpinnerListener;

/*商品详情的界面*/
public class ProductInfoActivity extends BaseActivity{
	
	/**
	 * A primitive long, so the "num_iid" extra must be present; a missing one fails when it is
	 * unboxed in onCreate.
	 */
	private long itemId;
	
	private ViewPager viewPager;

	/*所包含的图片列表*/
	private String[] imageUrls = new String[0];
	
	/*商品信息*/
	private Item item;
	
	/*底部立即购买按钮*/
	private Button buyButton;
	
	/*底部查看评论按钮*/
	private Button commentButton;
	
	/*底部图文详情按钮*/
	private Button goodDetailsButton;
	
	/*几个按钮的监听器*/
	View.OnClickListener clickListener = new ProductInfoButtonClickListener(this);

	private Handler handler;
	
	private String tag = "ProductInfoActivity";

	/*装载底部视图*/

	private Gallery gallery;
	
	/*底部轮询的相关标志*/
	public int selectedIndex = 0;
	/**
	 * Starts at 1 and is set to the number of images in showItem; updateIndicator walks dots 0 to
	 * imageCount-1.
	 */
	public int imageCount = 1;

	/*智能指针的容器*/
	private LinearLayout indicator;

	/**
	 * Shows the loading view and starts a new fetch thread on each call.
	 */
	@Override
	public void loadData() {
		showLoading();
		loadThread = new ProductInfoFetchThread(this);
		loadThread.start();
	}

	/*底部轮询视图适配器布局参数*/
	private static LinearLayout.LayoutParams galleryParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);
	
	/*请求码*/
	private final int requestCode = 999;
	
	//用于轮询的定时器 指定在一定时间后执行指定任务
	private Timer autoScrollTimer;

	/* 设置详情按钮 */
	private Button moreButton;

	public static Item getItem(ProductInfoActivity activity)
	{
		return activity.item;
	}

	public static Item setItem(ProductInfoActivity activity, Item item)
	{
		activity.item = item;
		return item;
	}

	/**
	 * The static bridge lets the gallery listener move the highlighted dot.
	 */
	public static void selectIndicator(ProductInfoActivity activity, int position)
	{
		activity.updateIndicator(position);
	}

	public static Gallery getGallery(ProductInfoActivity activity)
	{
		return activity.gallery;
	}

	public static void displayItem(ProductInfoActivity activity, Item item)
	{
		activity.showItem(item);
	}

	public static Button getBuyButton(ProductInfoActivity activity)
	{
		return activity.buyButton;
	}

	public static long getItemId(ProductInfoActivity activity)
	{
		return activity.itemId;
	}

	public static Button getMoreButton(ProductInfoActivity activity)
	{
		return activity.moreButton;
	}

	public static Button getCommentButton(ProductInfoActivity activity)
	{
		return activity.commentButton;
	}

	public static Button getGoodDetailsButton(ProductInfoActivity activity)
	{
		return activity.goodDetailsButton;
	}

	public static String getTag(ProductInfoActivity activity)
	{
		return activity.tag;
	}

	public static Handler getHandler(ProductInfoActivity activity)
	{
		return activity.handler;
	}

	/**
	 * 更改智能指针
	 * 
	 * @param position
	 */
	private void updateIndicator(int position) {
		// Every dot is reset, then the one at position is highlighted. With 3 images and position
		// 2, dots 0 and 1 get ic_focus and dot 2 gets ic_focus_select. The lookup depends on the
		// dot ids assigned in showItem, so position must be below imageCount.
		Drawable dot = getResources().getDrawable(R.drawable.ic_focus);
		Drawable selectedDot = getResources().getDrawable(R.drawable.ic_focus_select);
		for (int i = 0; i < imageCount; i++) {
			ImageView iv = (ImageView)indicator.findViewById(i);
			iv.setImageDrawable(dot);
		}

		ImageView selectIv = (ImageView)indicator.findViewById(position);
		selectIv.setImageDrawable(selectedDot);
	}
	
	/**
     * 初始化商品购买界面的信息
     * @param item
     */
    private void showItem(Item item)
	{
	    //设置标题
	    ((TextView)findViewById(R.id.productname)).setText(item.getTitle());
	    //设置价格
	    ((TextView)findViewById(R.id.productprice)).setText(""+item.getPrice());	    
	    //设置邮费
	    ((TextView)findViewById(R.id.sendfee)).setText("快递"+item.getExpressFee()+"元，ems"+item.getEmsFee()+"元");
	    //设置商品新旧标志
	    String neworold = item.getStuffStatus().equals("new")?"全新":"旧";
	    ((TextView)findViewById(R.id.neworold)).setText(neworold);
	    //设置商品所在地
	    ((TextView)findViewById(R.id.locale)).setText(item.getLocation().getCity());
	    //设置商品销售状态 一口价
	    String type = item.getType().equals("fixed")?"一口价":"拍卖";
	    ((TextView)findViewById(R.id.saletype)).setText(type);
	    //设置商品平邮费用
	    ((TextView)findViewById(R.id.commonmailfee)).setText(item.getPostFee()+"元");
	    //设置商品邮费承担人，是否包邮
	    String freightPayer = item.getFreightPayer().equals("seller")?"卖家":"买家";
	    ((TextView)findViewById(R.id.sendfeebelong)).setText(freightPayer);
	    //设置具体的剩余量
	    ((TextView)findViewById(R.id.last)).setText(""+item.getNum());

		// Only a non-null image list rebuilds the dots and gallery and starts auto-scroll;
		// otherwise those stay as they were.
		if (item.getItemImgs() != null) {
			imageUrls = new String[item.getItemImgs().size()];
			// 设置Gallery指针
			indicator.removeAllViews();
			for (int i = 0; i < item.getItemImgs().size(); i++) {
				ImageView iv = new ImageView(context);
				iv.setLayoutParams(galleryParams);
				// Each dot's id is its index, so updateIndicator can find dot i by id i.
				iv.setId(i);
				Drawable dot = getResources().getDrawable(
						R.drawable.ic_focus);
				iv.setImageDrawable(dot);
				indicator.addView(iv, i);
				imageUrls[i] = item.getItemImgs().get(i).getUrl();
			}
			// imageCount is updated before updateIndicator(0) runs, so the reset loop covers
			// exactly the new dots.
			imageCount = imageUrls.length;
			for (int i = 0; i < imageUrls.length; i++) {
				System.out.println(imageUrls[i]);
			}
			// The gallery is set first, then the first dot is highlighted, then auto-scroll
			// starts.
			setupGallery(imageUrls);
			updateIndicator(0);
			// 开启轮询
			startAutoScroll();

		}
		
		
		
			
	    
	}

	
	/**
	 * 装载Gallery
	 * 
	 * @param imageUrls
	 */
	private void setupGallery(String[] imageUrls) {
		// The adapter receives the gallery as well as the URLs.
		GalleryAdapter galleryAdapter = new GalleryAdapter(context, gallery,
				imageUrls);
		gallery.setAdapter(galleryAdapter);

	}

	

	


	
	private void loadDetail()
	{
		// Delegates to loadData, so it also shows the loading view.
		loadData();
	}
    /**
     * 初始化界面
     */
	private void initViews()
	{
		// 加载公共资源
		viewPager = (ViewPager) findViewById(R.id.viewpager);

		gallery = (Gallery) findViewById(R.id.banner_gallery);
		indicator = (LinearLayout) findViewById(R.id.indicator);

		buyButton=(Button)findViewById(R.id.buy);
		commentButton=(Button)findViewById(R.id.comment);
		goodDetailsButton=(Button)findViewById(R.id.gooddetails);
		buyButton.setOnClickListener(clickListener);
		commentButton.setOnClickListener(clickListener);
		goodDetailsButton.setOnClickListener(clickListener);
		 //初始化分享按钮
		titleRight.setVisibility(View.VISIBLE);
		titleRight.setText("分享");
		titleRight.setOnClickListener(new ProductInfoShareClickListener(this));
		
	 	//设置底部的轮询监听器
		gallery.setOnItemSelectedListener(new ProductInfoSpinnerListener(this));
		
		// 点击详细进入图片详情界面
		gallery
				.setOnItemClickListener(new ProductInfoImageItemClickListener(this));
	}
	
	/*开启轮询*/
	private void startAutoScroll(){
		// Any existing timer is cancelled first, so repeated calls never leave two timers running.
		// A cancelled Timer cannot be rescheduled, so a new one is built each time.
		stopAutoScroll();
		autoScrollTimer = new Timer();
		// The first switch fires after 5000 ms and then every 8000 ms on the Timer's own thread,
		// not the UI thread.
		autoScrollTimer.schedule(new ProductInfoImageSwitchTask(this),5000, 8000);
	}
	
	/*停止轮询*/
	private void stopAutoScroll()
	{
		if(autoScrollTimer != null)autoScrollTimer.cancel();
	}
	

	/**
	 * 重新生成活动
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		// context is set before the views are built, since showItem later uses it to create the
		// indicator dots.
		context=this;
		super.initContent(savedInstanceState,R.layout.activity_productinfo);
		itemId = (Long) this.getIntent().getSerializableExtra("num_iid");
		initViews();
		// The handler is created before loadDetail starts the fetch thread.
		handler=new ProductInfoHandler(this);
		loadDetail();
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		//结束轮询
		stopAutoScroll();
	}
	
	/*activity 运行到后台时候，释放轮询*/
	@Override
	protected void onStop() {
		// Stopping on onStop keeps the timer from firing while the screen is not visible.
		super.onStop();
		//停止轮询
		stopAutoScroll();
	}
	
	/*activity 从后台进入前台的时候，重新轮询*/
	@Override
	protected void onRestart() {
		// Restarts the timer even if no images were ever loaded.
		super.onRestart();
		//重新开启轮询
		startAutoScroll();
	}

}
