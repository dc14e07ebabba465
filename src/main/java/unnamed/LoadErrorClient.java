/*
 * Keeps clicked links inside the WebView and tells the activity's handler about load errors.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvino.taobao.demo.m1.WebViewInClientActivity;

public class LoadErrorClient extends WebViewClient {
	final WebViewInClientActivity activity;

	public LoadErrorClient(WebViewInClientActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// Message -1 makes LoadHandler hide the loader, show a failure toast and finish the
		// activity.
		WebViewInClientActivity.getHandler(this.activity).sendEmptyMessage(-1);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true after loadUrl keeps navigation inside this WebView.
		return true;
	}
}
