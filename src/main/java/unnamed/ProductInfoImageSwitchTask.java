/*
 * Timer task that moves the product screen's selected image to the next one, wrapping back to 0
 * after the last. It then sends message 999, so the view update runs on the handler's thread
 * rather than the timer thread.
 */
package unnamed;

import com.cyvino.taobao.demo.m1.ProductInfoActivity;

import java.util.TimerTask;

public class ProductInfoImageSwitchTask extends TimerTask {
	final ProductInfoActivity activity;

	public ProductInfoImageSwitchTask(ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Locks the activity, as ProductInfoSpinnerListener does, so the user's choice and this
		// step don't interleave. With imageCount 3 the index goes 0, 1, 2, 0; with 0 or 1 images
		// it stays at 0.
		synchronized (activity) {
			if (activity.selectedIndex >= activity.imageCount - 1) {
				activity.selectedIndex = 0;
			} else {
				activity.selectedIndex++;
			}
		}
		ProductInfoActivity.getHandler(activity).sendEmptyMessage(999);
	}
}
