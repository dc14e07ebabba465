package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyvino.taobao.demo.m1.BaseActivity;

public class ExitReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	public ExitReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Finish only if the activity still has a context and the content layout id equals
		// BaseActivity.getRootLayoutId(activity); otherwise the broadcast is ignored.
		if (activity.context == null
				|| BaseActivity.getContentLayout().getId() != BaseActivity
						.getRootLayoutId(activity))
			return;
		// 关闭当前Activity
		activity.context.finish();
		System.gc();
	}

}
