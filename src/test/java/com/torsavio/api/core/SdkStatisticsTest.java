package com.torsavio.api.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** The start-up statistics ping: sent before the first TOP call, then not again that day. */
@RunWith(RobolectricTestRunner.class)
public class SdkStatisticsTest {
	@Test
	public void pingGoesOutOncePerDay() throws Exception {
		ShopServer.start();
		// Clears the recorded requests, so the ping counts below start at zero.
		ShopServer.reset();
		OpenServiceClient.init("http://gw.api.taobao.com/router/rest", "21398001", "5e6ae4d3ed275d495adeb903d97222a7",
				RuntimeEnvironment.getApplication(), "1398@sikejiaju_android_1.0", "860000000001398", "460000000001398");
		// The instance keeps the context of the JVM's first init, whose day mark an earlier test may have set: clear it.
		Field context = SdkStatistics.class.getDeclaredField("mContext");
		context.setAccessible(true);
		((Context) context.get(SdkStatistics.instance())).getSharedPreferences("Sdk_Statistics_File_Name", 0).edit().clear().commit();

		ItemDomainApi.getItem(13980001L);
		// A second TOP call on the same day must not add a second ping.
		UserDomainApi.getUser("tb_buyer01");
		assertEquals(1, ShopServer.pingCount("1398@sikejiaju_android_1.0", "860000000001398", "460000000001398"));
		assertEquals("startup", ShopServer.lastRequest("/syscheck.htm").get("clt_act"));
		assertFalse(SdkStatistics.instance().trySdkStatisticsRequest());
		// Counts every ping, whatever its ttid, imei and imsi, so the refused attempt above sent
		// nothing.
		assertEquals(1, ShopServer.requests("/syscheck.htm").size());
	}
}
