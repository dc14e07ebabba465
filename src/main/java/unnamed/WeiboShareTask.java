/*
 * Posts the activity's status to Weibo from a Runnable, adding the image when a path is set. It
 * reports the outcome as a what code through the activity's resultHandler.
 */
package unnamed;

import android.text.TextUtils;

import com.cyvino.taobao.demo.m1.share.ShareToWeiboActivity;
import com.weibo.net.Weibo;
import com.weibo.net.WeiboException;

import java.io.IOException;
import java.net.MalformedURLException;

/**
 * Background send; reports 1 on post, -1 when no access token exists or the post fails.
 */
public class WeiboShareTask implements Runnable {

    final ShareToWeiboActivity activity;

    WeiboShareTask(ShareToWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Weibo weibo = Weibo.getInstance();
        try {
            // TextUtils.isEmpty treats null and "" alike, so a token that is missing or empty
            // skips posting.
            if (!TextUtils.isEmpty(weibo.getAccessToken().getToken())) {
                // An image path that was reset to null also counts as empty, which gives a
                // text-only post.
                if (!TextUtils.isEmpty(ShareToWeiboActivity.getImagePath(activity)))
                    ShareToWeiboActivity.postStatusWithImage(activity, weibo, Weibo.APP_KEY, ShareToWeiboActivity.getImagePath(activity), ShareToWeiboActivity.getContent(activity), "", "");
                else
                    ShareToWeiboActivity.postStatus(activity, weibo, Weibo.APP_KEY, ShareToWeiboActivity.getContent(activity), "", "");
                // This is sent only after the post call returns without throwing; 1 and -1 match
                // ShareResultHandler, where what > 0 means success.
                activity.resultHandler.sendEmptyMessage(1);
            } else {
                activity.resultHandler.sendEmptyMessage(-1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            activity.resultHandler.sendEmptyMessage(-1);
        } catch (IOException e) {
            e.printStackTrace();
            activity.resultHandler.sendEmptyMessage(-1);
        } catch (WeiboException e) {
            e.printStackTrace();
            activity.resultHandler.sendEmptyMessage(-1);
        }
    }
}
