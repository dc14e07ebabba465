/*
 * Shows page-load progress in the WebViewActivity title and progress bar, then restores the app
 * name at 100.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;
import com.cyvino.taobao.demo.m1.share.WebViewActivity;

public class WebProgressClient extends WebChromeClient {

    final WebViewActivity activity;

    public WebProgressClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        activity.setTitle("请等待，微博分享加载中..." + progress + "%");
        // Activity progress runs from 0 to 10000, so 45 percent becomes 4500.
        activity.setProgress(progress * 100);
        if (progress == 100)
            activity.setTitle(R.string.app_name);
    }
}
