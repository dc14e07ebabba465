/*
 * Gallery selection listener that records the selected position as the activity's selectedIndex,
 * under the same activity lock the auto-slide task uses, and moves the indicator to it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cyvino.taobao.demo.m1.NavHomeActivity;

public class NavHomeSelectListener implements AdapterView.OnItemSelectedListener {
	final NavHomeActivity activity;

	public NavHomeSelectListener(NavHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		synchronized (activity) {
			activity.selectedIndex = position;
		}
		NavHomeActivity.updateIndicator(activity, position);

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
