/*
 * Both result kinds open WebViewInClientActivity on success and fall back to a toast otherwise. A
 * null payload for what 2, like what -1, shows the activity's error dialog, while a null
 * ResultInfo for what 1 is ignored. Messages with any other code do nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cyvino.taobao.demo.m1.NavMoreActivity;
import com.cyvino.taobao.demo.m1.WebViewInClientActivity;

/**
 * Runs on the handler thread and reacts to load results: what 1 carries a ResultInfo, what 2
 * carries a KeyValueItem from the weibo load, -1 a failed load.
 */
public class MoreHandler extends Handler{
	final NavMoreActivity activity;
	
	public MoreHandler(NavMoreActivity activity) {
		this.activity = activity;
	}
	@Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        
        switch (msg.what) { 
            case 1: {
                ResultInfo resultInfo = (ResultInfo)msg.obj;
 
                if (resultInfo != null) {
                	if(resultInfo.isSuccess()){
                		Intent intent = new Intent(activity,WebViewInClientActivity.class);				
						intent.putExtra("",resultInfo.getMessage());				
						activity.openActivity(intent);
                	}
                	else{
                		// On failure, the name field, not the message, is what gets shown.
                		activity.showToast(resultInfo.getName());
                	}
                }
                
                break;
            }
            
            case 2: {
            	KeyValueItem info=(KeyValueItem)msg.obj;
            	// 没有读到回复按加载失败处理；没有链接时提示服务器的错误信息
            	if(info==null){
            		activity.showErrorDialog(activity.context);
            	}
            	else if(info.getUrl()!=null){
            		Intent intent = new Intent(this.activity.context, WebViewInClientActivity.class);
					// The url and the title text travel to the web view screen as extras.
					intent.putExtra("webviewurl",info.getUrl());
					intent.putExtra("text", "手机微博");						
					activity.openActivity(intent);
            	}
            	else{
            		activity.showToast(info.getErrorMessage());
            	}
            	
            	break;
            }
            case -1:
            	activity.showErrorDialog(activity.context);
            	break;
                
        }
    }
}
