/*
 * Tests sharing a product to Weibo through the app's screens. The Weibo singleton keeps each post
 * in its posted list, where the tests read it. With a token already stored in the AccessInfo
 * table, the product's share button leads through WeiboSplashActivity to ShareToWeiboActivity,
 * where the text, word count, picked photo and send are checked. Without a token the splash opens
 * the authorize web view, whose redirect carries the token that is then stored and set on Weibo.
 * The last test covers blank content and sending with an empty token.
 */
package com.cyvino.taobao.demo.m1.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvino.taobao.demo.m1.Host;
import com.cyvino.taobao.demo.m1.ProductInfoActivity;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;
import com.weibo.net.AccessToken;
import com.weibo.net.Weibo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import unnamed.AccessInfo;
import unnamed.AccessInfoDao;
import unnamed.ContentHelper;

/** Sharing a product to Weibo: with a stored token, through authorization, and the refusals. */
@RunWith(RobolectricTestRunner.class)
public class ShareToWeiboTest {
	/**
	 * Weibo.getInstance is one shared object across tests, so setUp resets it.
	 */
	private final Weibo weibo = Weibo.getInstance();

	@Before
	public void setUp() {
		ShopServer.start();
		ShopServer.reset();
		// Clears the token and the posted list, so one test's login or posts cannot carry into the
		// next.
		weibo.setAccessToken(new AccessToken(""));
		weibo.posted.clear();
	}

	@Test
	public void storedTokenSharesProductWithPickedImage() {
		AccessInfo info = new AccessInfo();
		info.setAccessToken("tok1");
		// The token is stored before start-up, so the splash finds it and skips authorization.
		AccessInfoDao dao = new AccessInfoDao(RuntimeEnvironment.getApplication()).open();
		dao.insert(info);
		dao.close();
		Host.startApp(); // 启动时设好淘宝SDK
		ProductInfoActivity product = Host.launch(ProductInfoActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ProductInfoActivity.class).putExtra("num_iid", 13980002L));
		Host.runUntil(() -> ProductInfoActivity.getItem(product) != null, 20000);
		product.findViewById(R.id.titleRight).performClick();
		Host.launch(WeiboSplashActivity.class, Host.waitForStart(WeiboSplashActivity.class, 5000));
		ShareToWeiboActivity a = Host.launch(ShareToWeiboActivity.class, Host.waitForStart(ShareToWeiboActivity.class, 5000));
		TextView content = a.findViewById(R.id.share_content), count = a.findViewById(R.id.share_wordcount);
		String text = content.getText().toString();
		assertTrue(text, text.contains("#思科家居 布艺沙发 小户型三人位可拆洗#"));
		// The counter shows how many of 140 characters remain for the prefilled text.
		assertEquals(String.valueOf(140 - text.length()), count.getText().toString());
		a.findViewById(R.id.share_photo).performClick();
		// Item 0 of the photo dialog starts a pick for a result. The test answers it with a file
		// Uri, as a picker app would.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/p.png")));
		a.findViewById(R.id.share_send).performClick();
		Host.runUntil(() -> "微博分享成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals(1, weibo.posted.size());
		assertEquals(text, weibo.posted.get(0).status());
		// The post carries both the unchanged text and the picked image's path.
		assertTrue(weibo.posted.get(0).imagePath().endsWith("/p.png"));
		// After a successful post, the text box empties and the counter goes back to 140.
		assertEquals("", content.getText().toString());
		assertEquals("140", count.getText().toString());
	}

	@Test
	public void noTokenAuthorizesAndStoresToken() {
		Host.launch(WeiboSplashActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), WeiboSplashActivity.class).putExtra("content", "hi"));
		WebViewActivity auth = Host.launch(WebViewActivity.class, Host.waitForStart(WebViewActivity.class, 5000));
		WebView web = auth.findViewById(R.id.share_webview);
		// Authorization starts at the OAuth2 authorize URL.
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(Weibo.URL_OAUTH2_ACCESS_AUTHORIZE));
		// The redirect's fragment carries access_token, expires_in and uid. The client must take
		// the load over (return true) and read tok9 from it.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
				Weibo.REDIRECT_URL + "#access_token=tok9&expires_in=86400&uid=42"));
		// The content extra "hi" is passed through authorization to the share screen.
		assertEquals("hi", Host.waitForStart(ShareToWeiboActivity.class, 5000).getStringExtra("content"));
		// The token is stored as the first AccessInfo record and set on the Weibo singleton, so
		// later shares skip authorization.
		assertEquals("tok9", ContentHelper.getFirstRecord(auth).getAccessToken());
		assertEquals("tok9", weibo.getAccessToken().getToken());
	}

	@Test
	public void emptyContentPostsNothingAndNoTokenFails() {
		ShareToWeiboActivity a = Host.launch(ShareToWeiboActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ShareToWeiboActivity.class).putExtra("content", "  "));
		// Content of only spaces counts as empty and is refused before any post.
		a.findViewById(R.id.share_send).performClick();
		assertEquals("请输入分享内容", ShadowToast.getTextOfLatestToast());
		TextView content = a.findViewById(R.id.share_content);
		content.setText("好物");
		a.findViewById(R.id.share_send).performClick();
		// With the empty token from setUp, the post fails and nothing is recorded. The box is
		// still cleared afterwards.
		Host.runUntil(() -> "微博分享失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals(0, weibo.posted.size());
		assertEquals("", content.getText().toString());
	}
}
