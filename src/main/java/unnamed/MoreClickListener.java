/*
 * Dispatches clicks on the More screen by view id. The weibo entry calls the activity's loadData,
 * and the about-us entry opens the content screen with the layout resource to show; any other id
 * is ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cyvino.taobao.demo.m1.ContentShowActivity;
import com.cyvino.taobao.demo.m1.NavMoreActivity;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

public class MoreClickListener implements View.OnClickListener {
	final NavMoreActivity activity;
	public MoreClickListener(NavMoreActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.more_weibo:
				activity.loadData();
				break;
			case R.id.more_aboutus:
				Intent intent = new Intent(activity.context, ContentShowActivity.class);
				intent.putExtra("resourceid", R.layout.activity_more_aboutus);
				activity.openActivity(intent);
				break;
		}
	}
}
