package unnamed;

import android.text.Html;
import android.view.View;

import com.cyvino.taobao.demo.m1.SendAdvertiseActivity;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

public class SendAdvertiseAdapter extends ImageListAdapter {
	final SendAdvertiseActivity activity;
	final DiskCache imageLoader;

	public SendAdvertiseAdapter(SendAdvertiseActivity activity, View mWaitView,
			DiskCache imageLoader) {
		super(mWaitView);
		this.activity = activity;
		this.imageLoader = imageLoader;
	}

	@Override
	protected View createView() {
		return activity.getLayoutInflater().inflate(
				R.layout.component_product_item, null);
	}

	@Override
	protected View[] createHolders(View mView) {
		View[] holders = { mView.findViewById(R.id.goods_img),
				mView.findViewById(R.id.title_txt),
				mView.findViewById(R.id.selled_num),
				mView.findViewById(R.id.price_value) };
		return holders;
	}

	@Override
	protected Object[] loadItems(int position) {
		ProductInfo pi = (ProductInfo) SendAdvertiseActivity.getAdverts(activity).get(position);
		Object[] data = new Object[4];

		String img = pi.getImageUrl();
		if (img != null && !img.equals(""))
			data[0] = new BitmapRequest(img + "_80x80.jpg", imageLoader);
		data[1] = Html.fromHtml(pi.getTitle());
		data[2] = "" + pi.getVolume();
		data[3] = "" + pi.getPrice();

		return data;
	}

	@Override
	public int getCount() {
		return SendAdvertiseActivity.getAdverts(activity).size();
	}
}
