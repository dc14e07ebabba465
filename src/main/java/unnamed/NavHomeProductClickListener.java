/*
 * Click listener shared by the home screen's product views that finds the tapped product and opens
 * ProductInfoActivity with its num_iid.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cyvino.taobao.demo.m1.NavHomeActivity;
import com.cyvino.taobao.demo.m1.ProductInfoActivity;
import com.taobao.api.domain.Item;

public class NavHomeProductClickListener implements View.OnClickListener {
	final NavHomeActivity activity;

	public NavHomeProductClickListener(NavHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 遍历所有的商品视图，找到被点击的那一个
		for (int i = 0; i < NavHomeActivity.getProductView(activity).getAdapter()
				.getCount(); i++) {
			// As with categories, product i is matched only against child i*2; e.g. child 6 is
			// product 3, and a view matching no even child opens nothing.
			if (v.equals(NavHomeActivity.getProductView(activity)
					.getChildAt(i * 2))) {
				Item item = (Item) NavHomeActivity.getProducts(activity)
						.get(i);
				Intent intent = new Intent(activity.context,
						ProductInfoActivity.class);
				intent.putExtra("num_iid", item.getNumIid());
				activity.openActivity(intent);
				break;
			}
		}

	}

}
