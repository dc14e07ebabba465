/*
 * Click listener for a ContentShowActivity view that, on any click, asks that activity to show one
 * fixed toast message.
 */
package unnamed;

import android.view.View;

import com.cyvino.taobao.demo.m1.ContentShowActivity;

public class ContentClickListener implements
		android.view.View.OnClickListener {
	final ContentShowActivity activity;

	public ContentClickListener(ContentShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showToast("父窗口按钮点击生效");
	}

}
