/*
 * Background start-up work that submits device information, then fetches user information. An
 * exception in the first call skips the second and is only printed.
 */
package unnamed;

import com.cyvino.taobao.demo.m1.SplashActivity;

public class SplashInitThread extends Thread {
	final SplashActivity activity;

	public SplashInitThread(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		try {
			SplashActivity.callSubmitDeviceInfo(activity);
			SplashActivity.callFetchUserInfo(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
