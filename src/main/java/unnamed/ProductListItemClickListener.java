/*
 * Opens ProductInfoActivity for a tapped row and passes the product id under num_iid.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyvino.taobao.demo.m1.ProductInfoActivity;
import com.cyvino.taobao.demo.m1.ProductListActivity;

public class ProductListItemClickListener implements
		AdapterView.OnItemClickListener {
	final ProductListActivity activity;

	public ProductListItemClickListener(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position is used directly as an index into getProductList, so that list must be in
		// the same order as the rows shown. A position past its end throws.
		ProductInfo pi = (ProductInfo) ProductListActivity.getProductList(activity).get(position);
		Intent intent = new Intent(activity.context,
				ProductInfoActivity.class);
		intent.putExtra("num_iid", pi.getId());
		activity.startActivity(intent);
	}
}
