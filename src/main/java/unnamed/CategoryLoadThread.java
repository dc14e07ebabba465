/*
 * Background thread that refreshes the category data held by ShopData, then posts the children of
 * the activity's parent id to the activity's handler as what 1, or sends -1 on any exception.
 */
package unnamed;

import android.os.Message;

import com.cyvino.taobao.demo.m1.NavMainCategoryActivity;

public class CategoryLoadThread extends Thread{
	final NavMainCategoryActivity activity;
	public CategoryLoadThread(NavMainCategoryActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run(){
		try{
			// The refresh must come first so that getCatsByParent reads the freshly loaded
			// categories.
			ShopData.refreshCats();
			Message msg=this.activity.handler.obtainMessage(1, ShopData.getCatsByParent(NavMainCategoryActivity.getParentId(this.activity)));
			this.activity.handler.sendMessage(msg);	
		}
		catch(Exception e){
			e.printStackTrace();
			this.activity.handler.sendEmptyMessage(-1);
		}
	}
}
