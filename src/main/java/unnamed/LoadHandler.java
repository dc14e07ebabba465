/*
 * Reacts to WebView load events for the activity, on the thread whose looper was current when it
 * was created.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cyvino.taobao.demo.m1.WebViewInClientActivity;

public class LoadHandler extends Handler {
	final WebViewInClientActivity activity;

	public LoadHandler(WebViewInClientActivity  activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// Every message hides the loader; only -1 also shows the failure toast and finishes.
		activity.hideLoading();
		if (msg.what == -1) {
			activity.showToast("加载失败");
			activity.finishActivity(activity);
		}
	}
}
