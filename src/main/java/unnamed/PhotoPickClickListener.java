/*
 * On any click, passes the activity three photo-source labels for its dialog; their order fixes
 * the which indexes that PhotoSourceDialogListener acts on.
 */
package unnamed;

import android.view.View;

import com.cyvino.taobao.demo.m1.share.ShareToWeiboActivity;

public class PhotoPickClickListener implements View.OnClickListener {

    final ShareToWeiboActivity activity;

    public PhotoPickClickListener(ShareToWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CharSequence[] imageSourceList = {"手机相册", "手机拍照", "清除照片"};
        activity.showImageSourceDialog(imageSourceList);
    }
}
