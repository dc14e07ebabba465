/*
 * Load-more click on the advert screen: increments the page number, then calls callLoadAdverts so
 * the next page is requested.
 */
package unnamed;

import android.view.View;

import com.cyvino.taobao.demo.m1.SendAdvertiseActivity;

public class SendAdvertiseClickListener implements View.OnClickListener {
	final SendAdvertiseActivity activity;
	public SendAdvertiseClickListener(SendAdvertiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SendAdvertiseActivity.incrementPageNo(activity);
		SendAdvertiseActivity.callLoadAdverts(activity);
	}
}
