/*
 * Button of the dialog about wrong phone information: finishes the splash screen's context and
 * opens nothing else.
 */
package unnamed;

import android.content.DialogInterface;

class SplashExitListener implements DialogInterface.OnClickListener {
	final SplashHandler handler;
	
	SplashExitListener(SplashHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.context.finish();
	}

}
