/*
 * Lists the comments on one product, whose id comes from the "num_iid" extra, twenty per page,
 * with a footer for loading more. onCreate builds CommentHandler and the list, shows loading, then
 * calls loadData, which starts a CommentLoadThread. The static accessors let the thread, handler
 * and footer listener read the item id, page number and page size, and replace the comment list
 * and adapter.
 */
package com.cyvino.taobao.demo.m1;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommentHandler;
import unnamed.CommentLoadThread;
import unnamed.CommentRefreshListener;
import unnamed.ProductCommentAdapter;

/*显示评论的界面*/
public class ProductCommentActivity extends BaseActivity{
	
	/*评论列表视图*/
	private ListView commentList;
	/*商品评论适配器*/
	private ProductCommentAdapter commentAdapter;
	
	/**
	 * Log tag read by other classes through getTag.
	 */
	private String tag="ProductCommentActivity";
	
	/*评论的处理器*/
	private Handler handler;
	
	/*列表尾部加载更多视图*/
	private View footerView;
	
	/*评论信息*/
	private List comments = new ArrayList<>();
	
	/*商品信息对应的id*/
	private Long itemId;
	
	/*每页包含的评论数目*/
	private long pageSize = 20;
	/*当前的页码*/
	private long pageNo = 1;

	/**
	 * Returns the page number after the change, e.g. 2 becomes 1; nothing stops it from going
	 * below 1.
	 */
	public static long decrementPageNo(ProductCommentActivity activity)
	{
		return activity.pageNo -= 1L;
	}

	public static ProductCommentAdapter setCommentAdapter(ProductCommentActivity activity, ProductCommentAdapter commentAdapter)
	{
		activity.commentAdapter = commentAdapter;
		return commentAdapter;
	}

	public static List setComments(ProductCommentActivity activity, List comments)
	{
		activity.comments = comments;
		return comments;
	}

	public static ProductCommentAdapter getCommentAdapter(ProductCommentActivity activity)
	{
		return activity.commentAdapter;
	}

	public static ListView getCommentList(ProductCommentActivity activity)
	{
		return activity.commentList;
	}

	public static List getComments(ProductCommentActivity activity)
	{
		return activity.comments;
	}

	/**
	 * Returns the page number after the increment, e.g. 1 becomes and returns 2.
	 */
	public static long incrementPageNo(ProductCommentActivity activity)
	{
		return activity.pageNo += 1L;
	}

	public static Long getItemId(ProductCommentActivity activity)
	{
		return activity.itemId;
	}

	public static long getPageNo(ProductCommentActivity activity)
	{
		return activity.pageNo;
	}

	public static long getPageSize(ProductCommentActivity activity)
	{
		return activity.pageSize;
	}

	public static String getTag(ProductCommentActivity activity)
	{
		return activity.tag;
	}

	public static Handler getHandler(ProductCommentActivity activity)
	{
		return activity.handler;
	}
	
	/**
	 * 初始化界面
	 */
	private void initViews()
	{
		// The list must exist before the footer is attached to it.
		commentList=(ListView)findViewById(R.id.comment);
		//构建footerView
		footerView = LayoutInflater.from(context)
				.inflate(R.layout.footer_loading, null);
		// The footer is added before this class sets any adapter, which older Android versions
		// require.
		commentList.addFooterView(footerView);
		//设置刷新监听器
		footerView.setOnClickListener(new CommentRefreshListener(this));
	}
    /**
     * 绑定评论到适配器
     */
    @SuppressWarnings("unchecked")
	@Override
	public void loadData()
	{
	   // Unlike loadSearchResult in the search screen, this does not show the loading view itself;
	   // onCreate calls showLoading first.
	   loadThread=new CommentLoadThread(this);
	   loadThread.start();
	}
	/**
	 * 重新生成活动
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		context=this;
		super.initContent(savedInstanceState,R.layout.activity_productcomment);
		// The id stays a boxed Long, so it is null when the extra is missing.
		itemId = (Long) this.getIntent().getSerializableExtra("num_iid");
		// The handler must exist before loadData starts the thread that reports to it.
		handler=new CommentHandler(this);
		initViews();
		showLoading();
		
		loadData();
	}

}
