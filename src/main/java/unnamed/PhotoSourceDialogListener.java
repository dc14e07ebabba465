/*
 * Acts on the photo-source dialog choice for ShareToWeiboActivity by index: 0 picks an image
 * through a content chooser, 1 opens the camera, and 2 clears the chosen image.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.cyvino.taobao.demo.m1.share.ShareToWeiboActivity;

public class PhotoSourceDialogListener implements DialogInterface.OnClickListener {

    final ShareToWeiboActivity activity;

    public PhotoSourceDialogListener(ShareToWeiboActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Request codes 0 and 1 let the activity's result callback tell a picked image from a
            // camera shot.
            activity.startActivityForResult(intent, 0);
        } else if (which == 1) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            activity.startActivityForResult(intent, 1);
        } else if (which == 2) {
            ShareToWeiboActivity.setImagePath(activity, null);
            // Clearing nulls the stored path and removes the preview background.
            ShareToWeiboActivity.getImageView(activity).setBackgroundDrawable(null);
        }
    }
}
