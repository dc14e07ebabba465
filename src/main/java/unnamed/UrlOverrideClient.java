/*
 * Reports load errors to the activity's handler and decides how clicked links are loaded.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvino.taobao.demo.m1.WebViewInClientActivity;

public class UrlOverrideClient extends WebViewClient {
	final WebViewInClientActivity activity;

	public UrlOverrideClient(WebViewInClientActivity  activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		WebViewInClientActivity.getHandler(this.activity).sendEmptyMessage(-1);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// URLs containing tel: are swallowed: true is returned and nothing loads. Until the
		// activity is marked loaded, any other link redisplays the stored content as HTML instead,
		// passing that content as the history URL too.
		if (url.indexOf("tel:") < 0) {
			System.out.println("flag"+activity.loaded);
			if (activity.loaded) {
				webView.loadUrl(url);
			} else {
				webView.loadDataWithBaseURL("", WebViewInClientActivity.getContent(this.activity), "text/html", "utf-8", WebViewInClientActivity.getContent(this.activity));
			}
		}
		return true;
	}
}
