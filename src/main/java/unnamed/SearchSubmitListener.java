/*
 * Starts a new search from the search screen's keyword box. The text is stored as the activity's
 * search word before it is checked, so an empty entry also replaces the previous word and then
 * shakes the edit layout. Otherwise the page is reset to 1 and the adapter dropped, so
 * SearchResultHandler builds a fresh list instead of appending.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cyvino.taobao.demo.m1.NavSearchActivity;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

public class SearchSubmitListener implements View.OnClickListener {
	final NavSearchActivity activity;
	public SearchSubmitListener(NavSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		NavSearchActivity.setSearchWord(this.activity,NavSearchActivity.getKeywordView(this.activity).getText().toString());
		if((NavSearchActivity.getSearchWord(this.activity)==null)||(NavSearchActivity.getSearchWord(this.activity).equals(""))){
			Animation shake=AnimationUtils.loadAnimation(this.activity.context, R.anim.animlayout);
			this.activity.findViewById(R.id.edit_layout).startAnimation(shake);
		}
		else{
			NavSearchActivity.setPageNo(this.activity, 1l);
			NavSearchActivity.setResultAdapter(this.activity,null);			
			NavSearchActivity.startSearch(this.activity);			
		}
	}
}
