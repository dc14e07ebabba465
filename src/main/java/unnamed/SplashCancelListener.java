/*
 * When the update dialog is dismissed without pressing a button, finishes the splash screen's
 * context and opens NavHomeActivity, so the update is skipped.
 */
package unnamed;

import android.content.DialogInterface;

import com.cyvino.taobao.demo.m1.NavHomeActivity;

class SplashCancelListener implements DialogInterface.OnCancelListener {
	final SplashHandler handler;
	
	SplashCancelListener(SplashHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		handler.activity.context.finish();
		handler.activity.openActivity(NavHomeActivity.class);
	}
}
