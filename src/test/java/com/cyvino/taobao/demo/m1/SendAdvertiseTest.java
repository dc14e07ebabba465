/*
 * Follows a union push from its detail screen to the union's product list. The test grows the
 * first union's product ids to 12, opens NotifyDetailActivity for appId 3, waits for the
 * union-products button to become visible and taps it. The list loads 10 rows plus a footer.
 * Tapping the footer fetches page 2 through getUnionProducts.action and adds the last two rows; a
 * row click then opens that product.
 */
package com.cyvino.taobao.demo.m1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** A union push: its detail's button lists the union's products, the footer pages on, a row opens the product. */
@RunWith(RobolectricTestRunner.class)
public class SendAdvertiseTest {
	@Test
	public void unionPushListsProductsAndPages() {
		// Starts and resets ShopServer directly instead of calling Host.startApp, so no splash or
		// home screen runs first.
		ShopServer.start();
		ShopServer.reset();
		JSONArray ids = ShopServer.data().getJSONArray("unions").getJSONObject(0).getJSONArray("products");
		// Adds consecutive ids from 13980001 until the list holds 12, so two products spill past a
		// page of 10.
		for (long id = 13980001; ids.size() < 12; id++) ids.add(id);
		NotifyDetailActivity detail = Host.launch(NotifyDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), NotifyDetailActivity.class).putExtra("appId", "3"));
		View button = detail.findViewById(R.id.bt_unionproduct);
		Host.runUntil(() -> button.getVisibility() == View.VISIBLE, 20000);
		button.performClick();
		SendAdvertiseActivity a = Host.launch(SendAdvertiseActivity.class, Host.waitForStart(SendAdvertiseActivity.class, 5000));
		ListView list = a.findViewById(R.id.lv_sendadvertiselist);
		// Waits, with a limit of 20000, because the list loads asynchronously after the screen
		// opens.
		Host.runUntil(() -> list.getAdapter().getCount() == 11, 20000); // 10 rows + footer
		ListAdapter ad = list.getAdapter();
		assertTrue(Host.texts(ad.getView(0, null, list)).contains("记忆棉枕头"));
		ad.getView(10, null, list).performClick();
		// 13 is 12 product rows plus the footer.
		Host.runUntil(() -> list.getAdapter().getCount() == 13, 20000);
		assertEquals("2", ShopServer.lastRequest("/taobaoapi/getUnionProducts.action").get("pageno"));
		// Row 11 is the twelfth product. Clicking it must start the info screen with that
		// product's num_iid.
		list.performItemClick(list.getAdapter().getView(11, null, list), 11, 11);
		assertEquals(13980008L, Host.waitForStart(ProductInfoActivity.class, 5000).getSerializableExtra("num_iid"));
	}
}
