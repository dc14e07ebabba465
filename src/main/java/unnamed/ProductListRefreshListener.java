/*
 * Load-more click: increments the page number and calls loadData. If that page comes back empty,
 * ProductListHandler sets the number back.
 */
package unnamed;

import android.view.View;

import com.cyvino.taobao.demo.m1.ProductListActivity;

public class ProductListRefreshListener implements View.OnClickListener {
	final ProductListActivity activity;

	public ProductListRefreshListener(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ProductListActivity.incrementPageNo(activity);
		activity.loadData();
	}
}
