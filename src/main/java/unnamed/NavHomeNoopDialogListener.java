/*
 * Dialog button listener for NavHomeActivity that does nothing, so pressing the button runs no app
 * code.
 */
package unnamed;

import android.content.DialogInterface;

import com.cyvino.taobao.demo.m1.NavHomeActivity;

public class NavHomeNoopDialogListener implements
		DialogInterface.OnClickListener {
	final NavHomeActivity activity;

	public NavHomeNoopDialogListener(NavHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 空方法
	}
}
