/*
 * Opens ProductInfoActivity for a tapped advert and passes its id as num_iid. The position indexes
 * getAdverts, the same list SendAdvertiseAdapter draws and counts, so rows and items line up.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyvino.taobao.demo.m1.ProductInfoActivity;
import com.cyvino.taobao.demo.m1.SendAdvertiseActivity;

public class SendAdvertiseItemClickListener implements
		AdapterView.OnItemClickListener {
	final SendAdvertiseActivity activity;

	public SendAdvertiseItemClickListener(SendAdvertiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ProductInfo pi = (ProductInfo) SendAdvertiseActivity.getAdverts(activity).get(position);
		Intent intent = new Intent(activity, ProductInfoActivity.class);
		intent.putExtra("num_iid", pi.getId());
		activity.startActivity(intent);
	}
}
