/*
 * Main-thread receiver for the user center web view: every message hides the loading indicator,
 * and -1, the code the web view client sends on a load error, also shows a load-failed toast and
 * finishes the activity.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cyvino.taobao.demo.m1.NavUserCenterActivity;

public class UserCenterHandler extends Handler{
	final NavUserCenterActivity activity;
	public UserCenterHandler(NavUserCenterActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        
        this.activity.hideLoading();
        if (msg.what == -1) {
            this.activity.showToast("加载失败");
            this.activity.finishActivity(this.activity);
        }
    }

}
