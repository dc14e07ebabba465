/*
 * Robolectric tests of NavHomeActivity fed by ShopServer cover the hot product list, the
 * auto-rotating ad gallery with its dot indicator and the three category shortcuts. They also
 * cover the local cache used when the server is down, tab switches, and the exit dialog with its
 * NotifyService rule. Each test first resets ShopServer and the recorded dialogs, then reaches
 * home through the splash flow or launches it directly. Screens are read through Host.texts and
 * NavHomeActivity's static getters. One test checks BufferedDataInput on its own, since the cache
 * is read through it.
 */
package com.cyvino.taobao.demo.m1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;
import com.cyvino.taobao.demo.m1.service.NotifyService;
import com.cyvino.taobao.demo.m1.ui.LinearLayoutForListView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import shopserver.ShopServer;
import unnamed.BufferedDataInput;
import unnamed.BufferedDataOutput;

/** Home screen, bottom navigation and exit. */
@RunWith(RobolectricTestRunner.class)
public class NavHomeTest {
	@Before
	public void setUp() {
		ShopServer.start();
		ShopServer.reset();
		// Clears Robolectric's record of alert dialogs, so getLatestAlertDialog only returns one
		// shown in this test.
		ShadowAlertDialog.reset();
	}

	/** Starts the app from the splash screen and waits until home shows products and categories. */
	private static NavHomeActivity home() {
		// The intent that startApp returns is the one the splash screen started, so home launches
		// exactly as the app asked for it.
		NavHomeActivity home = Host.launch(NavHomeActivity.class, Host.startApp());
		// Products and categories load separately, so the wait lasts until both lists have at
		// least one child.
		Host.runUntil(() -> NavHomeActivity.getProductView(home).getChildCount() > 0
				&& NavHomeActivity.getCategoryView(home).getChildCount() > 0, 30000);
		return home;
	}

	private static boolean dotSelected(NavHomeActivity home, int i) {
		ImageView dot = (ImageView) NavHomeActivity.getIndicatorLayout(home).getChildAt(i);
		// A dot counts as selected when its drawable came from ic_focus_select; any other resource
		// means unselected.
		return shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.ic_focus_select;
	}

	private static Intent tap(View v) {
		v.performClick();
		// Returns null when the click starts no activity, so a later getComponent call on the
		// result throws.
		return Host.nextStarted();
	}

	@Test
	public void homeShowsHotProductsBannerWithDotsAndThreeCategories() {
		NavHomeActivity home = home();
		LinearLayoutForListView products = NavHomeActivity.getProductView(home);
		assertEquals(12, products.getChildCount()); // 6 件商品，各带分隔线
		assertTrue(Host.texts(products.getChildAt(0)).contains("实木餐桌")); // 人气排序
		// One dot per gallery entry: six ads, six dots.
		assertEquals(6, NavHomeActivity.getIndicatorLayout(home).getChildCount());
		assertEquals(6, NavHomeActivity.getGallery(home).getAdapter().getCount());
		assertEquals("http://img.shopclient.example/items/13980005_1.png_310x310.jpg", home.imageUrls[0]); // 销量最高
		assertTrue(dotSelected(home, 0));
		String cats = Host.texts(NavHomeActivity.getCategoryView(home));
		assertEquals("客厅家具\n卧室家具\n灯具照明\n", cats);
		// 自动轮播：指示点随画廊移动
		Host.runUntil(() -> dotSelected(home, 1), 10000);
		assertFalse(dotSelected(home, 0));
		assertEquals(1, NavHomeActivity.getGallery(home).getSelectedItemPosition());
	}

	@Test
	public void tapsOpenProductAdAndCategory() {
		NavHomeActivity home = home();
		Intent product = tap(NavHomeActivity.getProductView(home).getChildAt(2));
		assertEquals(ProductInfoActivity.class.getName(), product.getComponent().getClassName());
		assertEquals(13980002L, product.getLongExtra("num_iid", 0));
		Gallery gallery = NavHomeActivity.getGallery(home);
		// The gallery is clicked at position 1 with a null view; that ad opens its product with
		// num_iid 13980008 as a long extra.
		gallery.performItemClick(null, 1, 1);
		assertEquals(13980008L, Host.nextStarted().getLongExtra("num_iid", 0));
		LinearLayoutForListView cats = NavHomeActivity.getCategoryView(home);
		// The category view holds children without text between the three titled ones, so child 4
		// exists; it is a leaf and opens a product list, while child 0 is a branch that opens the
		// next level.
		Intent leaf = tap(cats.getChildAt(4));
		assertEquals(ProductListActivity.class.getName(), leaf.getComponent().getClassName());
		assertEquals(3L, leaf.getLongExtra("catid", 0));
		Intent parent = tap(cats.getChildAt(0));
		assertEquals(NavCategoryActivity.class.getName(), parent.getComponent().getClassName());
		assertTrue(parent.hasExtra("producttype"));
	}

