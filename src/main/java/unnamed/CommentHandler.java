/*
 * Main-thread side of comment paging. What 1 carries a page of TradeRate from the load thread, and
 * what -1 finishes the activity. The loading indicator is hidden after every message, whatever its
 * code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cyvino.taobao.demo.m1.ProductCommentActivity;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;
import com.taobao.api.domain.TradeRate;

import java.util.List;

public class CommentHandler extends Handler{
	final ProductCommentActivity activity;
	
	public CommentHandler(ProductCommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);
	        
		switch (msg.what) { 
		case -1: {
			this.activity.finishActivity(this.activity.context);
			break;
		}
		case 1: {
			final List<TradeRate> items=(List<TradeRate>)msg.obj;
		 	if(items==null){
		 		// Undo the increment made before the request, so the next refresh asks for the
		 		// same page again.
		 		ProductCommentActivity.decrementPageNo(this.activity);			
		 		this.activity.showToast(this.activity.getString(R.string.no_more_data));
	    	}
	    	else{
	    		// No adapter yet marks the first page: the items become the activity's comment
	    		// list and a new adapter is built over it and set on the list view; later pages
	    		// are added to that list and the adapter is told to redraw.
	    		if(ProductCommentActivity.getCommentAdapter(this.activity)==null){	    			
	    			ProductCommentActivity.setComments(this.activity,items);
	    			ProductCommentActivity.setCommentAdapter(this.activity,new ProductCommentAdapter(this.activity.context,ProductCommentActivity.getCommentList(this.activity),ProductCommentActivity.getComments(this.activity)));
	    			ProductCommentActivity.getCommentList(this.activity).setAdapter(ProductCommentActivity.getCommentAdapter(this.activity));
	    		}
	    		else{
	    			ProductCommentActivity.getComments(this.activity).addAll(items);
	    			ProductCommentActivity.getCommentAdapter(this.activity).notifyDataSetChanged();
	    		}		        		
	    	}
		}
		}
		this.activity.hideLoading();
	}
}
