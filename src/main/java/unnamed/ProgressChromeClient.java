/*
 * Watches page load progress in the user center web view and posts an empty what 0 message to the
 * activity's handler only when progress reaches 100; intermediate values are ignored.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyvino.taobao.demo.m1.NavUserCenterActivity;

public class ProgressChromeClient extends WebChromeClient {
	final NavUserCenterActivity activity;
	
	public ProgressChromeClient(NavUserCenterActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override 
	public void onProgressChanged(WebView view, int newProgress) {
		if(newProgress == 100) {
			NavUserCenterActivity.getHandler(this.activity).sendEmptyMessage(0);
		}
	}
}
