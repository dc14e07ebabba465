/*
 * Reports a finished Weibo share back to ShareToWeiboActivity. It dismisses the progress dialog if
 * one exists, clears the image path, the text and the image preview, then toasts success when what
 * is positive and failure otherwise.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cyvino.taobao.demo.m1.share.ShareToWeiboActivity;

public class ShareResultHandler extends Handler {

    final ShareToWeiboActivity activity;

    public ShareResultHandler(ShareToWeiboActivity weiboActivity) {
        activity = weiboActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (ShareToWeiboActivity.getProgressDialog(activity) != null)
            ShareToWeiboActivity.getProgressDialog(activity).dismiss();
        // The form is cleared after a failure as well as after a success.
        ShareToWeiboActivity.setImagePath(activity, null);
        ShareToWeiboActivity.getContentEdit(activity).setText("");
        ShareToWeiboActivity.getImageView(activity).setBackgroundDrawable(null);
        if (msg.what > 0)
            Toast.makeText(activity, "微博分享成功", Toast.LENGTH_SHORT).show();
        else {
            Toast.makeText(activity, "微博分享失败", Toast.LENGTH_SHORT).show();
        }
    }
}
