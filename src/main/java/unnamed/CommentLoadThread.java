/*
 * Builds a trade-rate search from the activity's item id, page number, page size and the shared
 * seller nickname, runs it through the shared client, and decides what to post to the activity's
 * handler. When the activity already holds comments, an empty result or a page that would push the
 * count past the server's total is posted as null, which CommentHandler treats as the end of the
 * data. Any exception is posted as -1.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.cyvino.taobao.demo.m1.ProductCommentActivity;
import com.taobao.api.ApiException;
import com.taobao.api.domain.TradeRate;
import com.taobao.api.request.TraderatesSearchRequest;
import com.taobao.api.response.TraderatesSearchResponse;

import java.util.List;

/**
 * Fetches one page of trade rates for the item and store, and sends them to the handler as what 1,
 * or -1 when the load fails.
 */
public class CommentLoadThread extends Thread{
	final ProductCommentActivity activity;
	public CommentLoadThread (ProductCommentActivity activity) {
		super();
		this.activity=activity;
	}
	@Override
	 public void  run(){
		 final TraderatesSearchRequest req=new TraderatesSearchRequest();
		 req.setNumIid(ProductCommentActivity.getItemId(this.activity));
		 req.setPageNo(ProductCommentActivity.getPageNo(this.activity));
		 req.setPageSize(ProductCommentActivity.getPageSize(this.activity));
		 req.setSellerNick(TaobaoClientHolder.nickname);
		 Log.d(ProductCommentActivity.getTag(this.activity),ProductCommentActivity.getItemId(this.activity)+"\t"+ProductCommentActivity.getPageNo(this.activity)+"\t"+ProductCommentActivity.getPageSize(this.activity)+"\t"+TaobaoClientHolder.nickname);	
		 try {
			 System.out.println("req值"+req);
			 System.out.println("response值"+TaobaoClientHolder.getClient().execute(req));    		 
			 TraderatesSearchResponse response=TaobaoClientHolder.getClient().execute(req);			
			 List<TradeRate> comments=response.getTradeRates();
			 Log.d(ProductCommentActivity.getTag(this.activity),response.getBody());			
			 // When no comments are held yet, both checks are skipped and the page is posted as it
			 // came back, null included.
			 if(ProductCommentActivity.getComments(this.activity)!=null){
				 if(response.getTradeRates()==null){
					 Message msg=ProductCommentActivity.getHandler(this.activity).obtainMessage(1,null);
					 ProductCommentActivity.getHandler(this.activity).sendMessage(msg);
					 return;
				  }
				  // Example: total 25 with 20 comments held and a page of 10 gives 30, which is
				  // more than 25, so null is sent instead of the page.
				  long total=response.getTotalResults();
				  int oldSize=ProductCommentActivity.getComments(this.activity).size();
				  // nothing new once the total would be exceeded
				  if(total<(oldSize+response.getTradeRates().size())){
					  Message msg=ProductCommentActivity.getHandler(this.activity).obtainMessage(1,null);
					  ProductCommentActivity.getHandler(this.activity).sendMessage(msg);
					  return;
				  }
			 }
			 Message msg=ProductCommentActivity.getHandler(this.activity).obtainMessage(1, comments);
			 ProductCommentActivity.getHandler(this.activity).sendMessage(msg);			 
		 } catch (ApiException e) {
			 e.printStackTrace();
			 ProductCommentActivity.getHandler(this.activity).sendEmptyMessage(-1);
		 }  catch (Exception e) {
			 e.printStackTrace(); 
			 ProductCommentActivity.getHandler(this.activity).sendEmptyMessage(-1);
		 }			 
	 }
}
