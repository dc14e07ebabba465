/*
 * Checks the splash screen's start-up sequence against ShopServer. Results are read from the
 * server's recorded requests and data and from the userinfo SharedPreferences. On a first start
 * the app registers the device, stores the returned user number, soft id and login id, starts
 * NotifyService, checks the client version and opens NavHomeActivity; a later start only logs in.
 * A newer server version makes the splash offer an update, which leads home, to a download and an
 * install Intent, or home again when the download fails. A refused login shows a dialog whose
 * button finishes the splash.
 */
package com.cyvino.taobao.demo.m1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.cyvino.taobao.demo.m1.service.NotifyService;

import java.io.File;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import shopserver.ShopServer;

/** Start-up: device registration, login, version check and update. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	/**
	 * The application context, shared by the preference lookups below.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Preference file the splash writes the device identity into; mode 0 is private.
	 */
	private final SharedPreferences prefs = app.getSharedPreferences("userinfo", 0);

	@Before
	public void setUp() {
		// Each test starts with a fresh server and no recorded dialogs, so getLatestAlertDialog
		// sees only this test's dialog.
		ShopServer.start();
		ShopServer.reset();
		ShadowAlertDialog.reset();
	}

	/** Launches the splash screen and waits for the dialog it shows. */
	private AlertDialog dialogOf(SplashActivity[] splash) {
		// The one-element array hands the launched splash back to the caller along with the
		// dialog.
		splash[0] = Host.splash();
		// Waits, with a limit of 30000, for the first dialog the splash shows.
		Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 30000);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Clears the record after reading, so the next call waits for a new dialog instead of
		// returning this one.
		ShadowAlertDialog.reset();
		return d;
	}

	@Test
	public void firstStartRegistersLogsInAndLaterStartOnlyLogsIn() {
		Host.splash();
		Host.waitForStart(NavHomeActivity.class, 30000);
		JSONObject device = ShopServer.data().getJSONArray("devices").getJSONObject(0);
		// The registered device record carries Host.IMEI as its hardcode.
		assertEquals(Host.IMEI, device.getString("hardcode"));
		assertEquals(device.getString("appClientusernum"), prefs.getString("appclientusernum", ""));
		assertEquals(device.getString("appDevicesoftid"), prefs.getString("appdevicesoftid", ""));
		// The stored login id is "lg" followed by the user number.
		assertEquals("lg" + device.getString("appClientusernum"), prefs.getString("loginid", ""));
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(NotifyService.class.getName(), service.getComponent().getClassName());
		// The version check sends the client's own version, 1.
		assertEquals("1", ShopServer.lastRequest("/clientservice/checkclientversion.action").get("versionnum"));
		// 再次启动：已保存的设备只登录，不再注册
		Host.splash();
		Host.waitForStart(NavHomeActivity.class, 30000);
		// Over two starts there is one registration but two logins, so the saved identity is
		// reused.
		assertEquals(1, ShopServer.requests("/taobaoapi/getSoftCodeAndUserCode.action").size());
		assertEquals(2, ShopServer.requests("/taobaoapi/getLoginId.action").size());
	}

	@Test
	public void updateRefusedOpensHomeAndTakenDownloadsAndInstalls() throws Exception {
		// Server version 2 is above the client's 1, which triggers the update offer.
		ShopServer.data().getJSONObject("version").put("versionnum", 2);
		SplashActivity[] splash = new SplashActivity[1];
		AlertDialog offer = dialogOf(splash);
		assertEquals("发现新版本，是否更新？", shadowOf(offer).getMessage().toString());
		// The negative button declines the update: the splash opens home and finishes.
		offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.waitForStart(NavHomeActivity.class, 10000);
		assertTrue(splash[0].isFinishing());

		// A second launch shows the offer again. The neutral button accepts it and starts the
		// download.
		dialogOf(splash).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Intent install = Host.nextStarted(30000);
		File apk = new File(Environment.getExternalStorageDirectory(), "sikejiaju.apk");
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// Opening the file as a ZipFile with a version.txt entry shows that the download wrote a
		// whole archive.
		try (ZipFile zip = new ZipFile(apk)) {
			assertNotNull(zip.getEntry("version.txt"));
		}
	}

	@Test
	public void failedDownloadOpensHomeWithoutInstalling() {
		ShopServer.data().getJSONObject("version").put("versionnum", 2);
		SplashActivity[] splash = new SplashActivity[1];
		// 服务器报错：更新包已撤下
		AlertDialog offer = dialogOf(splash);
		// packagepath is changed after the offer is shown but before the tap, so the download asks
		// for a package the server no longer serves.
		ShopServer.data().getJSONObject("version").put("packagepath", "http://www.shopclient.example/download/old.apk");
		offer.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		assertEquals(NavHomeActivity.class.getName(), Host.nextStarted(15000).getComponent().getClassName());
		// 下载途中断网
		offer = dialogOf(splash);
		// Stopping the server before the tap makes the download fail. The server is started again
		// at the end.
		ShopServer.stop();
		offer.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		assertEquals(NavHomeActivity.class.getName(), Host.nextStarted(15000).getComponent().getClassName());
		ShopServer.start();
	}

	@Test
	public void refusedLoginShowsDialogWhoseButtonFinishes() {
		// Stores a user number and soft id that the server refuses. The splash skips registration
		// and its login is turned down.
		prefs.edit().putString("appclientusernum", "139899999999").putString("appdevicesoftid", "SD139899999999").commit();
		SplashActivity[] splash = new SplashActivity[1];
		AlertDialog refused = dialogOf(splash);
		assertTrue(shadowOf(refused).getMessage().toString().startsWith("手机信息不正确"));
		refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.runUntil(splash[0]::isFinishing, 5000);
		// After the refusal nothing further starts: no service, no registration request and no
		// activity.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
		assertTrue(ShopServer.requests("/taobaoapi/getSoftCodeAndUserCode.action").isEmpty());
		assertNull(Host.nextStarted());
	}
}
