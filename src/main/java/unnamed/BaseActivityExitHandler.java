package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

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
			BaseActivity.setContentLayout((LinearLayout) null);
			Intent action_exit = new Intent(BaseActivity.getExitAction(activity));
			System.out.println("handler处理action_exit=" + action_exit.getAction());
			activity.sendBroadcast(action_exit);
			break;
		}
	}
}
