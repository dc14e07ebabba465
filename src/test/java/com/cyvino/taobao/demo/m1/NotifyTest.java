/*
 * Robolectric tests of NotifyService, NotifyTask and NotifyDetailActivity against ShopServer's
 * push data. pushAt moves push times relative to now. Creating the service lets its timer fetch
 * the pushes of a time window and post one notification for each, and tapping a notification
 * carries that push's appId. The detail screen shows a push either as HTML in its web view or, for
 * a push with a link, through a browser intent, and then closes.
 */
package com.cyvino.taobao.demo.m1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;
import com.cyvino.taobao.demo.m1.service.NotifyService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;
import unnamed.NotifyTask;

/** Pushes: the service's timer run notifies the pushes of the coming interval; a notification opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class NotifyTest {
	/**
	 * Notifications are counted and read through Robolectric's shadow of this manager.
	 */
	private final NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
			.getSystemService(Context.NOTIFICATION_SERVICE);

	@Before
	public void setUp() {
		ShopServer.start();
		ShopServer.reset();
	}

	/** Moves push appId's time by minutes from now. */
	private static void pushAt(int appId, int minutes) {
		// Index appId - 1 assumes the pushes are listed in appId order starting at 1.
		JSONObject p = ShopServer.data().getJSONArray("pushes").getJSONObject(appId - 1);
		// The time is formatted in the default time zone; minutes * 60000L keeps the product a
		// long.
		p.put("appPushtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + minutes * 60000L)));
	}

	@Test
	public void timerRunNotifiesPushesInWindow() {
		pushAt(1, 10);
		pushAt(3, 50);
		// The pushes at 10 and 50 minutes fall inside the window and the one at 90 does not, so
		// exactly two notifications are expected.
		pushAt(2, 90);
		NotifyService service = Robolectric.buildService(NotifyService.class).create().get();
		Host.runUntil(() -> shadowOf(nm).size() >= 2, 20000);
		// 500 ms more gives a third notification time to appear before the count is checked.
		Host.run(500);
		service.onDestroy();
		assertEquals(2, shadowOf(nm).size());
		// Notifications are keyed by appId: id 3 is the push set 50 minutes ahead.
		Notification n = shadowOf(nm).getNotification(3);
		assertEquals("卧室好物搭配", n.extras.getString(Notification.EXTRA_TITLE));
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(NotifyDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("3", open.getStringExtra("appId"));
		Map<String, String> sent = ShopServer.lastRequest("/taobaoapi/getPushedInfo.action");
		assertNotNull(sent.get("sign"));
		// The window's bounds are compared as strings, which orders them as times only for a
		// fixed-width, year-first format like the one pushAt writes.
		assertTrue(sent.get("starttime").compareTo(sent.get("endtime")) < 0);
	}

	@Test
	public void taskDoesNothingWhenSwitchedOff() {
		// With istaskexecute off, a run must stop before it sends any request.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean(RuntimeEnvironment.getApplication().getString(R.string.istaskexecute), false).commit();
		pushAt(1, 10);
		NotifyService service = Robolectric.buildService(NotifyService.class).create().get();
		// The task runs directly on this thread, so the checks right after it see its whole
		// effect.
		new NotifyTask(service).run();
		service.onDestroy();
		assertEquals(0, ShopServer.requests("/taobaoapi/getPushedInfo.action").size());
		assertEquals(0, shadowOf(nm).size());
	}

	private static NotifyDetailActivity detail(String appId) {
		return Host.launch(NotifyDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), NotifyDetailActivity.class).putExtra("appId", appId));
	}

	@Test
	public void detailShowsPushHtml() {
		NotifyDetailActivity a = detail("1");
		WebView web = a.findViewById(R.id.webviewintclient);
		// The detail screen fetches push 1 and loads its HTML with loadDataWithBaseURL.
		Host.runUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 20000);
		assertEquals("<p>思科家居夏季新品上架，全场包邮。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
		// The title bar's left button closes the screen.
		a.findViewById(R.id.titleLeft).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void clickOutPushOpensBrowser() {
		NotifyDetailActivity a = detail("2");
		// Push 2 has a link, so the screen starts an ACTION_VIEW intent for it and finishes.
		Intent i = Host.nextStarted(20000);
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://www.shopclient.example/promo/summer.htm", i.getDataString());
		assertTrue(a.isFinishing());
		// 已带 https:// 的链接原样打开
		ShopServer.data().getJSONArray("pushes").getJSONObject(1).put("appHtmlurl", "https://www.shopclient.example/promo/summer.htm");
		detail("2");
		assertEquals("https://www.shopclient.example/promo/summer.htm", Host.nextStarted(20000).getDataString());
	}
}
