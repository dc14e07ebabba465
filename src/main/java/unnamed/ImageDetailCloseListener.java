/*
 * Click handler that finishes the ProductInfoDetailImgActivity it was built with, so the activity
 * below it in the task is shown again.
 */
package unnamed;

import android.view.View;

import com.cyvino.taobao.demo.m1.ProductInfoDetailImgActivity;

public class ImageDetailCloseListener implements View.OnClickListener {
	final ProductInfoDetailImgActivity activity;

	public ImageDetailCloseListener(ProductInfoDetailImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
