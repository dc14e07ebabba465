/*
 * Builds the server endpoint addresses as plain strings. Every getter appends a fixed action path
 * to getBaseUrl, so changing the base moves all endpoints at once. The base ends with a slash and
 * no path starts with one, so plain concatenation gives a well-formed address.
 */
package unnamed;

public class ApiUrls {
	public static String getBaseUrl(){
		return "http://www.shopclient.example/";
	}
	public static String getCheckVersionUrl(){
		return getBaseUrl()+"clientservice/checkclientversion.action";
	}
	public static String getSoftCodeUrl(){
		return getBaseUrl()+"taobaoapi/getSoftCodeAndUserCode.action";
	}
	public static String getLoginIdUrl(){
		return getBaseUrl()+"taobaoapi/getLoginId.action";
	}
	
	public static String getPushedInfoUrl(){
		return getBaseUrl()+"taobaoapi/getPushedInfo.action";
	}
	public static String getPushedInfoEffectUrl(){
		return getBaseUrl()+"taobaoapi/getPushedInfoEffect.action";
	}
	public static String getCategoryUrl(){
		
		return getBaseUrl()+"taobaoapi/getCategory.action";
		
	}
	public static String getProductListUrl(){
		return getBaseUrl()+"taobaoapi/getProductList.action";
	}
	public static String getClickBuyButtonUrl(){
		return getBaseUrl()+"taobaoapi/clickBuyButton.action";
	}
	public static String getUnionProductsUrl(){
		return getBaseUrl()+"taobaoapi/getUnionProducts.action";
	}
}
