/*
 * Exercises the product detail flow against ShopServer. Two helpers open ProductInfoActivity with
 * a num_iid extra; one of them also waits for the item fetched through taobao.item.get. The tests
 * check the shown fields and the gallery's indicator dots, follow the buy button into
 * WebViewInClientActivity and its click report, and open the comment, detail and image screens
 * from a loaded item. A last test checks the toast for an id the server does not hold. A screen
 * started by a click is checked through the Intent that Host.waitForStart returns, and launched by
 * hand when its own views are inspected.
 */
package com.cyvino.taobao.demo.m1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;
import com.taobao.api.domain.Item;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Product info: fields, gallery dots, buy, comments, HTML detail, image viewer, and an item gone. */
@RunWith(RobolectricTestRunner.class)
public class ProductInfoTest {
	@Before
	public void setUp() {
		Host.startApp();
	}

	/**
	 * Does not wait for the item, so a test of a failed load can watch for the toast instead.
	 */
	private static ProductInfoActivity open(long numIid) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductInfoActivity.class).putExtra("num_iid", numIid);
		return Host.launch(ProductInfoActivity.class, i);
	}

	/**
	 * Waits, with a limit of 20000, until the activity holds its Item, before a test reads
	 * anything built from it.
	 */
	private static ProductInfoActivity openLoaded(long numIid) {
		ProductInfoActivity a = open(numIid);
		Host.runUntil(() -> ProductInfoActivity.getItem(a) != null, 20000);
		return a;
	}

	/**
	 * Dot i is the i-th child of the indicator row. It counts as selected when its drawable was
	 * created from ic_focus_select.
	 */
	private static boolean dotSelected(ProductInfoActivity a, int i) {
		ImageView dot = (ImageView) ((LinearLayout) a.findViewById(R.id.indicator)).getChildAt(i);
		return shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.ic_focus_select;
	}

	@Test
	public void showsItemFieldsAndOneDotPerImage() {
		ProductInfoActivity a = openLoaded(13980001L);
		String screen = Host.texts(a.getWindow().getDecorView());
		// Each string only has to appear somewhere in the window's text. The failure message
		// prints the whole screen to show what was there.
		for (String s : new String[] {"思科家居 实木餐桌 北欧橡木饭桌一桌四椅", "1280.00", "快递20.00元，ems35.00元", "全新", "佛山", "一口价", "0.00元", "卖家", "50"})
			assertTrue(s + " in\n" + screen, screen.contains(s));
		// Three dots and three gallery entries give one dot per image of the item.
		assertEquals(3, ((LinearLayout) a.findViewById(R.id.indicator)).getChildCount());
		assertEquals(3, ProductInfoActivity.getGallery(a).getAdapter().getCount());
		Map<String, String> req = ShopServer.lastRequest("taobao.item.get");
		assertEquals("13980001", req.get("num_iid"));
		// The request's fields must name item_img, because the gallery is filled from the item's
		// images.
		assertTrue(req.get("fields"), req.get("fields").contains("item_img"));
		assertTrue(dotSelected(a, 0));
		// 自动轮播：画廊和指针一起移到下一张
		Host.runUntil(() -> dotSelected(a, 1), 10000);
		// Only one dot may be selected at a time. The gallery's selected position must match the
		// dot, here 1.
		assertFalse(dotSelected(a, 0));
		assertEquals(1, ProductInfoActivity.getGallery(a).getSelectedItemPosition());
	}

	@Test
	public void buyOpensWapPageAndReportsClick() {
		ProductInfoActivity a = openLoaded(13980001L);
		a.findViewById(R.id.buy).performClick();
		// The buy button starts the in-app web view. The item's mobile page address, built from
		// num_iid 13980001, goes in the webviewurl extra.
		Intent i = Host.waitForStart(WebViewInClientActivity.class, 5000);
		assertEquals("http://a.m.taobao.com/i13980001.htm", i.getStringExtra("webviewurl"));
		WebViewInClientActivity web = Host.launch(WebViewInClientActivity.class, i);
		WebView view = web.findViewById(R.id.webviewintclient);
		assertEquals("http://a.m.taobao.com/i13980001.htm", shadowOf(view).getLastLoadedUrl());
		// No real page loads here, so progress 100 is fed to the chrome client by hand. The
		// loading dialog must close at that point.
		shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
		Host.run(50);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The click report reaches the backend asynchronously. The test waits until the server's
		// clicks array holds exactly one entry, then checks that the report carried appNumIid.
		Host.runUntil(() -> ShopServer.data().getJSONArray("clicks").size() == 1, 20000);
		assertEquals("13980001", ShopServer.lastRequest("/taobaoapi/clickBuyButton.action").get("appNumIid"));
	}

	@Test
	public void buyPageGoesBackInHistoryAndClosesOnError() {
		// Launched with only the webviewurl extra, so this checks the web screen on its own.
		Intent i = new Intent().putExtra("webviewurl", "http://a.m.taobao.com/i13980001.htm");
		WebViewInClientActivity web = Host.launch(WebViewInClientActivity.class, i);
		WebView view = web.findViewById(R.id.webviewintclient);
		shadowOf(view).pushEntryToHistory("http://a.m.taobao.com/i13980001.htm");
		shadowOf(view).pushEntryToHistory("http://a.m.taobao.com/i13980002.htm");
		// With two history entries, Back must step back once inside the web view instead of
		// closing the screen.
		web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(view).getGoBackInvocations());
		// A load error (code -2) must show the failure toast and finish the screen.
		shadowOf(view).getWebViewClient().onReceivedError(view, -2, "net", "http://a.m.taobao.com/i13980002.htm");
		Host.run(50);
		assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
		assertTrue(web.isFinishing());
	}

	@Test
	public void commentDetailAndImageScreensOpenWithItem() {
		ProductInfoActivity a = openLoaded(13980001L);
		a.findViewById(R.id.comment).performClick();
		// The comment button passes num_iid as a long extra; it is read back as a Serializable.
		assertEquals(13980001L, Host.waitForStart(ProductCommentActivity.class, 5000).getSerializableExtra("num_iid"));

		a.findViewById(R.id.gooddetails).performClick();
		ProductDetailActivity detail = Host.launch(ProductDetailActivity.class, Host.waitForStart(ProductDetailActivity.class, 5000));
		String text = ((TextView) detail.findViewById(R.id.textcontext)).getText().toString();
		assertTrue(text, text.contains("北欧橡木实木餐桌，一桌四椅"));

		Gallery g = ProductInfoActivity.getGallery(a);
		// Clicking gallery item 0 passes the whole Item as a Serializable extra. The image viewer
		// builds its own three dots and gallery entries from it.
		g.performItemClick(null, 0, 0);
		Intent i = Host.waitForStart(ProductInfoDetailImgActivity.class, 5000);
		assertEquals(13980001L, (long) ((Item) i.getSerializableExtra("productinfoimgs")).getNumIid());
		ProductInfoDetailImgActivity img = Host.launch(ProductInfoDetailImgActivity.class, i);
		assertEquals(3, ((LinearLayout) img.findViewById(R.id.indicator)).getChildCount());
		assertEquals(3, ((Gallery) img.findViewById(R.id.gallery)).getAdapter().getCount());
		// titleLeft acts as the back control and finishes the viewer.
		img.findViewById(R.id.titleLeft).performClick();
		assertTrue(img.isFinishing());
	}

	@Test
	public void unknownItemSaysItIsGone() {
		// Id 13989999 is not among the server's items, so the load fails. The screen shows the
		// item-gone toast and stays open rather than finishing.
		ProductInfoActivity a = open(13989999L);
		Host.runUntil(() -> "该商品可能已经下架了".equals(ShadowToast.getTextOfLatestToast()), 20000);
		assertFalse(a.isFinishing());
	}
}
