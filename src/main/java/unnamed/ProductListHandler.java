/*
 * Applies a loaded page of products on the handler's thread. Message 1 carries the list: with no
 * adapter, a TaobaoItemAdapter is built over it; otherwise the list is appended to the adapter's
 * rows. A null list means there is no more data. Message -1 closes the screen. The buttons are
 * re-enabled after every message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cyvino.taobao.demo.m1.ProductListActivity;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import java.util.List;

public class ProductListHandler extends Handler {
	final ProductListActivity activity;
	
	public ProductListHandler(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			ProductListActivity.setAllProducts(activity, (List) msg.obj);
			if (ProductListActivity.getAllProducts(activity) != null) {
				// A null adapter marks a fresh list; ProductListSortClickListener clears it so a
				// new sort starts over instead of appending.
				if (ProductListActivity.getItemAdapter(activity) == null) {
					ProductListActivity.setPendingProducts(activity, ProductListActivity.getAllProducts(activity));
					ProductListActivity.setItemAdapter(activity, new TaobaoItemAdapter(activity.context,
							ProductListActivity.getListView(activity),
							ProductListActivity.getPendingProducts(activity)));
					ProductListActivity.getListView(activity).setAdapter(ProductListActivity.getItemAdapter(activity));
				} else {
					// Appends into the same list object the adapter was built on, so
					// notifyDataSetChanged shows the new rows.
					ProductListActivity.getPendingProducts(activity).addAll(ProductListActivity.getAllProducts(activity));
					ProductListActivity.getItemAdapter(activity).notifyDataSetChanged();
				}
			} else {
				// Reverses the step made by the load-more click, so the next try asks for the same
				// page. For example, if page 3 comes back empty, the count returns to 2 and the
				// next click asks for 3 again.
				ProductListActivity.decrementPageNo(activity);
				activity.showToast(activity
						.getString(R.string.no_more_data));
			}
			break;
		case -1:
			activity.finishActivity(activity.context);
			break;
		}
		// Runs for every message code, including unknown ones.
		ProductListActivity.callEnableButtons(activity);
	}
}
