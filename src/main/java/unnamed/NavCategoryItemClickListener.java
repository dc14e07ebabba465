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
		OrderInfo orderInfo = (OrderInfo) NavCategoryActivity
				.getCategories(activity)
				.get(position);
		if (orderInfo.getSelected()) {
			Intent intent = new Intent(activity.context,
					ProductListActivity.class);
			intent.putExtra("catid", orderInfo.getId());
			activity.openActivity(intent);
		} else {
			Intent intent = new Intent(activity.context,
					NavCategoryActivity.class);
			intent.putExtra("producttype", orderInfo);
			activity.openActivity(intent);
		}

	}

}
