/*
 * Keeps ShareToWeiboActivity's word count current by calling refreshWordCount from all three
 * TextWatcher callbacks, so it runs before, during and after each edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyvino.taobao.demo.m1.share.ShareToWeiboActivity;

public class ShareTextWatcher implements TextWatcher {

    final ShareToWeiboActivity activity;

    public ShareTextWatcher(ShareToWeiboActivity activity) {
        this.activity = activity;
    }


    /**
     * afterTextChanged is the last of the three callbacks, so its refresh leaves the final count.
     */
    public void afterTextChanged(Editable s) {
        ShareToWeiboActivity.refreshWordCount(activity);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        ShareToWeiboActivity.refreshWordCount(activity);
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ShareToWeiboActivity.refreshWordCount(activity);
    }
}
