/*
 * Tells the activity's handler, with message 0, that a page has finished loading, so the loading
 * indicator is hidden.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyvino.taobao.demo.m1.WebViewInClientActivity;

public class LoadProgressNotifier extends WebChromeClient {
	final WebViewInClientActivity activity;

	public LoadProgressNotifier(WebViewInClientActivity  activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView webView, int progress) {
		// Intermediate progress values send nothing.
		if (progress == 100) {
			WebViewInClientActivity.getHandler(this.activity).sendEmptyMessage(0);
		}
	}
}
