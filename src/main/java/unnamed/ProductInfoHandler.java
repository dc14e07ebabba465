/*
 * Main-thread receiver for the product detail screen. What 1 stores the loaded Item on the
 * activity and shows it, or shows a toast saying the item may have been delisted when it is null;
 * -1 finishes the activity; 999 moves the indicator and the gallery to the activity's
 * selectedIndex. The loading indicator is hidden after every message, including 999.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cyvino.taobao.demo.m1.ProductInfoActivity;
import com.taobao.api.domain.Item;

public class ProductInfoHandler extends Handler{	
	final ProductInfoActivity activity;
	
	public ProductInfoHandler(ProductInfoActivity activity) {
		super();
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
			ProductInfoActivity.setItem(this.activity,(Item)msg.obj);    		
        	if(ProductInfoActivity.getItem(this.activity)!=null){
        		ProductInfoActivity.displayItem(this.activity,ProductInfoActivity.getItem(this.activity));
        	}
        	else{
        		this.activity.showToast("该商品可能已经下架了");
        	}
        	
        	break;
        }
        case 999:{
        	ProductInfoActivity.selectIndicator(this.activity, this.activity.selectedIndex);
        	System.out.println(this.activity.selectedIndex);
        	
        	ProductInfoActivity.getGallery(this.activity).setSelection(this.activity.selectedIndex);	            
		}
        }
    	this.activity.hideLoading();
	  }
}
