/*
 * Handles taps on the navigation bar. The tapped view becomes the current tab and is compared with
 * each tab BaseActivity exposes, and the matching activity is opened.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.cyvino.taobao.demo.m1.BaseActivity;
import com.cyvino.taobao.demo.m1.NavHomeActivity;
import com.cyvino.taobao.demo.m1.NavMainCategoryActivity;
import com.cyvino.taobao.demo.m1.NavMoreActivity;
import com.cyvino.taobao.demo.m1.NavSearchActivity;
import com.cyvino.taobao.demo.m1.NavUserCenterActivity;

public class NavBarClickListener implements View.OnClickListener {
	final BaseActivity activity;

	public NavBarClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The view must be a LinearLayout, or the cast throws ClassCastException.
		BaseActivity.setCurrentTab((LinearLayout) view);
		if (BaseActivity.getCurrentTab().equals(BaseActivity.getHomeTab(activity))) {
			System.out.println("v=" + BaseActivity.getHomeTab(activity).getId());
			activity.openActivity(NavHomeActivity.class);
		} else if (BaseActivity.getCurrentTab().equals(BaseActivity.getCategoryTab(activity))) {
			activity.openActivity(NavMainCategoryActivity.class);
		} else if (BaseActivity.getCurrentTab().equals(BaseActivity.getUserCenterTab(activity))) {
			// Only the user-center tab passes a webviewurl extra to its activity.
			Intent i = new Intent(activity.context,NavUserCenterActivity.class);
			i.putExtra("webviewurl", "http://wap.taobao.com/login/login.htm");
			activity.openActivity(i);
		} else if (BaseActivity.getCurrentTab().equals(BaseActivity.getMoreTab(activity))) {
			activity.openActivity(NavMoreActivity.class);
		} else if (BaseActivity.getCurrentTab().equals(BaseActivity.getSearchTab(activity))) {
			activity.openActivity(NavSearchActivity.class);
		}
		// Sent after every tap, even when no tab matched, using the activity's action prefix plus
		// exitnavreceiver.
		Intent i = new Intent(BaseActivity.getActionPrefix(activity) + "exitnavreceiver");
		activity.sendBroadcast(i);
	}
}
