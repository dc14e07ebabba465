/*
 * Tests the product list of one leaf category against ShopServer's getProductList.action. The test
 * seeds five extra products, launches the list for catid 5, toggles the price sort twice, pages
 * past the end with the footer and opens a product from a row. clickAndWait is the shared step: it
 * counts requests before the click, waits for a new one and for the progress dialog to close, and
 * returns that request's parameters. The test assigns the list field before any helper reads it.
 */
package com.cyvino.taobao.demo.m1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import unnamed.ProductInfo;

/** A leaf category's product list: sorted by the backend, paged by the footer, a row opens the product. */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {
	/**
	 * Path of every list request; requests are counted and looked up by it.
	 */
	private static final String ACTION = "/taobaoapi/getProductList.action";
	private ProductListActivity list;

	@Before
	public void startApp() {
		Host.startApp();
	}

	/**
	 * Keeps the activity's order, so comparing with List.of checks the sort as well as the
	 * content.
	 */
	private List<Double> prices() {
		List<Double> l = new ArrayList<>();
		for (Object o : ProductListActivity.getProductList(list)) l.add(((ProductInfo) o).getPrice());
		return l;
	}

	/** Clicks the view and runs until the backend answered the request it made. */
	private Map<String, String> clickAndWait(android.view.View v) {
		// Counting first lets the wait tell the new request apart from earlier ones.
		int n = ShopServer.requests(ACTION).size();
		v.performClick();
		Host.runUntil(() -> ShopServer.requests(ACTION).size() > n && !ShadowDialog.getLatestDialog().isShowing(), 15000);
		// The price button must be enabled again once the load has ended.
		assertTrue(ProductListActivity.getPriceButton(list).isEnabled());
		return ShopServer.lastRequest(ACTION);
	}

	@Test
	public void leafListSortedByPriceBothWaysAndPaged() {
		// 热卖推荐 (catid 5) holds 8 products; 5 more make a second page
		JSONArray items = ShopServer.data().getJSONArray("items");
		// Index 4 of categories is the entry whose products list is extended here; it is launched
		// below as catid 5.
		JSONArray ids = ShopServer.data().getJSONArray("categories").getJSONObject(4).getJSONArray("products");
		for (int i = 0; i < 5; i++) {
			// Each clone copies one of the first five items and gets num_iid 13980100 + i and
			// price 100 + i*111. That gives 100.00, 211.00, 322.00, 433.00 and 544.00.
			JSONObject it = (JSONObject) items.getJSONObject(i).clone();
			it.put("num_iid", 13980100L + i);
			it.put("price", (100 + i * 111) + ".00");
			items.add(it);
			ids.add(13980100L + i);
		}
		list = Host.launch(ProductListActivity.class, new Intent().putExtra("catid", 5L));
		// 8 + 5 = 13 products, of which the first page holds 10.
		Host.runUntil(() -> ProductListActivity.getProductList(list).size() == 10, 15000);
		Button price = ProductListActivity.getPriceButton(list);

		Map<String, String> req = clickAndWait(price);
		// The first price tap asks for appPrice in descending order, 10 per page, page 1.
		assertEquals("5 appPrice desc 10 1", req.get("catid") + " " + req.get("orderby") + " " + req.get("ordertype") + " " + req.get("pagesize") + " " + req.get("pageno"));
		// These are the ten highest of the 13 prices. The three lowest, 100, 89 and 59, are left
		// for page 2.
		assertEquals(List.of(2399.0, 1280.0, 544.0, 468.0, 433.0, 359.0, 322.0, 299.0, 211.0, 199.0), prices());
		// Index 2 of getCompoundDrawables is the right-hand drawable. The sort marker shows on the
		// price button and not on the sell-times button.
		assertNotNull(price.getCompoundDrawables()[2]);
		assertNull(ProductListActivity.getSellTimesButton(list).getCompoundDrawables()[2]);

		// A second tap flips the order to ascending and reloads page 1.
		assertEquals("asc", clickAndWait(price).get("ordertype"));
		assertEquals(List.of(59.0, 89.0, 100.0, 199.0, 211.0, 299.0, 322.0, 359.0, 433.0, 468.0), prices());

		ListView view = list.findViewById(R.id.productlistview);
		android.view.View footer = view.getAdapter().getView(view.getAdapter().getCount() - 1, null, view);
		// Page 2 appends the remaining three, 544, 1280 and 2399, for 13 in all.
		assertEquals("2", clickAndWait(footer).get("pageno"));
		assertEquals(List.of(59.0, 89.0, 100.0, 199.0, 211.0, 299.0, 322.0, 359.0, 433.0, 468.0, 544.0, 1280.0, 2399.0), prices());

		// past the end: nothing appended, the page rolls back and the next tap asks for page 3 again
		assertEquals("3", clickAndWait(footer).get("pageno"));
		assertEquals(13, prices().size());
		assertEquals(list.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
		// Page 3 is asked for again, which shows the page number was rolled back after the empty
		// answer.
		assertEquals("3", clickAndWait(footer).get("pageno"));

		// In ascending order, row 11 has price 1280.0, which belongs to num_iid 13980001.
		view.performItemClick(null, 11, 11);
		Intent info = Host.waitForStart(ProductInfoActivity.class, 5000);
		assertEquals(13980001L, info.getSerializableExtra("num_iid"));
	}
}
