/*
 * Background thread that calls SplashActivity.callFetchUserInfo. Any exception is only printed, so
 * a failure sends no handler message.
 */
package unnamed;

import com.cyvino.taobao.demo.m1.SplashActivity;

public class SplashCheckThread extends Thread {
	final SplashActivity activity;

	public SplashCheckThread(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		try {
			SplashActivity.callFetchUserInfo(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
