/*
 * Finishes the given ShareToWeiboActivity when any message arrives; the message is never read, so
 * every what value closes it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cyvino.taobao.demo.m1.share.ShareToWeiboActivity;

public class FinishHandler extends Handler {
    final ShareToWeiboActivity activity;

    public FinishHandler(ShareToWeiboActivity weiboActivity) {
        activity = weiboActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.finish();
    }
}
