/*
 * Opens the detail screen for a tapped search result: position indexes the activity's shown items,
 * the same list SearchResultHandler hands to the list adapter, and the item's numeric id goes
 * along as num_iid.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyvino.taobao.demo.m1.NavSearchActivity;
import com.cyvino.taobao.demo.m1.ProductInfoActivity;
import com.taobao.api.domain.Item;

public class SearchItemClickListener implements AdapterView.OnItemClickListener{
	final NavSearchActivity activity;

	public SearchItemClickListener(NavSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView adapter,View view,int position,long id){
		final Item item=(Item)NavSearchActivity.getShownItems(activity).get(position);
		Intent intent=new Intent(this.activity.context, ProductInfoActivity.class);
		intent.putExtra("num_iid", item.getNumIid());
		this.activity.openActivity(intent);
	}
}
