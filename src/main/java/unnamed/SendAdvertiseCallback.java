/*
 * Routes the advert request's states to the activity: 1 goes to callLoadingData, 2 to
 * callNotifyDetail and 3 to handleDefaultData. States 2 and 3 also hide the loading view; state 1
 * leaves it showing.
 */
package unnamed;

import com.cyvino.taobao.demo.m1.SendAdvertiseActivity;

public class SendAdvertiseCallback implements ImageRequestListener {
	final SendAdvertiseActivity activity;

	public SendAdvertiseCallback(SendAdvertiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ImageRequest req, int state, Object data) {
		switch (state) {
		case 2:
			SendAdvertiseActivity.callNotifyDetail(activity, data);
			activity.hideLoading();
			break;
		case 3:
			SendAdvertiseActivity.handleDefaultData(activity, data);
			activity.hideLoading();
			break;
		case 1:
			SendAdvertiseActivity.callLoadingData(activity, data);
			break;
		}
	}
}
