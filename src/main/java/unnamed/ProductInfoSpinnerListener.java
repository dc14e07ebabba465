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
	public void onItemSelected(AdapterView<?> arg0, View arg1, int index,
			long arg3) {
		synchronized (activity) {
			activity.selectedIndex = index;
		}
		ProductInfoActivity.selectIndicator(activity, index);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
}
