/*
 * Search button listener that reads the activity's search box and either opens NavSearchActivity
 * with the text as "searchword", or shakes the input area when the text is empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cyvino.taobao.demo.m1.NavCategoryActivity;
import com.cyvino.taobao.demo.m1.NavSearchActivity;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

public class NavCategorySearchClickListener implements View.OnClickListener {
	final NavCategoryActivity activity;

	public NavCategorySearchClickListener(NavCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String keyword = NavCategoryActivity.getSearchBox(activity)
				.getText().toString();
		// An empty keyword starts no search; the shake animation on edit_layout is the only
		// feedback the user gets.
		if (keyword == null || keyword.equals("")) {
			Animation shake = AnimationUtils.loadAnimation(
					activity.context, R.anim.animlayout);
			activity.findViewById(R.id.edit_layout)
					.startAnimation(shake);
		} else {
			Intent intent = new Intent(activity.context,
					NavSearchActivity.class);
			intent.putExtra("searchword", keyword);
			activity.openActivity(intent);
		}
	}

}
