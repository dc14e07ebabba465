/*
 * Share button handler: opens WeiboSplashActivity with a bundle holding an empty image path and a
 * ready-made post text. The text mentions the account from R.string.reciever, turns the item title
 * and R.string.topic into hashtags, and ends with the item's mobile detail URL.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyvino.taobao.demo.m1.ProductInfoActivity;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;
import com.cyvino.taobao.demo.m1.share.WeiboSplashActivity;

public class ProductInfoShareClickListener implements View.OnClickListener {
	final ProductInfoActivity activity;

	public ProductInfoShareClickListener(ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,
				WeiboSplashActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("imagepath", "");
		// The item is read twice while the text is built, so it must be loaded before the share
		// button works.
		bundle.putString(
				"content",
				"我刚在@"
						+ activity.getString(R.string.reciever)
						+ " 发现了非常不错的#"
						+ ProductInfoActivity.getItem(activity).getTitle()
						+ "#，快来看看吧#"
						+ activity.getString(R.string.topic)
						+ "# "
						+ ProductInfoActivity.getItem(activity)
								.getWapDetailUrl());
		intent.putExtras(bundle);
		activity.openActivity(intent);
	}
}
