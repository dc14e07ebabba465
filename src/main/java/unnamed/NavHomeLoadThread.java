/*
 * Background thread that refreshes all shop data, copies the ad items and hot products into
 * NavHomeActivity and binds them into its data list; any failure posts code -1 to the activity's
 * handler instead.
 */
package unnamed;

import com.cyvino.taobao.demo.m1.NavHomeActivity;

public class NavHomeLoadThread extends Thread {
	final NavHomeActivity activity;

	public NavHomeLoadThread(NavHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 开始获取数据
		try {
			ShopData.refreshAll(activity.context);
			NavHomeActivity.setAdItems(activity, ShopData.instance.getAdItems());
			NavHomeActivity.setProducts(activity, ShopData.instance.getHotProducts());
			NavHomeActivity.bindData(activity, NavHomeActivity.getDataList(activity),
					NavHomeActivity.getProducts(activity),
					NavHomeActivity.getAdItems(activity));
		} catch (Exception e) {
			e.printStackTrace();
			NavHomeActivity.getHandler(activity).sendEmptyMessage(-1);
		}
	}

}
