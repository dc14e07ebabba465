// Stand-in for Sina Weibo's Android SDK (com.weibo.net.AccessToken): the OAuth2 access token.
package com.weibo.net;

public class AccessToken {
	private final String token;

	public AccessToken(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}
}
