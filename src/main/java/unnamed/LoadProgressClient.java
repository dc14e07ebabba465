/*
 * Sends message 0 to the activity's handler once the page reports full progress, which hides the
 * loading indicator.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyvino.taobao.demo.m1.WebViewInClientActivity;

public class LoadProgressClient extends WebChromeClient {
	final WebViewInClientActivity activity;

	public LoadProgressClient(WebViewInClientActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Only 100 triggers the message; intermediate values are ignored.
		if (newProgress == 100) {
			WebViewInClientActivity.getHandler(this.activity).sendEmptyMessage(0);
		}
	}
}
