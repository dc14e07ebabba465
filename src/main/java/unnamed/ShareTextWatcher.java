package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyvino.taobao.demo.m1.share.ShareToWeiboActivity;

/**
 * Refreshes the word count on every TextWatcher event, so one edit triggers three refreshes.
 */
public class ShareTextWatcher implements TextWatcher {

    final ShareToWeiboActivity activity;

    public ShareTextWatcher(ShareToWeiboActivity activity) {
        this.activity = activity;
    }


    public void afterTextChanged(Editable paramEditable) {
        ShareToWeiboActivity.refreshWordCount(activity);
    }

    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        ShareToWeiboActivity.refreshWordCount(activity);
    }

    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        ShareToWeiboActivity.refreshWordCount(activity);
    }
}
