/*
 * Receives image request results for the notice detail screen: code 2 passes the result to
 * onNotifyData, 3 to onDefaultData, each then hides the loading indicator; other codes leave it
 * showing.
 */
package unnamed;

import com.cyvino.taobao.demo.m1.NotifyDetailActivity;

public class NotifyDetailCallback implements ImageRequestListener {
	final NotifyDetailActivity activity;
	
	public NotifyDetailCallback(NotifyDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(ImageRequest imageRequest, int resultCode, Object result) {
		switch(resultCode) {
		case 2:
			NotifyDetailActivity.onNotifyData(this.activity,result);
			this.activity.hideLoading();
			break;
		case 3:
			NotifyDetailActivity.onDefaultData(this.activity,result);
			this.activity.hideLoading();
			break;
		}
	}
}
