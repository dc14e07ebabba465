/*
 * Starts a Weibo share on click. With no network it only shows a toast; otherwise, if checkContent
 * passes, it shows the progress dialog and runs WeiboShareTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.cyvino.taobao.demo.m1.share.ShareToWeiboActivity;

public class ShareSendClickListener implements View.OnClickListener {

    final ShareToWeiboActivity activity;

    public ShareSendClickListener(ShareToWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ContentHelper.isNetworkConnected(activity))
            Toast.makeText(activity, "网络连接失败，请检查网络设置！", Toast.LENGTH_LONG).show();
        else if (ShareToWeiboActivity.checkContent(activity)) {
            ShareToWeiboActivity.getProgressDialog(activity).show();
            new Thread(new WeiboShareTask(activity)).start();
        }
    }
}
