/*
 * Handles a tap on one of the sort buttons. Tapping the active button flips the direction; tapping
 * another makes it active and starts descending. The tapped button shows an up or down arrow, and
 * the known sort buttons other than the one chosen lose theirs. The sort key is built as a sign
 * plus a field name. Paging and both adapters are then reset, so loadData fetches page 1 as a new
 * list.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.cyvino.taobao.demo.m1.ProductListActivity;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

public class ProductListSortClickListener implements View.OnClickListener {
	final ProductListActivity activity;

	public ProductListSortClickListener(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Button btn = (Button) v;
		// The buttons stay disabled until a result arrives; ProductListCallback and
		// ProductListHandler enable them again.
		ProductListActivity.callDisableButtons(activity);
		ProductListActivity.setPageNo(activity, 1);

		// Example: a second tap on the sales button while descending gives "+appVolume". A first
		// tap on the price button gives "-appPrice".
		if (ProductListActivity.getState(activity).sortButtonId == btn.getId()) {
			ProductListActivity.getState(activity).descending = !ProductListActivity.getState(activity).descending;
		} else {
			ProductListActivity.getState(activity).sortButtonId = btn.getId();
			ProductListActivity.getState(activity).descending = true;
		}

		// "+" means ascending and "-" means descending.
		String prefix;
		if (!ProductListActivity.getState(activity).descending) {
			prefix = "+";
			btn.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					ProductListActivity.getUpIcon(activity), 0);
		} else {
			prefix = "-";
			btn.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					ProductListActivity.getDownIcon(activity), 0);
		}

		// A button id that matches none of the three cases leaves the sort order unchanged but
		// still reloads.
		switch (ProductListActivity.getState(activity).sortButtonId) {
		case R.id.bt_selltimes:
			ProductListActivity.setSortOrder(activity, prefix + "appVolume");
			ProductListActivity.getPriceButton(activity)
					.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			ProductListActivity.getNewItemButton(activity)
					.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			break;
		case R.id.bt_price:
			ProductListActivity.setSortOrder(activity, prefix + "appPrice");
			ProductListActivity.getSellTimesButton(activity)
					.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			ProductListActivity.getNewItemButton(activity)
					.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			break;
		case R.id.bt_newitem:
			ProductListActivity.setSortOrder(activity, prefix + "appModified");
			ProductListActivity.getPriceButton(activity)
					.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			ProductListActivity.getSellTimesButton(activity)
					.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			break;
		}

		ProductListActivity.setPageNo(activity, 1);
		// Null adapters make ProductListHandler build a new adapter, rather than appending the
		// first page to the old rows.
		ProductListActivity.setItemAdapter(activity, null);
		ProductListActivity.setAdapter(activity, null);
		activity.loadData();
	}
}
