/*
 * Keeps link navigation inside the user center web view and reports load errors: any error posts
 * -1 to the activity's handler, and each url is loaded into the same view.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvino.taobao.demo.m1.NavUserCenterActivity;

public class UserCenterWebViewClient extends WebViewClient {
	final NavUserCenterActivity activity;

	public UserCenterWebViewClient(NavUserCenterActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		NavUserCenterActivity.getHandler(this.activity).sendEmptyMessage(-1);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true tells the WebView the url was handled here, so it is not passed on to
		// another app.
		return true;
	}
}
