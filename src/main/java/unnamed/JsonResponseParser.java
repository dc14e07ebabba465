/*
 * Turns JSON reply strings into model objects. Two checks read a reply's outcome: parseSystemState
 * uses the state and errormessage fields, and parseStatus uses status and msg. Both return the
 * serviceFlag text on success, the server's message on failure, and null for empty, invalid or
 * flagless input. Each parse method returns null when its check yields null or an empty string;
 * otherwise it creates its result and fills in either the success fields or the failure message.
 * Because the result exists before fields are read, a JSONException partway through returns a
 * partly filled object or list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseParser {
	
	private static String systemFlag = "system";
	/**
	 * Success sentinel returned by both checks and compared against by every parser.
	 */
	private static String serviceFlag = "service";
	
	public static String parseSystemState(String content){
		String state = null;
		if(content == null || content.equals("")){
			return state;
		}
		try {
			JSONObject json =new JSONObject(content);
			// Example: {"state":true} gives "service"; {"state":false,"errormessage":"busy"} gives
			// "busy"; a reply without a state key gives null. getBoolean also accepts the strings
			// true and false.
			if(json.isNull("state") == false){
				if(json.getBoolean("state")){
					state = serviceFlag;
				}else{
					state = json.getString("errormessage");
				}
			}
				
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return state;
	}
	
	public static String parseStatus(String content){
		String state = null;
		if(content == null || content.equals("")){
			return state;
		}
		try {
			JSONObject json =new JSONObject(content);
			// Same rule as parseSystemState, using status and msg; a false status without msg
			// throws inside the try, so null is returned.
			if(json.isNull("status") == false){
				if(json.getBoolean("status")){
					state = serviceFlag;
				}else{
					state = json.getString("msg");
				}
			}
				
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return state;
	}
	
	/*return : KeyValueItem 然后从中取出 phoneBlog连接
	 * 
	 */
	public static KeyValueItem parsePhoneBlog(String content){
		KeyValueItem phoneBlog =null;
		String state = parseSystemState(content);
		// An error reply with an empty message is dropped here, just like a missing state.
		if(state == null || state.equals("")){
			return phoneBlog;
		}
		
		try {
			JSONObject contentobj = new JSONObject(content);
			phoneBlog = new KeyValueItem();
			// On success the blog link and level are filled; on failure only the error message.
			if(state.equals(serviceFlag)){
				JSONObject blogobj = contentobj.getJSONObject("appEnterpriseinfo");
				phoneBlog.setUrl(blogobj.getString("appPhoneblog"));
				phoneBlog.setLevel(contentobj.getString("level"));
			}else{
				phoneBlog.setErrorMessage(contentobj.getString("errormessage"));
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return phoneBlog;
	}
	public static MenuItem2 parseUserInfo(String content){
		MenuItem2 userinfo = null;
		String state = parseStatus(content);
		if(state == null || state.equals("")){
			return userinfo;
		}
		
		System.out.println("ini"+content);
		try {
			JSONObject contentobj = new JSONObject(content);
			// On success, appClientusernum is stored as the name and appDevicesoftid as the url;
			// on failure, the msg text goes into the type.
			userinfo = new MenuItem2();
			if(state.equals(serviceFlag)){
				
				JSONObject infoobj = contentobj.getJSONObject("data");
				userinfo.setName(infoobj.getString("appClientusernum"));
				userinfo.setUrl(infoobj.getString("appDevicesoftid"));
				userinfo.setEnabled(contentobj.getBoolean("status"));
			}else{
				
				userinfo.setType(contentobj.getString("msg"));
				
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return userinfo;
	}
	public static ListItem parseLogin(String content){
		ListItem li = null;
		String state = parseStatus(content);
		if(state == null || state.equals("")){
			return li;
		}
		
		System.out.println("li"+content);
		try {
			JSONObject contentobj = new JSONObject(content);
			// On success, the login id becomes the title and status the checked flag; on failure,
			// only the message is set.
			li = new ListItem();
			if(state.equals(serviceFlag)){
				
				JSONObject infoobj = contentobj.getJSONObject("data");
				li.setTitle(infoobj.getString("loginid"));
				li.setChecked(contentobj.getBoolean("status"));
			}else{
				
				li.setMessage(contentobj.getString("msg"));
				
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return li;
	}
	
public static List parsePushList(String content){
		
		List pushList = null;
		String state = parseStatus(content);
		if(state == null || state.equals("")){
			return pushList;
		}
		
		System.out.println("pushedinfo"+content);
		try {
			JSONObject contentobj = new JSONObject(content);
			// A failed status yields an empty list rather than null; each message's status is
			// copied from the reply's top-level flag.
			pushList  = new ArrayList<PushMessage>();
			if(state.equals(serviceFlag)){
				
				JSONArray arr = contentobj.getJSONArray("data");
				for(int i=0;i<arr.length();i++){
					
					PushMessage push = new PushMessage();
					JSONObject itemobj = arr.getJSONObject(i);
					push.setTitle(itemobj.getString("appTitle"));
					push.setContent(itemobj.getString("appContent"));
					push.setAppId(itemobj.getString("appId"));
					push.setStatus(contentobj.getBoolean("status"));
					pushList.add(push);
				}
			}
			
		}catch(JSONException e){
			e.printStackTrace();
		}
		return pushList;
	}

public static NotifyInfo parseNotifyDetail(String content){
	NotifyInfo notifyDetail = null;
	String state = parseStatus(content);
	if(state == null || state.equals("")){
		return notifyDetail;
	}
	
	System.out.println("notifydetailinfo"+content);
	try {
		JSONObject contentobj = new JSONObject(content);
		notifyDetail = new NotifyInfo();
		if(state.equals(serviceFlag)){
			
			JSONObject infoobj = contentobj.getJSONObject("data");
			notifyDetail.setUnionId(infoobj.getString("appId"));
			notifyDetail.setClickOut(infoobj.getBoolean("appIsclickout"));
			// appIsclickout chooses the branch: true keeps only the HTML link, while false keeps
			// the content, product flag and type.
			if(notifyDetail.isClickOut()){
				notifyDetail.setHtmlUrl(infoobj.getString("appHtmlurl"));
			}else{
				notifyDetail.setContent(infoobj.getString("appContent"));
				notifyDetail.setUnionProduct(infoobj.getBoolean("appIsunionproduct"));
				notifyDetail.setUnionType(infoobj.getString("appType"));
			}
			// Set only on success; on failure only the message is kept.
			notifyDetail.setValid(contentobj.getBoolean("status"));
		}else{
			
			notifyDetail.setMessage(contentobj.getString("msg"));
			
		}
		
	} catch (JSONException e) {
		e.printStackTrace();
	}
	return notifyDetail;
}

public static VersionInfo parseVersion(String content){
	VersionInfo versioninfo = null;
	String state = parseSystemState(content);
	if(state == null || state.equals("")){
		return versioninfo;
	}
	
	System.out.println("checkVersionInfo"+content);
	try {
		JSONObject contentobj = new JSONObject(content);
		// Reads the top-level packagepath, versionname and versionnum fields; versionnum must be
		// an integer, or parsing stops there.
		versioninfo = new VersionInfo();
		if(state.equals(serviceFlag)){
			versioninfo.setPath(contentobj.getString("packagepath"));
			versioninfo.setEnabled(contentobj.getBoolean("state"));
			versioninfo.setName(contentobj.getString("versionname"));
			versioninfo.setVersionNum(contentobj.getInt("versionnum"));
		}else{
			
			versioninfo.setMessage(contentobj.getString("errormessage"));
			
		}
		
	} catch (JSONException e) {
		e.printStackTrace();
	}
	return versioninfo;
}

public static List parseCategories(String content){
	
	List categorylist = null;
	String state = parseStatus(content);
	if(state == null || state.equals("")){
		return categorylist;
	}
	
	System.out.println("AppTaobaoProducttype"+content);
	try {
		JSONObject contentobj = new JSONObject(content);
		// Items are added one at a time, so if the third item lacks appIsleaf, the returned list
		// holds the first two; a failed status returns an empty list.
		categorylist = new ArrayList<CategoryInfo>();
		if(state.equals(serviceFlag)){
			
			JSONArray arr = contentobj.getJSONArray("data");
			for(int i=0;i<arr.length();i++){
				JSONObject itemobj = arr.getJSONObject(i);
				CategoryInfo oi = new CategoryInfo();
				oi.setId(itemobj.getLong("appCid"));
				oi.setFatherTypeChain(itemobj.getString("appFathertypechain"));
				oi.setTitle(itemobj.getString("appName"));
				oi.setLeaf(itemobj.getBoolean("appIsleaf"));
				oi.setImageUrl(itemobj.getString("appPicUrl"));
				oi.setType(itemobj.getString("appType"));
				
				categorylist.add(oi);
			}
		}
		
	} catch (JSONException e) {
		e.printStackTrace();
	}
	return categorylist;
}

public static List parseProducts(String content){
	
	List productlist = null;
	String state = parseStatus(content);
	if(state == null || state.equals("")){
		return productlist;
	}
	
	System.out.println("AppTaobaoProduct"+content);
	try {
		JSONObject contentobj = new JSONObject(content);
		// appPrice is read as a double, and stocks and volume as longs. As with categories, a bad
		// item ends the loop and keeps the earlier products, and onSale copies the top-level
		// status.
		productlist = new ArrayList<ProductInfo>();
		if(state.equals(serviceFlag)){
			
			JSONArray arr = contentobj.getJSONArray("data");
			for(int i=0;i<arr.length();i++){
				
				ProductInfo pi = new ProductInfo();
				JSONObject itemobj = arr.getJSONObject(i);
				//代表了商品修改时间
				pi.setModified(itemobj.getString("appModified"));
				//appNumIid
				pi.setId(itemobj.getLong("appNumIid"));
				pi.setImageUrl(itemobj.getString("appPicUrl"));
				pi.setPrice(itemobj.getDouble("appPrice"));
				pi.setStocks(itemobj.getLong("appStocks"));
				pi.setTitle(itemobj.getString("appTitle"));
				pi.setVolume(itemobj.getLong("appVolume"));
				pi.setOnSale(contentobj.getBoolean("status"));
				productlist.add(pi);
			}
		}
		
	} catch (JSONException e) {
		e.printStackTrace();
	}
	return productlist;
}

}
