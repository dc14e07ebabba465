/*
 * Handler for NavMainCategoryActivity that, after the base Handler processing, shows the
 * activity's error dialog for message code -1 and ignores every other code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cyvino.taobao.demo.m1.NavMainCategoryActivity;

public class NavMainCategoryHandler extends Handler {
	final NavMainCategoryActivity activity;

	public NavMainCategoryHandler(NavMainCategoryActivity activity) {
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
