/*
 * A tap on any image in the product gallery opens ProductInfoDetailImgActivity with the whole Item
 * under "productinfoimgs". The tapped position is not passed, so the detail screen gets the same
 * extra whichever image is touched.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyvino.taobao.demo.m1.ProductInfoActivity;
import com.cyvino.taobao.demo.m1.ProductInfoDetailImgActivity;

public class ProductInfoImageItemClickListener implements
		AdapterView.OnItemClickListener {
	final ProductInfoActivity activity;

	public ProductInfoImageItemClickListener(ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity.context,
				ProductInfoDetailImgActivity.class);
		intent.putExtra("productinfoimgs", ProductInfoActivity.getItem(activity));
		activity.openActivity(intent);
	}
}
