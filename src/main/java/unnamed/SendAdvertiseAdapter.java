/*
 * List adapter for the advert screen, built on ImageListAdapter. createView inflates a product
 * row, and createHolders picks four child views from it. loadItems fills four matching values for
 * a position; the first is an image request loaded through the DiskCache. Rows and their count
 * both come from SendAdvertiseActivity.getAdverts.
 */
package unnamed;

import android.text.Html;
import android.view.View;

import com.cyvino.taobao.demo.m1.SendAdvertiseActivity;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

public class SendAdvertiseAdapter extends ImageListAdapter {
	final SendAdvertiseActivity activity;
	final DiskCache imageLoader;

	public SendAdvertiseAdapter(SendAdvertiseActivity activity, View rootView,
			DiskCache imageLoader) {
		super(rootView);
		this.activity = activity;
		this.imageLoader = imageLoader;
	}

	@Override
	protected View createView() {
		return activity.getLayoutInflater().inflate(
				R.layout.component_product_item, null);
	}

	@Override
	protected View[] createHolders(View itemView) {
		// The order here must match the array from loadItems: image, title, sold count, price.
		View[] holders = { itemView.findViewById(R.id.goods_img),
				itemView.findViewById(R.id.title_txt),
				itemView.findViewById(R.id.selled_num),
				itemView.findViewById(R.id.price_value) };
		return holders;
	}

	@Override
	protected Object[] loadItems(int position) {
		ProductInfo pi = (ProductInfo) SendAdvertiseActivity.getAdverts(activity).get(position);
		Object[] data = new Object[4];

		String img = pi.getImageUrl();
		// With no image URL, data[0] stays null. Otherwise a size suffix is added, so "a.jpg"
		// becomes "a.jpg_80x80.jpg".
		if (img != null && !img.equals(""))
			data[0] = new BitmapRequest(img + "_80x80.jpg", imageLoader);
		// The title is parsed as HTML, so tags in it are rendered rather than shown as text.
		data[1] = Html.fromHtml(pi.getTitle());
		// Concatenating with "" turns the numbers into strings for the text views.
		data[2] = "" + pi.getVolume();
		data[3] = "" + pi.getPrice();

		return data;
	}

	@Override
	public int getCount() {
		return SendAdvertiseActivity.getAdverts(activity).size();
	}
}
