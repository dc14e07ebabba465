/*
 * Listener for the product list request. State 2 passes the data to handleApiData and state 3
 * skips it; both then hide the loading view and re-enable the buttons that the sort listener
 * disabled. Other states are ignored.
 */
package unnamed;

import com.cyvino.taobao.demo.m1.ProductListActivity;

public class ProductListCallback implements ImageRequestListener {
	final ProductListActivity activity;

	public ProductListCallback(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ImageRequest req, int state, Object data) {
		switch (state) {
		case 2:
			ProductListActivity.handleApiData(activity, data);
			activity.context.hideLoading();
			ProductListActivity.callEnableButtons(activity);
			break;
		case 3:
			activity.context.hideLoading();
			ProductListActivity.callEnableButtons(activity);
			break;
		}
	}
}
