/*
 * Timer task that advances the banner index under the activity lock, wrapping to 0 after the last
 * image, then posts code 999 so the handler scrolls the gallery.
 */
package unnamed;

import com.cyvino.taobao.demo.m1.NavHomeActivity;

import java.util.TimerTask;

public class NavHomeSlideTask extends TimerTask {
	final NavHomeActivity activity;

	public NavHomeSlideTask(NavHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		synchronized (activity) {
			if (activity.selectedIndex >= (activity.imageCount - 1))
				activity.selectedIndex = 0;
			else
				activity.selectedIndex++;
		}
		NavHomeActivity.getHandler(activity).sendEmptyMessage(999);
	}

}
