/*
 * Message dispatcher for the splash screen, run on the handler's thread. Code 4 warns that the
 * phone information is wrong and offers only exit. Code 0 carries an update URL and asks whether
 * to update: confirming downloads it, while declining or cancelling go to the home screen. Code 2
 * opens NavHomeActivity and finishes the splash screen, and code 3 finishes it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.cyvino.taobao.demo.m1.NavHomeActivity;
import com.cyvino.taobao.demo.m1.SplashActivity;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

public class SplashHandler extends Handler {
	final SplashActivity activity;

	public SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 4:
			new AlertDialog.Builder(activity.context).setTitle("系统提示")
					.setMessage("手机信息不正确，请先退出程序仔细检查或者清除数据")
					.setPositiveButton("确定", new SplashExitListener(this))
					.show();
			break;
		case 0:
			String url = (String) msg.obj;
			new AlertDialog.Builder(activity).setTitle(R.string.notifymsg)
					.setMessage(R.string.updatemsg)
					.setNeutralButton(R.string.sure,
							new SplashUpdateListener(this, url))
					.setNegativeButton(R.string.negative,
							new SplashNegativeListener(this))
					.setOnCancelListener(new SplashCancelListener(this))
					.show();
			break;
		case 2:
			activity.openActivity(NavHomeActivity.class);
			activity.context.finish();
			break;
		case 3:
			activity.finishActivity((Activity) activity.context);
			break;
		}
		// The loading view is hidden after every message, including unknown codes.
		activity.hideLoading();
	}
}
