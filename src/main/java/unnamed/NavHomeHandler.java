/*
 * Main-thread handler for NavHomeActivity that turns load and slide messages into UI updates. Code
 * 2 builds the banner indicators and image URLs, code 999 moves the gallery to the current slide,
 * code 3 rebinds the product list, and code -1 falls back to local data and shows an error dialog.
 * Every message, handled or not, ends by hiding the loading indicator.
 */
package unnamed;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyvino.taobao.demo.m1.NavHomeActivity;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;
import com.taobao.api.domain.Item;

import java.util.List;

public class NavHomeHandler extends Handler {
	final NavHomeActivity activity;

	public NavHomeHandler(NavHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 2:
			// For N ad items this creates N indicator images with ids 0..N-1 and N URLs, each the
			// item's picture URL plus the activity's image suffix; e.g. 6 items give ids 0 to 5.
			if (NavHomeActivity.getAdItems(activity) != null) {
				NavHomeActivity.getIndicatorLayout(activity).removeAllViews();
				activity.imageCount = NavHomeActivity.getAdItems(activity)
						.size();
				activity.imageUrls = new String[activity.imageCount];
				String suffix = NavHomeActivity.getImageSuffix(activity);
				for (int i = 0; i < activity.imageCount; i++) {
					ImageView indicator = new ImageView(activity.context);
					indicator.setLayoutParams(NavHomeActivity.createLayoutParams());
					indicator.setId(i);
					indicator.setImageDrawable(activity.getResources()
							.getDrawable(R.drawable.ic_focus));
					NavHomeActivity.getIndicatorLayout(activity).addView(indicator, i);
					activity.imageUrls[i] = ((Item) NavHomeActivity
							.getAdItems(activity).get(i))
							.getPicUrl()
							+ suffix;
				}
				NavHomeActivity.setImageUrls(activity, activity.imageUrls);
				NavHomeActivity.updateIndicator(activity, 0);
				NavHomeActivity.startAutoScroll(activity);
			}
			// 继续执行滑动处理
		case 999:
			NavHomeActivity.updateIndicator(activity, activity.selectedIndex);
			System.out.println(activity.selectedIndex);
			NavHomeActivity.getGallery(activity).setSelection(activity.selectedIndex);
			break;
		case -1:
			// Local data is loaded in both branches; only the DiskCache flag recording whether
			// external storage is mounted differs.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				NavHomeActivity.loadLocalData(activity); // 更新本地数据
				DiskCache.externalStorageMounted = true;
			} else {
				NavHomeActivity.loadLocalData(activity); // 更新本地数据
				DiskCache.externalStorageMounted = false;
			}
			activity.showErrorDialog(activity.context);
			break;
		case 3:
			if (msg.obj != null) {
				// msg.obj is stored as the ad items, while the product adapter is built from the
				// activity's products list; a null msg.obj skips the whole refresh.
				NavHomeActivity.setAdItems(activity, (List) msg.obj);
				NavHomeActivity.getProductView(activity).removeAllViews();
				if (NavHomeActivity.getProducts(activity) != null) {
					NavHomeActivity.getProductView(activity).setAdapter(
							new TaobaoItemAdapter(activity.context,
									NavHomeActivity.getProductView(activity),
									NavHomeActivity.getProducts(activity)));
				} else {
					Toast.makeText(activity.context, "无数据", 2).show();
				}
			}
			break;
		default:
			break;
		}
		activity.hideLoading();
	}
}
