/*
 * Handles the three sort buttons on the search screen, keeping the chosen button and direction in
 * the activity's SortState. The clicked button gets an up or down arrow, the other two lose
 * theirs, and the sort order becomes price, volume or modified with a leading '-' for descending,
 * which SearchThread turns into the desc suffix. The buttons are disabled and a fresh search from
 * page 1 is started; SearchResultHandler re-enables them.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.cyvino.taobao.demo.m1.NavSearchActivity;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

public class SortButtonListener implements View.OnClickListener {
	final NavSearchActivity activity;
	public SortButtonListener(NavSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		final Button b = (Button)v;
		String sortOrderPrefix = "";

		NavSearchActivity.disableButtons(this.activity);
		NavSearchActivity.setPageNo(this.activity, 1l);
		// Example: with price selected and descending, clicking price again gives ascending and
		// the order "price"; then clicking the sales button selects it and gives "-volume".
		if(NavSearchActivity.getSortState(this.activity).sortButtonId == b.getId()) {
			NavSearchActivity.getSortState(this.activity).descending = !NavSearchActivity.getSortState(this.activity).descending;
		} else {
			NavSearchActivity.getSortState(this.activity).sortButtonId = b.getId();
			NavSearchActivity.getSortState(this.activity).descending = true;
		}

		if(NavSearchActivity.getSortState(this.activity).descending == false) {
			b.setCompoundDrawablesWithIntrinsicBounds(0, 0, NavSearchActivity.getOrderUpResId(this.activity), 0);
		} else {
			sortOrderPrefix = "-";
			b.setCompoundDrawablesWithIntrinsicBounds(0, 0, NavSearchActivity.getOrderDownResId(this.activity), 0);
		}
		// A button id outside the three cases leaves the sort order unchanged, but the search
		// below still runs.
		switch(NavSearchActivity.getSortState(this.activity).sortButtonId) {
		case R.id.bt_price:
			NavSearchActivity.setSortOrder(this.activity, sortOrderPrefix+"price");
			NavSearchActivity.getSellTimesButton(this.activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			NavSearchActivity.getNewItemButton(this.activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			break;
		case R.id.bt_selltimes:
			NavSearchActivity.setSortOrder(this.activity, sortOrderPrefix+"volume");
			NavSearchActivity.getPriceButton(this.activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			NavSearchActivity.getNewItemButton(this.activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			break;
		case R.id.bt_newitem:
			NavSearchActivity.setSortOrder(this.activity, sortOrderPrefix+"modified");
			NavSearchActivity.getPriceButton(this.activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			NavSearchActivity.getSellTimesButton(this.activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			break;
		}
		NavSearchActivity.setPageNo(this.activity, 1l);
		// Dropping the adapter makes SearchResultHandler replace the shown list instead of
		// appending to results in the old order.
		NavSearchActivity.setResultAdapter(this.activity, null);
		NavSearchActivity.startSearch(this.activity);
	}	
}
