/*
 * Decline button of the update dialog: sends message 2 to the splash screen's handler, which in
 * SplashHandler opens the home screen and finishes the splash.
 */
package unnamed;

import android.content.DialogInterface;

class SplashNegativeListener implements DialogInterface.OnClickListener {
	final SplashHandler handler;
	
	SplashNegativeListener(SplashHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.handler.sendEmptyMessage(2);
	}
}
