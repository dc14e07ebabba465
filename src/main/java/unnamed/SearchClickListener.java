/*
 * Starts a search from the category screen. An empty search box shakes the edit layout with the
 * animlayout animation instead of searching; otherwise the keyword is passed to the search screen
 * as searchword.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cyvino.taobao.demo.m1.NavMainCategoryActivity;
import com.cyvino.taobao.demo.m1.NavSearchActivity;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

public class SearchClickListener implements View.OnClickListener {
	final NavMainCategoryActivity activity;
	public SearchClickListener(NavMainCategoryActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		final String keyword=NavMainCategoryActivity.getSearchEdit(this.activity).getText().toString();
		// Only a truly empty string is rejected: a keyword made of spaces is not equal to the
		// empty string and is sent on as it is.
		if(keyword==null||keyword.equals("")){
			Animation shake=AnimationUtils.loadAnimation(activity.context, R.anim.animlayout);
			this.activity.findViewById(R.id.edit_layout).startAnimation(shake);
		}
		else{
			Intent intent = new Intent(this.activity.context,NavSearchActivity.class);	
			intent.putExtra("searchword",keyword);
			this.activity.openActivity(intent);
		}
	}
}
