/*
 * Drives the product comment screen under Robolectric. It launches the screen with an item id,
 * waits for the rates that ShopServer returns, and checks one row's text and the
 * taobao.traderates.search parameters. It then taps the list footer to ask for page 2. The item
 * has only three rates, so page 2 comes back empty. The screen must then show the no-more-data
 * toast, keep its page counter at 1 and keep its three comments.
 */
package com.cyvino.taobao.demo.m1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The comment page: the item's rates from the shop, and the footer asking for the next page. */
@RunWith(RobolectricTestRunner.class)
public class ProductCommentTest {
	@Before
	public void setUp() {
		Host.startApp();
	}

	@Test
	public void listsRatesThenSaysNoMore() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductCommentActivity.class).putExtra("num_iid", 13980001L);
		ProductCommentActivity a = Host.launch(ProductCommentActivity.class, i);
		ListView list = a.findViewById(R.id.comment);
		// Waits, with a limit of 20000, until the activity has an adapter. The comment counts and
		// the row below are read only after that.
		Host.runUntil(() -> ProductCommentActivity.getCommentAdapter(a) != null, 20000);
		assertEquals(3, ProductCommentActivity.getComments(a).size());
		// Row 1 is the second rate. Its text, as Host.texts returns it, must hold both the rate
		// content and the seller's line.
		String row = Host.texts(ProductCommentActivity.getCommentAdapter(a).getView(1, null, list));
		assertTrue(row, row.contains("感谢亲的支持") && row.contains("卖家:思科家居旗舰店(2012-05-25)"));
		Map<String, String> req = ShopServer.lastRequest("taobao.traderates.search");
		assertEquals("思科家居旗舰店", req.get("seller_nick"));
		// The screen asks for pages of 20, so with three rates the first page is also the last.
		assertEquals("20", req.get("page_size"));

		// 列表尾部：下一页
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		// The footer load runs in the background, so the test waits for the toast rather than
		// checking right away.
		Host.runUntil(() -> a.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()), 20000);
		// Page 2 was requested, but the counter reads 1 again and the count stays 3. An empty page
		// therefore rolls the counter back and appends nothing.
		assertEquals("2", ShopServer.lastRequest("taobao.traderates.search").get("page_no"));
		assertEquals(1, ProductCommentActivity.getPageNo(a));
		assertEquals(3, ProductCommentActivity.getComments(a).size());
	}
}
