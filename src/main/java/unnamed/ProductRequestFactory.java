/*
 * Builds signed ApiRequest objects for union product pages and single app-id lookups, logging
 * every parameter before returning. Like ApiRequestFactory, it fills in the common fields, signs
 * the map with the entersecret resource and adds sign last. It passes Long.MIN_VALUE, so no disk
 * cache is used. Its fillCommonParams catches every exception instead of checking for a null
 * context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ProductRequestFactory {
	public static ApiRequest createUnionRequest(String url, NotifyInfo unionItem, int pageNo, Context context) {
		Map params = new HashMap();
		ProductRequestFactory.fillCommonParams(params, context);
		
		params.put("unionid", unionItem.getUnionId());
		params.put("uniontype", unionItem.getUnionType());
		// Page size is fixed at 10, and pageNo is sent as its decimal string, so page 3 becomes
		// "3".
		params.put("pagesize", "10");
		params.put("pageno", String.valueOf(pageNo));
		String sign = SignUtils.signParams(params, context.getString(R.string.entersecret));
		params.put("sign",sign);
		// The dump includes the sign and the user fields; HashMap gives no fixed order.
		Iterator it = params.keySet().iterator();
		String key;
		System.out.println("-------key:value-----");
		while(it.hasNext()){
			key = (String) it.next();
			System.out.println(key +":"+params.get(key));
		}
		System.out.println("---------------------end---------------");
		return new ApiRequest(url,params, Long.MIN_VALUE,context);
	}
	
	public static ApiRequest createAppIdRequest(String url, String appId, Context context) {
		Map params = new HashMap();
		ProductRequestFactory.fillCommonParams(params, context);
		
		params.put("appId",appId);
		
		
		String sign = SignUtils.signParams(params, context.getString(R.string.entersecret));
		params.put("sign",sign);
		
		Iterator it = params.keySet().iterator();
		String key;
		System.out.println("-------key:value-----");
		while(it.hasNext()){
			key = (String) it.next();
			System.out.println(key +":"+params.get(key));
		}
		System.out.println("---------------------end---------------");
		return new ApiRequest(url,params, Long.MIN_VALUE,context);
	}

	public static Map fillCommonParams(Map params,Context c){
		// With a null context, getResources throws before any put, so the map comes back
		// unchanged; a later failure keeps the fields added so far.
		try{
			Resources res = c.getResources();
			System.out.println("resource"+res);
			// Mode 0 is Context.MODE_PRIVATE, the same userinfo store that ApiRequestFactory
			// reads.
			SharedPreferences sp1 = c.getSharedPreferences("userinfo", 0);
			System.out.println("key"+res.getString(R.string.enterkey));
			params.put("key", res.getString(R.string.enterkey));
			params.put("usercode", sp1.getString("appclientusernum", ""));
			params.put("loginid", sp1.getString(AppConfig.loginIdKey, ""));
			//获得当前时间作为 timestamp
			Calendar c3 = Calendar.getInstance();
			Date d = c3.getTime();
			DateFormat g = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String dateStr = g.format(d);
			params.put("timestamp",dateStr);
		}catch(Exception e){
			e.printStackTrace();
		}
		return params;
	}
}
