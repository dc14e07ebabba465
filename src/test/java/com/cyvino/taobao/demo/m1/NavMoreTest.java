/*
 * Robolectric tests of NavMoreActivity against ShopServer. The blog row asks the backend for a
 * link by enterid and opens it in WebViewInClientActivity. An unknown enterid yields a toast and
 * no screen, an unreachable backend gets a retry dialog, and the about row shows a fixed layout.
 * setUp resets ShopServer and the dialog record, then launches a fresh screen for each test.
 */
package com.cyvino.taobao.demo.m1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The more page: the shop's blog from the backend, its failures, and the about page. */
@RunWith(RobolectricTestRunner.class)
public class NavMoreTest {
	private NavMoreActivity more;

	@Before
	public void setUp() {
		ShopServer.start();
		ShopServer.reset();
		ShadowAlertDialog.reset();
		more = Host.launch(NavMoreActivity.class, new Intent());
	}

	@Test
	public void blogRowOpensWebScreenOnBackendLink() {
		more.findViewById(R.id.more_weibo).performClick();
		Intent i = Host.waitForStart(WebViewInClientActivity.class, 20000);
		// The screen sends enterid 1398; the returned address and the row label come back as
		// extras of the started intent.
		assertEquals("1398", ShopServer.lastRequest("/clientservice/getPhoneblog.action").get("enterid"));
		assertEquals("http://www.shopclient.example/blog/1398.htm", i.getStringExtra("webviewurl"));
		assertEquals("手机微博", i.getStringExtra("text"));
		// Launching the started intent shows that the web screen loads webviewurl unchanged.
		WebView view = Host.launch(WebViewInClientActivity.class, i).findViewById(R.id.webviewintclient);
		assertEquals("http://www.shopclient.example/blog/1398.htm", shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void unknownEnteridStaysWithError() {
		// Changing the first enterprise's enterid leaves the 1398 request without a match in the
		// data.
		ShopServer.data().getJSONArray("enterprises").getJSONObject(0).put("enterid", "9999");
		more.findViewById(R.id.more_weibo).performClick();
		Host.runUntil(() -> "企业信息不存在".equals(ShadowToast.getTextOfLatestToast()), 20000);
		// Nothing is started and the screen stays open; the error shows only as a toast.
		assertNull(Host.nextStarted());
		assertFalse(more.isFinishing());
	}

	@Test
	public void unreachableBackendOffersRetry() {
		ShopServer.stop();
		more.findViewById(R.id.more_weibo).performClick();
		Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20000);
		ShopServer.start();
		// The positive button repeats the request, now with ShopServer back up, and it ends like
		// the success path.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent i = Host.waitForStart(WebViewInClientActivity.class, 20000);
		assertEquals("http://www.shopclient.example/blog/1398.htm", i.getStringExtra("webviewurl"));
	}

	@Test
	public void aboutRowShowsAboutLayout() {
		more.findViewById(R.id.more_aboutus).performClick();
		// The about row starts its screen at once, so no looper wait is needed; resourceid names
		// the layout that ContentShowActivity shows.
		Intent i = Host.nextStarted();
		assertEquals(R.layout.activity_more_aboutus, i.getIntExtra("resourceid", 0));
		ContentShowActivity about = Host.launch(ContentShowActivity.class, i);
		String screen = Host.texts(about.getWindow().getDecorView());
		assertTrue(screen, screen.contains("思科家居旗舰店”的手机客户端"));
		about.contentView.performClick();
		assertEquals("父窗口按钮点击生效", ShadowToast.getTextOfLatestToast());
	}
}
