/*
 * Background half of the weibo link lookup: builds the phone-blog url from the enterid string
 * resource, fetches the page, parses the reply into a KeyValueItem and posts it to the activity's
 * handler as what 2. Any exception along the way is posted as -1 instead.
 */
package unnamed;

import android.os.Message;

import com.cyvino.taobao.demo.m1.NavMoreActivity;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

public class MoreLoadThread extends Thread{
	final NavMoreActivity activity;
	
	public MoreLoadThread(NavMoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void run() {
        try {       	
        	String url=ApiRequest.getPhoneBlogUrl(this.activity.getString(R.string.enterid));
        	String result=ApiRequest.fetchHtml(url);	        
        	System.out.println(result);
        	KeyValueItem info=JsonResponseParser.parsePhoneBlog(result);
            Message msg = NavMoreActivity.getHandler(this.activity).obtainMessage(2, info);
            NavMoreActivity.getHandler(this.activity).sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            NavMoreActivity.getHandler(this.activity).sendEmptyMessage(-1);
        }
    }
}
