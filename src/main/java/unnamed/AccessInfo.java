/*
 * Holds one stored authorization row (user ID, access token and access secret) with plain getters
 * and setters; AccessInfoDao fills it from a row and reads it back on insert.
 */
package unnamed;

public class AccessInfo {
	/*
	 * 用户ID
	 */
	private String userId;

	/*
	 * 认证码
	 */
	private String accessToken;

	/*
	 * 认证秘钥
	 */
	private String accessSecret;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getAccessSecret() {
		return accessSecret;
	}

	public void setAccessSecret(String accessSecret) {
		this.accessSecret = accessSecret;
	}

}
