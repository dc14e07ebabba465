// Stand-in for Sina Weibo's Android SDK (com.weibo.net.WeiboException): a failed sign-in or post.
package com.weibo.net;

public class WeiboException extends Exception {
	public WeiboException(String msg) {
		super(msg);
	}
}
