/*
 * Robolectric tests of NavSearchActivity, which queries items on the gateway with METHOD as its
 * method. Each test starts the app, then opens a search with a searchword extra. It waits until
 * ShopServer has logged one more METHOD request and the progress dialog has closed; clickAndWait
 * does the same for sort buttons, the search button and the list footer. Request parameters such
 * as order_by and page_no are read back from ShopServer, and the shown items through static
 * getters.
 */
package com.cyvino.taobao.demo.m1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;
import com.taobao.api.domain.Item;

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

/** Keyword search over the shop's items on the TOP gateway: sorted, paged, and no search without a word. */
@RunWith(RobolectricTestRunner.class)
public class NavSearchTest {
	private static final String METHOD = "taobao.items.search";
	private NavSearchActivity search;

	@Before
	public void startApp() {
		Host.startApp();
	}

	private NavSearchActivity open(String word) {
		// Counts the earlier requests, so the wait below detects this search's request and not one
		// already logged.
		int n = ShopServer.requests(METHOD).size();
		search = Host.launch(NavSearchActivity.class, new Intent().putExtra("searchword", word));
		Host.runUntil(() -> ShopServer.requests(METHOD).size() > n && !ShadowDialog.getLatestDialog().isShowing(), 15000);
		return search;
	}

	/** Clicks the view and runs until the search it started has been shown; a sort button turns the sort buttons off meanwhile. */
	private Map<String, String> clickAndWait(View v) {
		int n = ShopServer.requests(METHOD).size();
		v.performClick();
		// Any Button clicked here must disable the price button at once, before the looper runs;
		// the footer is not a Button and skips this check.
		if (v instanceof Button) assertFalse(NavSearchActivity.getPriceButton(search).isEnabled());
		Host.runUntil(() -> ShopServer.requests(METHOD).size() > n && !ShadowDialog.getLatestDialog().isShowing(), 15000);
		// Once the results show, the price button is enabled again.
		assertTrue(NavSearchActivity.getPriceButton(search).isEnabled());
		return ShopServer.lastRequest(METHOD);
	}

	/**
	 * true picks each Item's title, false its price string.
	 */
	private List<String> shown(boolean titles) {
		List<String> l = new ArrayList<>();
		for (Object o : NavSearchActivity.getShownItems(search)) l.add(titles ? ((Item) o).getTitle() : ((Item) o).getPrice());
		return l;
	}

	@Test
	public void keywordSearchListsMatchingItemsInPriceOrderBothWays() {
		open("实木");
		Map<String, String> req = ShopServer.lastRequest(METHOD);
		// The first query sorts by volume:desc on page 1 with 10 per page, limited to the shop's
		// nick.
		assertEquals("实木 思科家居旗舰店 volume:desc 1 10", req.get("q") + " " + req.get("nicks") + " " + req.get("order_by") + " " + req.get("page_no") + " " + req.get("page_size"));
		for (String t : shown(true)) assertTrue(t, t.contains("实木"));

		Button price = NavSearchActivity.getPriceButton(search);
		// The first price click sorts descending and the second ascending: 1280.00, 468.00,
		// 359.00, then the reverse.
		assertEquals("price:desc", clickAndWait(price).get("order_by"));
		assertEquals(List.of("1280.00", "468.00", "359.00"), shown(false));
		// Index 2 of getCompoundDrawables is the right-hand drawable; only the active sort button
		// carries one.
		assertNotNull(price.getCompoundDrawables()[2]);
		assertNull(NavSearchActivity.getSellTimesButton(search).getCompoundDrawables()[2]);
		assertEquals("price:asc", clickAndWait(price).get("order_by"));
		assertEquals(List.of("359.00", "468.00", "1280.00"), shown(false));

		((ListView) search.findViewById(R.id.productlistview)).performItemClick(null, 1, 1);
		// Row 1 in ascending order opens that item's detail with num_iid as a Long.
		assertEquals(13980003L, Host.waitForStart(ProductInfoActivity.class, 5000).getSerializableExtra("num_iid"));
	}

