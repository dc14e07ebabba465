/*
 * Handler that reacts only to message 1. It clears BaseActivity's static content layout, then
 * broadcasts an Intent with the activity's exit action, which reaches every receiver registered
 * for that action. Other message codes are ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cyvino.taobao.demo.m1.BaseActivity;

public class BaseActivityExitHandler extends Handler {
	final BaseActivity activity;

	public BaseActivityExitHandler(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 1:
			BaseActivity.setContentLayout(null);
			Intent exitIntent = new Intent(BaseActivity.getExitAction(activity));
			System.out.println("handler处理action_exit=" + exitIntent.getAction());
			activity.sendBroadcast(exitIntent);
			break;
		}
	}
}
