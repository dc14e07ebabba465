/*
 * Gives the activity's web view focus on every touch; returning false leaves the event unconsumed,
 * so the view still handles the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.cyvino.taobao.demo.m1.share.WebViewActivity;

public class WebViewTouchListener implements View.OnTouchListener {

    final WebViewActivity activity;

    public WebViewTouchListener(WebViewActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        WebViewActivity.getWebView(activity).requestFocus();
        return false;
    }
}
