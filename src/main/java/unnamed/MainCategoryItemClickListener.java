/*
 * Opens the screen for a tapped category. A leaf category goes to the product list with its id as
 * catid; any other category goes to the category navigation screen with the whole CategoryInfo as
 * producttype.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyvino.taobao.demo.m1.NavCategoryActivity;
import com.cyvino.taobao.demo.m1.NavMainCategoryActivity;
import com.cyvino.taobao.demo.m1.ProductListActivity;

public class MainCategoryItemClickListener implements AdapterView.OnItemClickListener {
	final NavMainCategoryActivity activity;
	public MainCategoryItemClickListener(NavMainCategoryActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView adapter, View view, int position, long id) {
		// position indexes the activity's category list directly, so that list must be in the same
		// order as the adapter's rows.
		final CategoryInfo info=(CategoryInfo)NavMainCategoryActivity.getCategories(this.activity).get(position);
		if(info.isLeaf()){
			Intent intent=new Intent(this.activity.context, ProductListActivity.class);
			intent.putExtra("catid", info.getId());
			this.activity.openActivity(intent);
		}
		else{
			Intent intent = new Intent(this.activity.context,  NavCategoryActivity.class);
			intent.putExtra("producttype", info);
			this.activity.openActivity(intent);
		}
		
	}
}
