/*
 * Loads the next page of search results on click; the page number is advanced first, and
 * SearchResultHandler steps it back if that page comes back null.
 */
package unnamed;

import android.view.View;

import com.cyvino.taobao.demo.m1.NavSearchActivity;

public class SearchRefreshListener implements View.OnClickListener {
	final NavSearchActivity activity;
	public SearchRefreshListener(NavSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		NavSearchActivity.incrementPageNo(this.activity);
		NavSearchActivity.startSearch(this.activity);		
	}
}
