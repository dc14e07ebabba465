/*
 * Dialog button handler: any button sends message 1 to the handler returned by
 * BaseActivity.getExitHandler, and BaseActivityExitHandler turns that message into an exit
 * broadcast.
 */
package unnamed;

import android.content.DialogInterface;

import com.cyvino.taobao.demo.m1.BaseActivity;

public class BaseActivityDialogListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;
	
	public BaseActivityDialogListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		BaseActivity.getExitHandler(activity).sendEmptyMessage(1);
	}
}
