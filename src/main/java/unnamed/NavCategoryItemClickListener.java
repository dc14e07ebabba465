/*
 * Item click listener for the NavCategoryActivity list that opens the next screen for the tapped
 * category: a product list for a leaf, or another category screen for a parent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyvino.taobao.demo.m1.NavCategoryActivity;
import com.cyvino.taobao.demo.m1.ProductListActivity;

public class NavCategoryItemClickListener implements
		AdapterView.OnItemClickListener {
	final NavCategoryActivity activity;

	public NavCategoryItemClickListener(NavCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position indexes the activity's category list directly, so the adapter rows
		// must be in the same order as that list.
		CategoryInfo category = (CategoryInfo) NavCategoryActivity
				.getCategories(activity)
				.get(position);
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

	}

}
