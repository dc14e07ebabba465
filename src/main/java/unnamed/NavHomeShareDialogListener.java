/*
 * Dialog button listener that, whatever button was pressed, sends a broadcast whose action is the
 * newpackage string resource, from the NavHomeActivity context.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.cyvino.taobao.demo.m1.NavHomeActivity;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

public class NavHomeShareDialogListener implements
		DialogInterface.OnClickListener {
	final NavHomeActivity activity;

	public NavHomeShareDialogListener(NavHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent shareIntent = new Intent(activity
				.getString(R.string.newpackage));
		activity.sendBroadcast(shareIntent);
	}

}
