/*
 * Keeps the page indicator of ProductInfoDetailImgActivity in step with its spinner by passing
 * each selected index to selectIndicator.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cyvino.taobao.demo.m1.ProductInfoDetailImgActivity;

public class ImageDetailSpinnerListener implements
		AdapterView.OnItemSelectedListener {
	final ProductInfoDetailImgActivity activity;

	public ImageDetailSpinnerListener(ProductInfoDetailImgActivity activity) {
		this.activity = activity;
	}

	/**
	 * Clearing the selection changes nothing; the indicator keeps its last position.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int index,
			long id) {
		ProductInfoDetailImgActivity.selectIndicator(activity, index);
	}
}
