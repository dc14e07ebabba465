/*
 * Confirm button of the update dialog: shows the loading view, then starts downloading the URL
 * that came with message 0. The loading view is hidden when the handler gets its next message.
 */
package unnamed;

import android.content.DialogInterface;

import com.cyvino.taobao.demo.m1.SplashActivity;

class SplashUpdateListener implements DialogInterface.OnClickListener {
	final SplashHandler handler;
	final String url;

	SplashUpdateListener(SplashHandler handler, String url) {
		this.handler = handler;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.showLoading();
		SplashActivity.callDownloadApk(handler.activity, url);
	}
}
