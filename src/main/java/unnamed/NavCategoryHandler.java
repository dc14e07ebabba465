/*
 * Handler for a NavCategoryActivity that reacts only to message code -1 by showing the activity's
 * error dialog; every other code is ignored after the base handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cyvino.taobao.demo.m1.NavCategoryActivity;

public class NavCategoryHandler extends Handler {
	final NavCategoryActivity activity;

	public NavCategoryHandler(NavCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case -1:
			activity.showErrorDialog(activity.context);
			break;
		default:
			break;
		}

	}
}
