/*
 * Click handler that closes the current screen by calling finish on the context object held by the
 * given BaseActivity.
 */
package unnamed;

import android.view.View;

import com.cyvino.taobao.demo.m1.BaseActivity;

public class BackClickListener implements View.OnClickListener {
	final BaseActivity activity;

	public BackClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.context.finish();
	}
}
