/*
 * Close button handler: finishes SendAdvertiseActivity, so the activity below it in the task is
 * shown again.
 */
package unnamed;

import android.view.View;

import com.cyvino.taobao.demo.m1.SendAdvertiseActivity;

public class SendAdvertiseCloseListener implements View.OnClickListener {
	final SendAdvertiseActivity activity;
	
	public SendAdvertiseCloseListener(SendAdvertiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
