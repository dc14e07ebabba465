/*
 * Applies search results on the main thread. What 1 carries the items from SearchThread: with no
 * adapter yet, as after a new search or sort, the list becomes the shown list and a fresh adapter
 * is set; otherwise the page is appended and the adapter refreshed. -1 finishes the activity, and
 * any other code, such as 999 from SearchThread for an empty word, shows a prompt to enter a
 * search term.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cyvino.taobao.demo.m1.NavSearchActivity;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;
import com.taobao.api.domain.Item;

import java.util.ArrayList;
import java.util.List;

public class SearchResultHandler extends Handler {
	final NavSearchActivity activity;
	
	public SearchResultHandler(NavSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void handleMessage(Message msg) {
		 super.handleMessage(msg);		
	        
        switch (msg.what) { 
        case -1: {
        	this.activity.finishActivity(this.activity.context);
        	break;
        }
        case 1: {
			NavSearchActivity.setItems(this.activity,(List<Item>)msg.obj);    		
			// A fresh search that found nothing replaces the list with an empty one and keeps page 1.
			if(NavSearchActivity.getItems(this.activity)==null&&NavSearchActivity.getResultAdapter(this.activity)==null){
				NavSearchActivity.setItems(this.activity,new ArrayList<Item>());
			}
        	if(NavSearchActivity.getItems(this.activity)!=null){
        		if(NavSearchActivity.getResultAdapter(this.activity)==null){
        			NavSearchActivity.setShownItems(this.activity,NavSearchActivity.getItems(this.activity));
        			NavSearchActivity.setResultAdapter(this.activity,new TaobaoItemAdapter(this.activity.context,NavSearchActivity.getListView(this.activity),NavSearchActivity.getShownItems(this.activity)));
        			NavSearchActivity.getListView(this.activity).setAdapter(NavSearchActivity.getResultAdapter(this.activity));
        		}
        		else{
        			NavSearchActivity.getShownItems(this.activity).addAll(NavSearchActivity.getItems(this.activity));
        			NavSearchActivity.getResultAdapter(this.activity).notifyDataSetChanged();
        		}
        	}
        	else{
        		// A null later page undoes the page step made by the refresh, so the next refresh
        		// asks for the same page.
        		NavSearchActivity.decrementPageNo(this.activity);
	    		this.activity.showToast(this.activity.getResources().getString(R.string.no_more_data));	    		
        	}
        	break;
        }
        default: {
        	this.activity.showToast("请输入检索词");
            break;
        }
        
        }
        // Runs after every message, so the sort buttons disabled by SortButtonListener always come
        // back on, even after a failure.
        this.activity.hideLoading();
        NavSearchActivity.enableButtons(this.activity);	  
    }
}
