// Stand-in for Sina Weibo's Android SDK (com.weibo.net.Weibo): sign-in pieces and posting. It posts
// nowhere: each status it is asked to post is kept in `posted` (text and image path) for tests to read.
package com.weibo.net;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Weibo {
	public static final String APP_KEY = "1398001";
	public static final String URL_OAUTH2_ACCESS_AUTHORIZE = "https://api.weibo.com/oauth2/authorize";
	public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

	/** One status the stand-in was asked to post; imagePath is null for text only. */
	public record Post(String status, String imagePath) {}

	private static final Weibo instance = new Weibo();
	public final List<Post> posted = new CopyOnWriteArrayList<Post>();
	private AccessToken accessToken = new AccessToken("");

	public static Weibo getInstance() {
		return instance;
	}

	public AccessToken getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(AccessToken token) {
		accessToken = token;
	}

	/** statuses/update (file null) or statuses/upload: keeps the post, or fails without a token. */
	public void post(String source, String status, String file) throws WeiboException {
		if (accessToken.getToken() == null || accessToken.getToken().length() == 0)
			throw new WeiboException("no access token");
		posted.add(new Post(status, file));
	}
}