	@Test
	public void serverDownShowsCachedDataWithErrorDialogAndRetryReloadsProductsAndCategories() {
		home(); // 成功的加载写入本地缓存
		ShopServer.stop();
		// A fresh home instance now loads with ShopServer stopped, so only cached data can fill
		// it.
		NavHomeActivity home = Host.launch(NavHomeActivity.class, new Intent());
		Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 30000);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络连接失败，请重试", shadowOf(error).getMessage().toString());
		// Products come back from the cache as the same 12 children, and the 6 dots return too,
		// while categories stay at 0 children because they are not served from the cache.
		assertEquals(12, NavHomeActivity.getProductView(home).getChildCount());
		assertTrue(Host.texts(NavHomeActivity.getProductView(home)).contains("记忆棉枕头"));
		assertEquals(6, NavHomeActivity.getIndicatorLayout(home).getChildCount());
		assertEquals(0, NavHomeActivity.getCategoryView(home).getChildCount());
		ShopServer.start();
		// Changing item 4's title before the retry proves that the later text comes from the
		// server and not from the cache.
		ShopServer.data().getJSONArray("items").getJSONObject(4).put("title", "思科家居 乳胶枕头");
		// The positive button retries both loads, and the two waits below check each list on its
		// own.
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.runUntil(() -> Host.texts(NavHomeActivity.getProductView(home)).contains("乳胶枕头"), 30000);
		Host.runUntil(() -> "客厅家具\n卧室家具\n灯具照明\n".equals(Host.texts(NavHomeActivity.getCategoryView(home))), 30000);
	}

	@Test
	public void reloadReplacesCategoriesAndMissingAdImageKeepsPlaceholder() {
		Intent start = Host.startApp();
		// Points item 4's picture at a new path; the app requests it with _310x310.jpg appended,
		// which the wait below watches for on ShopServer.
		ShopServer.data().getJSONArray("items").getJSONObject(4).put("pic_url", "http://img.shopclient.example/items/gone");
		NavHomeActivity home = Host.launch(NavHomeActivity.class, start);
		Host.runUntil(() -> !ShopServer.requests("/items/gone_310x310.jpg").isEmpty(), 30000);
		// 500 ms more lets the image request finish before the drawable is read; gallery child 0
		// must still show core_large_loading.
		Host.run(500);
		ImageView ad = (ImageView) NavHomeActivity.getGallery(home).getChildAt(0);
		assertEquals(R.drawable.core_large_loading, shadowOf(ad.getDrawable()).getCreatedFromResId());
		ShopServer.data().getJSONArray("categories").getJSONObject(0).put("appName", "客厅沙发");
		// reload() fetches again, and the exact text match shows the new categories replace the
		// old three instead of being added after them.
		home.reload();
		Host.runUntil(() -> Host.texts(NavHomeActivity.getCategoryView(home)).contains("客厅沙发"), 30000);
		assertEquals("客厅沙发\n卧室家具\n灯具照明\n", Host.texts(NavHomeActivity.getCategoryView(home)));
	}

	/** The cache's strings come whole even when the stream hands its bytes over in several reads. */
	@Test
	public void cachedTextIsReadWholeFromChunkedStream() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		BufferedDataOutput out = new BufferedDataOutput(bytes);
		out.writeUTF("思科家居 记忆棉枕头");
		out.close();
		byte[] b = bytes.toByteArray();
		// SequenceInputStream reads from one underlying stream at a time, so a bulk read first
		// yields only 9 bytes and readUTF must keep reading until the whole encoded string has
		// arrived.
		InputStream chunked = new SequenceInputStream(new ByteArrayInputStream(b, 0, 9), new ByteArrayInputStream(b, 9, b.length - 9));
		assertEquals("思科家居 记忆棉枕头", new BufferedDataInput(chunked).readUTF());
	}

	@Test
	public void tabSwitchOpensItsScreenAndClosesTheOldOne() {
		NavHomeActivity home = home();
		Intent category = tap(BaseActivity.getCategoryTab(home));
		assertEquals(NavMainCategoryActivity.class.getName(), category.getComponent().getClassName());
		// Running the looper 100 ms lets the old screen's finish take effect before isFinishing is
		// checked.
		Host.run(100);
		assertTrue(home.isFinishing());
		// The finishing home still handles a tab tap; the user tab passes the login page address
		// as webviewurl.
		Intent user = tap(BaseActivity.getUserCenterTab(home));
		assertEquals(NavUserCenterActivity.class.getName(), user.getComponent().getClassName());
		assertEquals("http://wap.taobao.com/login/login.htm", user.getStringExtra("webviewurl"));
	}

	@Test
	public void exitStopsNotifyServiceOnlyWhenBackgroundRunningIsOff() {
		NavHomeActivity home = home();
		// With preferences untouched, exit finishes home but stops no service.
		exit(home);
		assertTrue(home.isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
		// commit() writes synchronously, so the next exit already reads isbackexecute as false.
		PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("isbackexecute", false).commit();
		exit(Host.launch(NavHomeActivity.class, new Intent(home, NavHomeActivity.class)));
		Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
		assertEquals(NotifyService.class.getName(), stopped.getComponent().getClassName());
		// After that exit the shared content layout is cleared, so getContentLayout returns null.
		assertNull(BaseActivity.getContentLayout());
	}

	private static void exit(NavHomeActivity home) {
		// Calls onKeyDown directly with a back key-down event, skipping key dispatch, so the
		// activity's own handler must show the confirm dialog.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出吗？", shadowOf(confirm).getMessage().toString());
		// The positive button confirms the exit; 100 ms of looper lets the finish and any service
		// stop take place.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.run(100);
	}
}
