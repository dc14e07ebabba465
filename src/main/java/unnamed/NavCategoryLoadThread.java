/*
 * Background thread that refreshes the shop categories, then posts the current category's children
 * to the activity's handler as code 1; any failure posts code -1 instead.
 */
package unnamed;

import android.os.Message;

import com.cyvino.taobao.demo.m1.NavCategoryActivity;

public class NavCategoryLoadThread extends Thread {
	final NavCategoryActivity activity;

	public NavCategoryLoadThread(NavCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			ShopData.refreshCats();
			Message msg = activity.handler.obtainMessage(1,
					ShopData.getCatsByParent(NavCategoryActivity.getCatId(activity)));
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(-1);
		}
	}

}
