/*
 * Robolectric tests of NavUserCenterActivity's web view, reached by tapping the user center tab on
 * NavMoreActivity. They call the shadow WebView's clients directly to play back load progress and
 * errors, and they push history entries by hand, since Robolectric loads no page.
 */
package com.cyvino.taobao.demo.m1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The user center tab: the login page in its web view, progress, history and failure. */
@RunWith(RobolectricTestRunner.class)
public class NavUserCenterTest {
	private NavUserCenterActivity center;
	private WebView view;

	@Before
	public void setUp() {
		NavMoreActivity more = Host.launch(NavMoreActivity.class, new Intent());
		// The tab click only starts the screen; waitForStart fetches its intent, which is launched
		// by hand.
		more.findViewById(R.id.nav_usercenter).performClick();
		center = Host.launch(NavUserCenterActivity.class, Host.waitForStart(NavUserCenterActivity.class, 5000));
		view = center.findViewById(R.id.webviewintclient);
	}

	@Test
	public void loadsLoginPageAndGoesBackInHistory() {
		ShadowWebView web = shadowOf(view);
		assertEquals("http://wap.taobao.com/login/login.htm", web.getLastLoadedUrl());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Reporting 100 percent progress closes the progress dialog once the looper has run.
		web.getWebChromeClient().onProgressChanged(view, 100);
		Host.run(50);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Two history entries let the web view go back, so the back key calls goBack once and
		// keeps the screen open.
		web.pushEntryToHistory("http://wap.taobao.com/login/login.htm");
		web.pushEntryToHistory("http://wap.taobao.com/login/reg.htm");
		center.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(center.isFinishing());
	}

	@Test
	public void loadErrorSaysFailedAndCloses() {
		// Error code -2 for the login page makes the screen show a toast and finish.
		shadowOf(view).getWebViewClient().onReceivedError(view, -2, "net", "http://wap.taobao.com/login/login.htm");
		Host.run(50);
		assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
		assertTrue(center.isFinishing());
	}
}
