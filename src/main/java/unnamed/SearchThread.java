/*
 * Runs one item search off the main thread and reports to the activity's handler. It builds the
 * request from the activity's search word, page number, page size and sort order, restricted to
 * the shared seller nickname. A result is posted as what 1 with the item list, or with null when
 * the response has no search block; a null response or ApiException posts -1, and an empty search
 * word posts 999 without any request.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.cyvino.taobao.demo.m1.NavSearchActivity;
import com.taobao.api.ApiException;
import com.taobao.api.request.ItemsSearchRequest;
import com.taobao.api.response.ItemsSearchResponse;

public class SearchThread extends Thread {
	final NavSearchActivity activity;

	public SearchThread(NavSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (NavSearchActivity.getSearchWord(this.activity) != null && !NavSearchActivity.getSearchWord(this.activity).equals("")) {
			Log.d(NavSearchActivity.getTag(this.activity), "页面keyword是" + NavSearchActivity.getSearchWord(this.activity));
			ItemsSearchRequest req = new ItemsSearchRequest();
			// The requested fields limit what each returned Item carries; num_iid is the one
			// SearchItemClickListener reads to open the detail screen.
			req.setFields("num_iid,title,nick,pic_url,cid,price,type,delist_time,post_fee,score,volume");
			req.setQ(NavSearchActivity.getSearchWord(this.activity));
			req.setNicks(TaobaoClientHolder.nickname);
			req.setPageNo(NavSearchActivity.getPageNo(this.activity));
			// a leading '-' in the sort order means descending
			if(NavSearchActivity.getSortOrder(this.activity).charAt(0) == '-') {
				// Example: "-price" becomes "price:desc", while "volume" becomes "volume:asc".
				req.setOrderBy(NavSearchActivity.getSortOrder(this.activity).substring(1,
						NavSearchActivity.getSortOrder(this.activity).length()) + ":desc");
			} else {
				req.setOrderBy(NavSearchActivity.getSortOrder(this.activity) + ":asc");
			}
			req.setPageSize(NavSearchActivity.getPageSize(this.activity));
			try {
				ItemsSearchResponse response = TaobaoClientHolder.getClient().execute(req);
				if(response==null){
					System.out.println("response is null");
					NavSearchActivity.getHandler(this.activity).sendEmptyMessage(-1);
				}
				else if (response.getItemSearch() != null) {
					Message msg = NavSearchActivity.getHandler(this.activity).obtainMessage(1,
					response.getItemSearch().getItems());
					NavSearchActivity.getHandler(this.activity).sendMessage(msg);
				} else {
					Message msg = NavSearchActivity.getHandler(this.activity).obtainMessage(1,null);
					NavSearchActivity.getHandler(this.activity).sendMessage(msg);
				}
			} 
			catch (ApiException e) {
				System.out.println("apiexception");
				e.printStackTrace();
				NavSearchActivity.getHandler(this.activity).sendEmptyMessage(-1);
			}
		} else {
			NavSearchActivity.getHandler(this.activity).sendEmptyMessage(999);
		}
	}
}
