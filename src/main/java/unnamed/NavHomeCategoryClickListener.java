/*
 * Click listener shared by the home screen's category views: it finds which category was tapped
 * and opens a product list for a leaf category or a sub-category screen otherwise.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cyvino.taobao.demo.m1.NavCategoryActivity;
import com.cyvino.taobao.demo.m1.NavHomeActivity;
import com.cyvino.taobao.demo.m1.ProductListActivity;

public class NavHomeCategoryClickListener implements View.OnClickListener {
	final NavHomeActivity activity;

	public NavHomeCategoryClickListener(NavHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 遍历所有的分类视图，找到被点击的那一个
		for (int i = 0; i < NavHomeActivity.getCategoryView(activity).getAdapter()
				.getCount(); i++) {
			// For item i only child i*2 is compared, so category views are expected at even child
			// indices; e.g. a click on child 4 resolves to category 2, and a view matching no
			// child does nothing.
			if (v.equals(NavHomeActivity.getCategoryView(activity)
					.getChildAt(i * 2))) {
				CategoryInfo category = (CategoryInfo) NavHomeActivity.getCategories(activity)
						.get(i);
				if (category.isLeaf()) {
					Intent intent = new Intent(activity.context,
							ProductListActivity.class);
					intent.putExtra("catid", category.getId());
					activity.openActivity(intent);
				} else {
					Intent intent = new Intent(activity.context,
							NavCategoryActivity.class);
					intent.putExtra("producttype", category);
					activity.openActivity(intent);
				}
				break;
			}
		}

	}

}
