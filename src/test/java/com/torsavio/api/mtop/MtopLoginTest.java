/*
 * Drives the MTOP login against the local server that setUp starts and resets. It checks the login
 * URL and key, a session key that matches what the server recorded for that login, and wap item,
 * tks and ju URLs that carry the login's sid. It also checks that autoLogin swaps in a fresh
 * topsession. A second test shows an unknown app key ending in the failure code, an empty session
 * key and FAILURE.
 */
package com.torsavio.api.mtop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.torsavio.api.core.BuildWapUrl;
import com.torsavio.api.core.OpenServiceClient;
import com.torsavio.api.core.UserDomainApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** MTOP login against the stand-in: login URL and key, session (its sid goes into the wap URLs), auto-login. */
@RunWith(RobolectricTestRunner.class)
public class MtopLoginTest {
	static final String MTOP = "http://api.m.taobao.com/rest/api2.do", KEY = "21398001", SECRET = "5e6ae4d3ed275d495adeb903d97222a7";
	static final String TTID = "1398@sikejiaju_android_1.0", IMEI = "860000000001398", IMSI = "460000000001398";

	@Before
	public void setUp() {
		ShopServer.start();
		// reset reloads the JSON data and drops recorded requests, so each test starts with no
		// mtop_logins; start alone would keep the state of an earlier test.
		ShopServer.reset();
		OpenServiceClient.init("http://gw.api.taobao.com/router/rest", KEY, SECRET, RuntimeEnvironment.getApplication(), TTID, IMEI, IMSI);
	}

	@Test
	public void loginHandsSidToWapUrlAndAutoLoginRenewsIt() throws Exception {
		MtopLogin login = new MtopLogin(MTOP, "*", IMEI, IMSI, KEY, SECRET, TTID);
		assertTrue(login.getLoginUrl().startsWith("http://login.m.taobao.com/login.htm?key="));
		String session = login.getUserSessionKey();
		// Index 0 is this test's login only because reset cleared the list just before.
		JSONObject record = ShopServer.data().getJSONArray("mtop_logins").getJSONObject(0);
		assertEquals(record.getString("topsession"), session);
		assertEquals("http://a.m.taobao.com/i13980001.htm?&sid=" + record.getString("sid") + "&ttid=" + TTID + "&imei=" + IMEI + "&imsi=" + IMSI,
				BuildWapUrl.getWapUrl(13980001L));
		assertEquals("tb_buyer01", UserDomainApi.getUser(null, null, session).getNick());

		// autoLogin asks the server for a new session on the same login record, so the record's
		// topsession changes and the old session key no longer equals it.
		assertEquals("SUCCESS", login.autoLogin());
		assertNotEquals(session, login.getTopsession());
		assertEquals(record.getString("topsession"), login.getTopsession());
		String tks = BuildWapUrl.getTks(ShopServer.data().getJSONArray("taobaoke_items").getJSONObject(0).getString("click_url"));
		assertEquals("http://a.m.taobao.com/i13980001.htm?&tks=tk13980001&sid=" + record.getString("sid") + "&ttid=" + TTID + "&imei=" + IMEI
				+ "&imsi=" + IMSI, BuildWapUrl.getWapUrl(13980001L, tks));
		assertTrue(BuildWapUrl.getJuUrl(13980001L, 7L).startsWith("http://a.m.taobao.com/i13980001.htm?&tg_key=7&sid=" + record.getString("sid")));
	}

	@Test
	public void wrongKeyFails() throws Exception {
		// Same secret but an app key the server does not know, so each MTOP call comes back with
		// the failure ret.
		MtopLogin stranger = new MtopLogin(MTOP, "*", IMEI, IMSI, "99999999", SECRET, TTID);
		assertTrue(stranger.getLoginUrl().contains("FAIL_BIZ_PARAM_ERROR"));
		assertEquals("", stranger.getUserSessionKey());
		assertEquals("FAILURE", stranger.autoLogin());
	}
}
