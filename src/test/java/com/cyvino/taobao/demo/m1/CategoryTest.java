/*
 * Robolectric tests drive the category screens against ShopServer. Each test starts the app
 * through Host.startApp, launches NavMainCategoryActivity or NavCategoryActivity, and runs the
 * main looper until their loads finish. It then checks the request ShopServer saw, the titles
 * loaded and the intents the screens start. List rows are clicked by position, and each started
 * intent is launched by hand through Host.launch, because Robolectric records a started activity
 * but does not create it.
 */
package com.cyvino.taobao.demo.m1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import shopserver.ShopServer;
import unnamed.CategoryInfo;

/** Categories: the top level from the backend, a branch opens the next level, a leaf its product list, the search box. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
	@Before
	public void startApp() {
		Host.startApp();
	}

	/**
	 * Maps a loaded category list to its titles in list order; the list is raw, so each element is
	 * cast to CategoryInfo, and any other type throws ClassCastException.
	 */
	private static List<String> titles(List categories) {
		List<String> l = new ArrayList<>();
		for (Object o : categories) l.add(((CategoryInfo) o).getTitle());
		return l;
	}

	/**
	 * Passes a null view and uses the position as the row id, so a listener that reads the clicked
	 * view would get null.
	 */
	private static void click(ListView list, int position) {
		list.performItemClick(null, position, position);
	}

	@Test
	public void topCategoriesListedAndSubCategoryOpened() {
		NavMainCategoryActivity main = Host.launch(NavMainCategoryActivity.class, new Intent());
		// Waits up to 15 seconds for the background load to reach ShopServer and post back;
		// getCategories stays null until then.
		Host.runUntil(() -> NavMainCategoryActivity.getCategories(main) != null, 15000);
		assertEquals("0", ShopServer.lastRequest("/taobaoapi/getCategory.action").get("fathertypeid"));
		assertEquals(List.of("客厅家具", "卧室家具", "灯具照明", "家居饰品", "热卖推荐"), titles(NavMainCategoryActivity.getCategories(main)));
		ListView list = main.findViewById(R.id.categorylistview);
		assertEquals(5, list.getAdapter().getCount());
		// Running the looper 300 ms more gives a late failure time to show a dialog before the
		// null check.
		Host.run(300);
		assertNull("no error dialog", ShadowAlertDialog.getLatestAlertDialog());

		click(list, 0);
		Intent sub = Host.waitForStart(NavCategoryActivity.class, 5000);
		NavCategoryActivity cat = Host.launch(NavCategoryActivity.class, sub);
		Host.runUntil(() -> NavCategoryActivity.getCategories(cat) != null, 15000);
		// fathertypeid is now 1, taken from the tapped row, where the top level sent 0.
		assertEquals("1", ShopServer.lastRequest("/taobaoapi/getCategory.action").get("fathertypeid"));
		assertEquals(List.of("沙发", "桌几书架"), titles(NavCategoryActivity.getCategories(cat)));

		ListView subList = cat.findViewById(R.id.categorylistview);
		click(subList, 1);
		// Row 1 of the sub list is itself a branch, so it opens another NavCategoryActivity rather
		// than a product list.
		NavCategoryActivity deeper = Host.launch(NavCategoryActivity.class, Host.waitForStart(NavCategoryActivity.class, 5000));
		Host.runUntil(() -> NavCategoryActivity.getCategories(deeper) != null, 15000);
		assertEquals(List.of("餐桌", "书架"), titles(NavCategoryActivity.getCategories(deeper)));

		// Row 0 of the same sub list is a leaf: it starts ProductListActivity with catid as a
		// Long, hence getSerializableExtra and 11L.
		click(subList, 0);
		assertEquals(11L, Host.waitForStart(ProductListActivity.class, 5000).getSerializableExtra("catid"));
		// A top-level row can be a leaf too: row 2 goes straight to its product list with catid 3.
		click(list, 2);
		assertEquals(3L, Host.waitForStart(ProductListActivity.class, 5000).getSerializableExtra("catid"));
	}

	@Test
	public void emptySearchKeywordShakesAndOpensNothing() {
		NavMainCategoryActivity main = Host.launch(NavMainCategoryActivity.class, new Intent());
		CategoryInfo parent = new CategoryInfo();
		parent.setId(1L);
		NavCategoryActivity cat = Host.launch(NavCategoryActivity.class, new Intent().putExtra("producttype", parent));
		// Both screens have the search box, so the same steps run on each.
		for (android.app.Activity a : new android.app.Activity[] {main, cat}) {
			a.findViewById(R.id.searchbutton).performClick();
			// An empty keyword starts a shake animation on the edit layout and no activity, which
			// the null from nextStarted confirms.
			assertNotNull(a.findViewById(R.id.edit_layout).getAnimation());
			assertNull(Host.nextStarted());
			((EditText) a.findViewById(R.id.searchkeyword)).setText("实木");
			a.findViewById(R.id.searchbutton).performClick();
			assertEquals("实木", Host.waitForStart(NavSearchActivity.class, 5000).getStringExtra("searchword"));
		}
	}

	@Test
	public void failedLoadShowsErrorDialogAndRetryLoads() {
		// With ShopServer stopped, the first load fails and the error dialog is expected within 20
		// seconds.
		ShopServer.stop();
		NavMainCategoryActivity main = Host.launch(NavMainCategoryActivity.class, new Intent());
		Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20000);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络连接失败，请重试", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
		// Restarting before the positive button is pressed lets the retry load succeed and fill
		// all five top categories.
		ShopServer.start();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.runUntil(() -> NavMainCategoryActivity.getCategories(main) != null, 15000);
		assertEquals(5, NavMainCategoryActivity.getCategories(main).size());
	}
}
