/*
 * Builds signed ApiRequest objects for category, product list and single product queries. Each
 * builder fills in the shared key, user code, login id and timestamp, then adds its own fields. It
 * then signs the whole map with the entersecret resource through SignUtils and only afterwards
 * adds the sign entry, so the signature never covers itself. Every request is created with
 * Long.MIN_VALUE, which disables disk caching.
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
import java.util.Map;

public class ApiRequestFactory {
	public static ApiRequest createFatherTypeRequest(String url, String refId, Context context) {
		Map params = new HashMap();
		ApiRequestFactory.fillCommonParams(params, context);
		
		params.put("fathertypeid",refId);
		System.out.println("map值"+params);
		System.out.println("content值"+context);
		String sign = SignUtils.signParams(params, context.getString(R.string.entersecret));
		params.put("sign", sign);
		
		return new ApiRequest(url,params, Long.MIN_VALUE, context);
	}
	
	public static ApiRequest createProductListRequest(String url, String refId,String sortType,String orderType,String size,String pageNo, Context context) {
		Map params = new HashMap();
		ApiRequestFactory.fillCommonParams(params, context);
		params.put("catid", refId);
		params.put("orderby", sortType);
		params.put("ordertype", orderType);
		// Sort, order, page size and page number are passed through unchecked, as the caller's
		// strings.
		params.put("pagesize", size);
		params.put("pageno", pageNo);
		String sign =SignUtils.signParams(params, context.getString(R.string.entersecret));
		params.put("sign", sign);
		
		
		return new ApiRequest(url,params, Long.MIN_VALUE, context);
	}
	
	public static Map fillCommonParams(Map params,Context context){
		// A null context returns the map as it was given.
		if(context != null){
			
			Resources res = context.getResources();
			SharedPreferences  sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
			
			params.put("key", res.getString(R.string.enterkey));
			// Missing preferences become empty strings, so these keys are present whenever a
			// context is given.
			params.put("usercode", sp.getString("appclientusernum", ""));
			params.put("loginid", sp.getString(AppConfig.loginIdKey, ""));
			//获得当前时间作为 timestamp
			Calendar calendar = Calendar.getInstance();
			Date now = calendar.getTime();
			// Local time at second precision on a 24-hour clock, formatted anew on every call.
			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String dateStr = dateFormat.format(now);
			params.put("timestamp",dateStr);
			
			
		}
		return params;
	}
	
	public static ApiRequest createProductRequest(String url, String refId, Context context) {
		Map params = new HashMap();
		ApiRequestFactory.fillCommonParams(params, context);

		params.put("appNumIid", refId);
		
		String sign = SignUtils.signParams(params, context.getString(R.string.entersecret));
		params.put("sign", sign);
		
		return new ApiRequest(url,params, Long.MIN_VALUE, context);
	}

}
