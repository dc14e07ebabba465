/*
 * Broadcast receiver that shuts down a BaseActivity: it stops NotifyService unless background
 * execution is enabled, finishes the activity's context when present and clears the shared content
 * layout.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.cyvino.taobao.demo.m1.BaseActivity;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;
import com.cyvino.taobao.demo.m1.service.NotifyService;

public class ServiceStopReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	public ServiceStopReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 未开启后台执行时停止通知服务
		if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(
				activity.getResources().getString(R.string.isbackexecute),
				true)) {
			Intent serviceIntent = new Intent(activity, NotifyService.class);
			activity.stopService(serviceIntent);
		}
		// 退出
		String action = intent.getAction();
		System.out.println("reciever处理action_exit=" + action);
		if (activity.context != null)
			activity.context.finish();
		BaseActivity.setContentLayout(null);
	}

}