	/** Opens a search for 实木 after adding ten more 实木 tables, so that it has a second page; returns the list's footer. */
	private View openTwoPages() {
		JSONArray items = ShopServer.data().getJSONArray("items");
		for (int i = 0; i < 10; i++) {
			// Each clone copies item 0, so it matches like item 0, and gets a new num_iid and a
			// volume from 0 to 9.
			JSONObject it = (JSONObject) items.getJSONObject(0).clone();
			it.put("num_iid", 13980100L + i);
			it.put("volume", i);
			items.add(it);
		}
		open("实木");
		// Thirteen matches at page_size 10: page 1 shows 10, which leaves 3 for page 2.
		assertEquals(10, shown(true).size());
		ListView view = search.findViewById(R.id.productlistview);
		// The adapter's last entry is the footer that loads the next page.
		return view.getAdapter().getView(view.getAdapter().getCount() - 1, null, view);
	}

	@Test
	public void nextPageAppendsAndPastTheEndSaysNoMoreData() {
		View footer = openTwoPages();
		assertEquals("2", clickAndWait(footer).get("page_no"));
		assertEquals(13, shown(true).size());
		// Page 2 is appended, not swapped in: the list grows to 13, and volume:desc puts the
		// clones with volume 2, 1 and 0 last.
		assertEquals("[2, 1, 0]", String.valueOf(NavSearchActivity.getShownItems(search).subList(10, 13).stream().map(o -> ((Item) o).getVolume()).toList()));

		// Page 3 is empty: nothing is added and a no_more_data toast shows, and clicking again
		// asks for page 3 again, so the page number stays at the last page that had items.
		assertEquals("3", clickAndWait(footer).get("page_no"));
		assertEquals(13, shown(true).size());
		assertEquals(search.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
		assertEquals("3", clickAndWait(footer).get("page_no"));
	}

	@Test
	public void aNewKeywordStartsAtPageOneAndOneWithNoMatchEmptiesTheList() {
		View footer = openTwoPages();
		assertEquals("2", clickAndWait(footer).get("page_no"));
		View submit = search.findViewById(R.id.searchbutton);
		NavSearchActivity.getKeywordView(search).setText("书架");
		// A new keyword resets paging to page 1 and replaces the list; only one item matches.
		assertEquals("1", clickAndWait(submit).get("page_no"));
		assertEquals(List.of("思科家居 实木书架 简约落地置物架"), shown(true));

		NavSearchActivity.getKeywordView(search).setText("衣柜");
		assertEquals("1", clickAndWait(submit).get("page_no"));
		assertEquals(List.of(), shown(true));
		// With no matches the adapter holds only the footer, so its count is 1.
		assertEquals(1, ((ListView) search.findViewById(R.id.productlistview)).getAdapter().getCount());
		// The footer still requests page 2, yet getPageNo stays 1 because that page came back
		// empty.
		assertEquals("2", clickAndWait(footer).get("page_no"));
		assertEquals(1, NavSearchActivity.getPageNo(search));
	}

	@Test
	public void emptyKeywordStartsNoSearch() {
		search = Host.launch(NavSearchActivity.class, new Intent());
		search.findViewById(R.id.searchbutton).performClick();
		// An empty keyword shakes the edit layout instead of searching.
		assertNotNull(search.findViewById(R.id.edit_layout).getAnimation());
		NavSearchActivity.getPriceButton(search).performClick();
		// With no keyword, the price button shows a toast instead; it stays enabled and ShopServer
		// logs no METHOD request.
		Host.runUntil(() -> "请输入检索词".equals(ShadowToast.getTextOfLatestToast()), 5000);
		assertTrue(NavSearchActivity.getPriceButton(search).isEnabled());
		assertEquals(0, ShopServer.requests(METHOD).size());
	}

	@Test
	public void gatewayFailureClosesTheScreen() {
		ShopServer.stop();
		search = Host.launch(NavSearchActivity.class, new Intent().putExtra("searchword", "实木"));
		// With ShopServer stopped, the first search fails and the screen finishes.
		Host.runUntil(() -> search.isFinishing(), 15000);
	}
}
