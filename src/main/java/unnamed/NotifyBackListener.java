/*
 * Click handler that closes the notice detail screen by finishing the activity it was built with.
 */
package unnamed;

import android.view.View;

import com.cyvino.taobao.demo.m1.NotifyDetailActivity;

public class NotifyBackListener implements View.OnClickListener{
	final NotifyDetailActivity activity;
	public NotifyBackListener(NotifyDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
