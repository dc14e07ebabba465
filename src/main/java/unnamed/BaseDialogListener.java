package unnamed;

import android.content.DialogInterface;

import com.cyvino.taobao.demo.m1.BaseActivity;

/**
 * Forwards any dialog button press to reload, whatever button was pressed.
 */
public class BaseDialogListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    public BaseDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.reload();
    }
}
