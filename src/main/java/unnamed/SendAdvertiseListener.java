/*
 * Click handler on the notice detail screen that opens SendAdvertiseActivity, passing the
 * NotifyInfo given at construction under notifydetailinfo through startActivity directly.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cyvino.taobao.demo.m1.NotifyDetailActivity;
import com.cyvino.taobao.demo.m1.SendAdvertiseActivity;

public class SendAdvertiseListener implements View.OnClickListener {
	final NotifyDetailActivity activity;
	final NotifyInfo info;
	
	public SendAdvertiseListener(NotifyDetailActivity activity,NotifyInfo info) {
		this.activity=activity;
		this.info=info;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent=new Intent(this.activity, SendAdvertiseActivity.class);
		intent.putExtra("notifydetailinfo", this.info);
		this.activity.startActivity(intent);
	}
}
