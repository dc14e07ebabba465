/*
 * Result callback for NavMainCategoryActivity: notice 2 hands the result to handleResult and then
 * hides the loading indicator, notice 3 only hides it, and other notices change nothing.
 */
package unnamed;

import com.cyvino.taobao.demo.m1.NavMainCategoryActivity;

public class NavMainCategoryResultListener implements ImageRequestListener {
	final NavMainCategoryActivity activity;

	public NavMainCategoryResultListener(NavMainCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ImageRequest request, int notice, Object result) {
		switch (notice) {
		case 2:
			NavMainCategoryActivity.handleResult(activity, result);
			this.activity.context.hideLoading();
			break;
		case 3:
			this.activity.context.hideLoading();
			break;

		default:
			break;
		}
	}

}
