package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseParser {
	
	private static String systemFlag = "system";
	private static String serviceFlag = "service";
	
	public static String parseSystemState(String content){
		String state = null;
		// Null or empty input yields null, which callers treat as "no usable response".
		if(content == null || content.equals("")){
			return state;
		}
		try {
			JSONObject jsonthing =new JSONObject(content);
			if(jsonthing.isNull("state") == false){
				// A true state maps to the marker "service"; otherwise the server's error message
				// is returned as the state.
				if(jsonthing.getBoolean("state")){
					state = serviceFlag;
				}else{
					state = jsonthing.getString("errormessage");
				}
			}
				
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return state;
	}
	
	/**
	 * Same contract as parseSystemState but for APIs that use "status" and "msg".
	 */
	public static String parseStatus(String content){
		String state = null;
		if(content == null || content.equals("")){
			return state;
		}
		try {
			JSONObject jsonthing =new JSONObject(content);
			if(jsonthing.isNull("status") == false){
				if(jsonthing.getBoolean("status")){
					state = serviceFlag;
				}else{
					state = jsonthing.getString("msg");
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
		// A null or empty state means the body was unusable, so null is returned with no object
		// built.
		if(state == null || state.equals("")){
			return phoneBlog;
		}
		
		try {
			JSONObject contentobj = new JSONObject(content);
			phoneBlog = new KeyValueItem();
			// On success the blog link and level are filled; on failure only the value carries the
			// error message.
			if(state.equals(serviceFlag)){
				JSONObject blogobj = contentobj.getJSONObject("appEnterpriseinfo");
				phoneBlog.setName(blogobj.getString("appPhoneblog"));
				phoneBlog.setDescription(contentobj.getString("level"));
			}else{
				// A JSON exception after construction returns a partly filled item, never null.
				phoneBlog.setValue(contentobj.getString("errormessage"));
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
			userinfo = new MenuItem2();
			// Success fills name, url and enabled from "data"; failure stores the message in type.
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
			li = new ListItem();
			// On success the login id goes in title; otherwise the message goes in message.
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
			pushList  = new ArrayList<UserSession>();
			// A false status yields an empty list, not null; null means the body had no readable
			// status.
			if(state.equals(serviceFlag)){
				
				JSONArray arr = contentobj.getJSONArray("data");
				for(int i=0;i<arr.length();i++){
					
					UserSession mnui = new UserSession();
					JSONObject itemobj = arr.getJSONObject(i);
					mnui.setUserName(itemobj.getString("appTitle"));
					mnui.setSessionKey(itemobj.getString("appContent"));
					mnui.setNickName(itemobj.getString("appId"));
					// Every entry copies the top-level status, so all are true on this path.
					mnui.setLoggedIn(contentobj.getBoolean("status"));
					pushList.add(mnui);
				}
			}
			
		}catch(JSONException e){
			e.printStackTrace();
		}
		return pushList;
	}

public static ItemInfo parseNotifyDetail(String content){
	ItemInfo url = null;
	String state = parseStatus(content);
	if(state == null || state.equals("")){
		return url;
	}
	
	System.out.println("notifydetailinfo"+content);
	try {
		JSONObject contentobj = new JSONObject(content);
		url = new ItemInfo();
		if(state.equals(serviceFlag)){
			
			JSONObject infoobj = contentobj.getJSONObject("data");
			url.setTitle(infoobj.getString("appId"));
			// appIsclickout decides which fields exist: an external URL, or content, union flag
			// and type.
			url.setEnabled(infoobj.getBoolean("appIsclickout"));
			if(url.isEnabled()){
				url.setImageUrl(infoobj.getString("appHtmlurl"));
			}else{
				url.setId(infoobj.getString("appContent"));
				url.setVisible(infoobj.getBoolean("appIsunionproduct"));
				url.setSubtitle(infoobj.getString("appType"));
			}
			// Set only on success; on failure the message is kept in remark.
			url.setChecked(contentobj.getBoolean("status"));
		}else{
			
			url.setRemark(contentobj.getString("msg"));
			
		}
		
	} catch (JSONException e) {
		e.printStackTrace();
	}
	return url;
}

public static FileEntry parseVersion(String content){
	FileEntry versioninfo = null;
	// The version API uses "state"/"errormessage", unlike most others here.
	String state = parseSystemState(content);
	if(state == null || state.equals("")){
		return versioninfo;
	}
	
	System.out.println("checkVersionInfo"+content);
	try {
		JSONObject contentobj = new JSONObject(content);
		versioninfo = new FileEntry();
		if(state.equals(serviceFlag)){
			versioninfo.setPath(contentobj.getString("packagepath"));
			versioninfo.setEnabled(contentobj.getBoolean("state"));
			versioninfo.setName(contentobj.getString("versionname"));
			// versionnum must be an integer; a non-numeric value aborts parsing and leaves later
			// fields unset.
			versioninfo.setCount(contentobj.getInt("versionnum"));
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
		categorylist = new ArrayList<OrderInfo>();
		// Each entry needs every listed key; a missing one stops the loop and returns the items
		// parsed so far.
		if(state.equals(serviceFlag)){
			
			JSONArray arr = contentobj.getJSONArray("data");
			for(int i=0;i<arr.length();i++){
				JSONObject itemobj = arr.getJSONObject(i);
				OrderInfo oi = new OrderInfo();
				oi.setId(itemobj.getLong("appCid"));
				oi.setDescription(itemobj.getString("appFathertypechain"));
				oi.setTitle(itemobj.getString("appName"));
				// The selected flag holds whether the category is a leaf.
				oi.setSelected(itemobj.getBoolean("appIsleaf"));
				oi.setImageUrl(itemobj.getString("appPicUrl"));
				oi.setCode(itemobj.getString("appType"));
				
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
		productlist = new ArrayList<ProductInfo>();
		if(state.equals(serviceFlag)){
			
			JSONArray arr = contentobj.getJSONArray("data");
			for(int i=0;i<arr.length();i++){
				
				ProductInfo pi = new ProductInfo();
				JSONObject itemobj = arr.getJSONObject(i);
				//代表了商品修改时间
				pi.setDetailUrl(itemobj.getString("appModified"));
				//appNumIid
				pi.setId(itemobj.getLong("appNumIid"));
				pi.setImageUrl(itemobj.getString("appPicUrl"));
				pi.setPrice(itemobj.getDouble("appPrice"));
				// The stock count is stored in the shop id field.
				pi.setShopId(itemobj.getLong("appStocks"));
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
