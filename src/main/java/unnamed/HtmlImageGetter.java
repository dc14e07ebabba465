/*
 * Html.ImageGetter that downloads each img source URL synchronously on the calling thread and
 * wraps the decoded bitmap in a drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import java.io.InputStream;
import java.net.URL;

// 读取html中的网络图片
public class HtmlImageGetter implements Html.ImageGetter {
	private Context context;

	public HtmlImageGetter(Context context) {
		this.context = context;
	}

	@Override
	public Drawable getDrawable(String source) {
		try {
			InputStream in = new URL(source).openStream();
			Drawable drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
			in.close();
			// Without bounds the drawable would have zero size; setting them to the intrinsic size
			// lays the image out at its natural size.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			return drawable;
		} catch (Exception e) {
			// Any failure, such as a bad URL or a network error, yields null instead of an
			// exception.
			return null;
		}
	}
}
