/*
 * Records the user's gallery choice in selectedIndex under the activity lock, so
 * ProductInfoImageSwitchTask carries on from that image. It then moves the indicator to match.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cyvino.taobao.demo.m1.ProductInfoActivity;

public class ProductInfoSpinnerListener implements
		AdapterView.OnItemSelectedListener {
	final ProductInfoActivity activity;

	public ProductInfoSpinnerListener(ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int index,
			long id) {
		synchronized (activity) {
			activity.selectedIndex = index;
		}
		// Called outside the lock; only the shared index needs it.
		ProductInfoActivity.selectIndicator(activity, index);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
