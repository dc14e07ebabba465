/*
 * Fetches one product on a background thread. It builds an item-get request for the id held by
 * ProductInfoActivity, with a fixed field list, and runs it through the shared client from
 * TaobaoClientHolder. The resulting Item, which may be null, is posted to the activity's handler
 * as message 1. Any exception from these steps is posted as message -1 instead.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.cyvino.taobao.demo.m1.ProductInfoActivity;
import com.taobao.api.domain.Item;
import com.taobao.api.request.ItemGetRequest;
import com.taobao.api.response.ItemGetResponse;

public class ProductInfoFetchThread extends Thread {
	final ProductInfoActivity activity;

	public ProductInfoFetchThread(ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			ItemGetRequest req = new ItemGetRequest();
			// Only the fields listed here are filled in the returned Item. The product screens
			// read title, wap_detail_url, wap_desc and num_iid from it.
			req.setFields("num_iid,title,price,express_fee,ems_fee,volume,stuff_status,location,type,post_fee,freight_payer,item_img,wap_desc,wap_detail_url,desc,num");
			req.setNumIid(ProductInfoActivity.getItemId(activity));
			ItemGetResponse res = TaobaoClientHolder.getClient().execute(req);
			Log.d(ProductInfoActivity.getTag(activity), res.getBody());
			Item item = res.getItem();
			Message m = ProductInfoActivity.getHandler(activity).obtainMessage(1, item);
			ProductInfoActivity.getHandler(activity).sendMessage(m);
		} catch (Exception e) {
			e.printStackTrace();
			ProductInfoActivity.getHandler(activity).sendEmptyMessage(-1);
		}
	}

}
