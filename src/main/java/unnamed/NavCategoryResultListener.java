/*
 * Result callback for a NavCategoryActivity request: notice 2 passes the result to the activity's
 * handleResult and then hides the loading indicator, notice 3 only hides it, and other notices are
 * ignored.
 */
package unnamed;

import com.cyvino.taobao.demo.m1.NavCategoryActivity;

public class NavCategoryResultListener implements ImageRequestListener {
	final NavCategoryActivity activity;

	public NavCategoryResultListener(NavCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ImageRequest request, int notice, Object result) {
		switch (notice) {
		case 2:
			NavCategoryActivity.handleResult(activity, result);
			activity.context.hideLoading();
			break;
		case 3:
			activity.context.hideLoading();
			break;
		default:
			break;
		}
	}

}
