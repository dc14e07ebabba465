/*
 * Returns the MD5 digest of the string's UTF-8 bytes as 32 lowercase hex characters, or an empty
 * string if hashing throws.
 */
package unnamed;

import java.security.MessageDigest;

public class Md5Util {
	/**
	 * md5加密
	 * @param string 字符串
	 * @return  加密后的结果
	 */
	public static String toMd5(String string) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance( "MD5" );			
			messageDigest.update(string.getBytes("utf8"));			 
			byte bs[] = messageDigest.digest();
			StringBuffer result = new StringBuffer( "" );
			for (int i = 0; i < bs.length; i++) {
				// Maps the signed byte to 0 to 255, so -1 becomes 255 and prints as ff. Values
				// under 16 get a leading zero, so 5 prints as 05.
				int c=bs[i]>=0?bs[i]:256+bs[i];
				if(c<16){
					result.append("0");
				}
				result.append(Integer.toHexString(c));
			}			
			return result.toString();
		} catch(Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
