/*
 * Item click listener for the home banner: the tapped position indexes the ad item list, and that
 * item's num_iid is passed to ProductInfoActivity to open its detail screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyvino.taobao.demo.m1.NavHomeActivity;
import com.cyvino.taobao.demo.m1.ProductInfoActivity;
import com.taobao.api.domain.Item;

public class NavHomeItemClickListener implements
		AdapterView.OnItemClickListener {
	final NavHomeActivity activity;

	public NavHomeItemClickListener(NavHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Item item = (Item) NavHomeActivity
				.getAdItems(activity).get(position);
		Intent intent = new Intent(activity.context,
				ProductInfoActivity.class);
		intent.putExtra("num_iid", item.getNumIid());
		activity.openActivity(intent);

	}

}
