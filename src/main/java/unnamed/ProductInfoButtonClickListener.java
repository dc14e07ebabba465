/*
 * One click handler shared by four buttons on the product screen; it tells them apart by comparing
 * the clicked view with the buttons ProductInfoActivity holds. Buy and more both open the item's
 * mobile detail URL in WebViewInClientActivity, and buy also sends a request to the buy-button URL
 * with the item id, whose result goes to ProductInfoPiBuyCallback. Comment opens
 * ProductCommentActivity with num_iid, and details opens ProductDetailActivity with the mobile
 * description.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.cyvino.taobao.demo.m1.ProductCommentActivity;
import com.cyvino.taobao.demo.m1.ProductDetailActivity;
import com.cyvino.taobao.demo.m1.ProductInfoActivity;
import com.cyvino.taobao.demo.m1.WebViewInClientActivity;

public class ProductInfoButtonClickListener implements View.OnClickListener {
	final ProductInfoActivity activity;

	public ProductInfoButtonClickListener(ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The cast means this listener may only be attached to Button views; any other view type
		// throws ClassCastException.
		Button btn = (Button) v;
		// Every branch reads getItem, so the product must already be loaded. A click that matches
		// none of the four buttons does nothing.
		if (btn.equals(ProductInfoActivity.getBuyButton(activity))) {
			Intent intent = new Intent(activity.context,
					WebViewInClientActivity.class);
			intent.putExtra("webviewurl", ProductInfoActivity.getItem(activity)
					.getWapDetailUrl());
			activity.openActivity(intent);
			// The request is sent after the page is opened, and its result has no effect on
			// navigation.
			String url = ApiUrls.getClickBuyButtonUrl();
			ImageRequest request = ApiRequestFactory.createProductRequest(url,
					String.valueOf(ProductInfoActivity.getItemId(activity)),
					activity);
			request.attach(new ProductInfoPiBuyCallback(this));
		} else if (btn.equals(ProductInfoActivity.getMoreButton(activity))) {
			Intent intent = new Intent(activity.context,
					WebViewInClientActivity.class);
			intent.putExtra("webviewurl", ProductInfoActivity.getItem(activity)
					.getWapDetailUrl());
			activity.openActivity(intent);
		} else if (btn.equals(ProductInfoActivity.getCommentButton(activity))) {
			Intent intent = new Intent(activity.context,
					ProductCommentActivity.class);
			intent.putExtra("num_iid", ProductInfoActivity.getItem(activity).getNumIid());
			activity.openActivity(intent);
		} else if (btn.equals(ProductInfoActivity.getGoodDetailsButton(activity))) {
			Intent i = new Intent(activity.context, ProductDetailActivity.class);
			i.putExtra("productdetail", ProductInfoActivity.getItem(activity).getWapDesc());
			activity.openActivity(i);
		}
	}

}
