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

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int index,
			long arg3) {
		ProductInfoDetailImgActivity.selectIndicator(activity, index);
	}
}
