/*
 * Builds a request signature from a parameter map and a secret.
 */
package unnamed;

import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

/**
 * 签名工具
 */
public class SignUtils {
	/**
	 * 加签
	 * 
	 * @param params
	 *            参数
	 * @param appSecret
	 *            秘钥
	 * @return 签名结果
	 */
	public static String signParams(Map<String, String> params, String appSecret) {
		// Entries are sorted by key, so the result does not depend on the input map's order.
		// params must be non-null and hold at least one entry.
		Map<String, String> sortedParams = sortParams(params);
			StringBuffer bs = new StringBuffer();
		for (Entry<String, String> entry : sortedParams.entrySet()) {
			bs.append(entry.getKey() + "=" + entry.getValue() + "&") ;
			System.out.println("bs值"+bs);
		}
		// Drops the trailing ampersand. Example: {b=2, a=1} gives a=1&b=2.
		bs.deleteCharAt(bs.length() - 1);
		String result = bs.toString();
		System.out.println("result值"+result);
		// The secret is only prepended before hashing, so the example signs md5 of secret plus
		// a=1&b=2. A null value is concatenated as the text null.
		return Md5Util.toMd5(appSecret + result);
	}

	/**
	 * 排序参数
	 * 
	 * @param params
	 *            参数
	 * @return 排序后的参数
	 */
	public static Map<String, String> sortParams(Map<String, String> params) {
		Map<String, String> sortedParams = null;
		if (params == null) {
			sortedParams = null;
		} else {
			sortedParams = new TreeMap<String, String>();
			for (Entry<String, String> entry : params.entrySet()) {

				System.out.println(entry.getKey() + ", " + entry.getValue());
				sortedParams.put(entry.getKey(), entry.getValue());
			}
		}
		return sortedParams;
	}
}
