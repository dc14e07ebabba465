/*
 * Calls the library's static DomainApi wrappers against ShopServer, after OpenServiceClient.init
 * points them at the gateway with an app key, context and device ids. Each test covers one group
 * of wrappers and checks counts, ids and a few fields from the server's seeded records. Many
 * wrappers return tuple objects: by their use here, a holds a total, date or array, and b holds a
 * count, array or map. The last test checks that gateway error responses surface as an
 * ApiException whose message starts with the sub-code.
 */
package com.torsavio.api.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSON;
import com.taobao.api.ApiException;
import com.taobao.api.domain.CollectItem;
import com.taobao.api.domain.Trade;
import com.taobao.api.domain.TradeRate;
import com.torsavio.api.domain.ThreeTuples;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** The library's wrappers, one test per group, against the stand-in gateway (sessions and records from shop.json). */
@RunWith(RobolectricTestRunner.class)
public class DomainApiTest {
	/**
	 * The shop's nick plus session keys for a seller and a buyer. Calls made for a user pass one
	 * of these sessions as their last argument.
	 */
	static final String NICK = "思科家居旗舰店", SELLER = "6100seller1398", BUYER = "6100buyer0001";

	@Before
	public void setUp() {
		ShopServer.start();
		ShopServer.reset();
		// init must run before any wrapper call. The app key given here is sent back as app_key on
		// each request.
		OpenServiceClient.init("http://gw.api.taobao.com/router/rest", "21398001", "5e6ae4d3ed275d495adeb903d97222a7",
				RuntimeEnvironment.getApplication(), "1398@sikejiaju_android_1.0", "860000000001398", "460000000001398");
	}

	@Test
	public void items() throws Exception {
		assertTrue(ItemDomainApi.getItem(13980001L).getTitle().contains("实木餐桌"));
		// The recorded app_key shows that init's settings reach the wrappers.
		assertEquals("21398001", ShopServer.lastRequest("taobao.item.get").get("app_key"));
		// getItems puts the total in b: three items match the keyword.
		assertEquals(3L, (long) ItemDomainApi.getItems("实木").b);
		assertEquals(2, ItemDomainApi.getItemSkus("13980001").length);
		// searchItems puts its result in a, whose first item is the pillow with id 13980005.
		assertEquals(13980005L, (long) ItemDomainApi.searchItems(null, "枕头").a.getItems().get(0).getNumIid());
		assertEquals(13980009L, (long) ItemDomainApi.getItemsInventory(SELLER).a[0].getNumIid());
	}

	@Test
	public void categories() throws Exception {
		assertEquals(2, CategoryDomainApi.getItemcats(50008164L, null, null).b.length);
		// a holds a Date; formatting it as yyyy-MM-dd compares only the day.
		assertEquals("2012-06-01", new SimpleDateFormat("yyyy-MM-dd").format(CategoryDomainApi.getItemcats(50008164L, null, null).a));
		assertEquals(2, CategoryDomainApi.getSellerAuthorize(null, SELLER).getItemCats().size());
		assertEquals(2, CategoryDomainApi.getItemprops(50020611L).b.length);
		// The value string pid:vid selects vid 28341 of the property.
		assertEquals(28341L, (long) CategoryDomainApi.getItempropvalues(50020611L, "1627207:28341").b[0].getVid());
	}

	@Test
	public void favorites() throws Exception {
		assertTrue(FavoriteDomainApi.addFavorite(13980002L, "ITEM", false, BUYER));
		// After 13980002 is added, the buyer's favorites hold three entries, with the new one
		// last.
		CollectItem[] found = FavoriteDomainApi.searchFavorite("tb_buyer01", "ITEM", 1L, BUYER).b;
		assertEquals(3, found.length);
		assertEquals(13980002L, (long) found[2].getItemNumid());
	}

	@Test
	public void posters() throws Exception {
		assertEquals(2, HuaBaoDomainApi.getHuaBaoChannels().length);
		assertEquals(2L, (long) HuaBaoDomainApi.getHuaBaoChannel(2L).getId());
		assertEquals(2, HuaBaoDomainApi.getHuaBaoPosters(1L).length);
		assertEquals(2, HuaBaoDomainApi.getHuaBaoPoster(3001L).b.length);
		assertEquals(2, HuaBaoDomainApi.getHuaBaoPosterGoodsInfo(3001L).length);
		assertEquals(2, HuaBaoDomainApi.getHuaBaoSpecialposters("1,2", "HOT").length);
		// The three-argument form adds a filter that narrows the two posters to one.
		assertEquals(1, HuaBaoDomainApi.getHuaBaoSpecialposters("1,2", 1L, "HOT").length);
	}

	@Test
	public void groupBuying() throws Exception {
		// The cities come back in the server's order, and Arrays.toString checks that order too.
		assertEquals("[全国, 杭州, 佛山]", Arrays.toString(JuDomainApi.getCities()));
		assertEquals(13980005L, (long) JuDomainApi.getCityItems("杭州", null, 1L, 10L)[0].getItemId());
		assertEquals(13980005L, (long) JuDomainApi.getCatitemids(null, 1001L, 2L, null, 1L, 10L)[0]);
		assertEquals(2, JuDomainApi.getItemids(null, 1001L, 1L, 10L).length);
		assertEquals(13980006L, (long) JuDomainApi.getItems("13980006", null)[0].getItemId());
		assertEquals(2, JuDomainApi.getTodayItems(null, null, null).length);
	}

	@Test
	public void shop() throws Exception {
		assertEquals(13980L, (long) ShopDomainApi.getShop(null, NICK).getSid());
		assertEquals(8, ShopDomainApi.getSellercatsList(NICK).length);
		assertEquals(13980L, (long) ShopDomainApi.getRemainShowCase(SELLER).getSid());
		assertEquals(3, ShopDomainApi.getShopcatsList(null).length);
		assertEquals(2, ShopDomainApi.getPictureCategories(null, null, null, null, null, SELLER).length);
		assertEquals(3L, (long) ShopDomainApi.getPicture(null, null, null, SELLER).a);
	}

	@Test
	public void taoke() throws Exception {
		assertEquals(13980005L, (long) TaokeDomainApi.getTaobaokeItems(null, NICK, "枕头").a[0].getNumIid());
		assertEquals(2L, (long) TaokeDomainApi.getTaobaokeItemsConvert(null, null, "13980001,13980002").b);
		assertEquals(1, TaokeDomainApi.getTaobaokeItemDetail(null, "13980001", null, null, null).a.length);
	}

	@Test
	public void trades() throws Exception {
		assertEquals(198000001L, (long) TradeDomainApi.getTrade(null, 198000001L, SELLER).getTid());
		assertEquals(3L, (long) TradeDomainApi.getTradesSold(null, null, SELLER).a);
		assertEquals(2L, (long) TradeDomainApi.getTradesBought(null, null, BUYER).a);
		Map<String, String> window = new HashMap<>();
		window.put("startModified", "2012-05-29 00:00:00");
		window.put("endModified", "2012-05-31 00:00:00");
		// window carries the modified range. With no page size set, both trades in the range come
		// back and c is false.
		ThreeTuples<Long, Trade[], Boolean> inc = TradeDomainApi.getTradesSoldIncrement(null, window, SELLER);
		assertEquals(2L, (long) inc.a);
		assertEquals(198000002L, (long) inc.b[0].getTid());
		assertFalse(inc.c);
		// A page size of 1 together with useHasNext returns one trade and sets c to true, because
		// a second trade follows.
		window.put("pageSize", "1");
		window.put("useHasNext", "true");
		inc = TradeDomainApi.getTradesSoldIncrement(null, window, SELLER);
		assertEquals(1, inc.b.length);
		assertTrue(inc.c);
		window.put("pageNo", "3");
		// Page 3 of a two-trade range at page size 1 is past the end and empty.
		assertEquals(0, TradeDomainApi.getTradesSoldIncrement(null, window, SELLER).b.length);
		window.remove("useHasNext");
		// Without useHasNext the total in a is reported again and is still 2.
		assertEquals(2L, (long) TradeDomainApi.getTradesSoldIncrement(null, window, SELLER).a);
	}

	@Test
	public void tradeRates() throws Exception {
		assertEquals(3L, (long) TradeRateDomainApi.searchTraderates(13980001L, NICK).b);
		// The rate is posted with the buyer session, so it must then be the last rate that buyer
		// gave.
		TradeRateDomainApi.addTraderates(198000003L, "good", "buyer", "床单很舒服", BUYER);
		TradeRate[] given = TradeRateDomainApi.getTraderates(null, "give", null, BUYER).a;
		assertEquals("床单很舒服", given[given.length - 1].getContent());
	}

	@Test
	public void users() throws Exception {
		assertEquals("tb_buyer01", UserDomainApi.getUser("tb_buyer01").getNick());
		assertEquals(2, UserDomainApi.getUsers("tb_buyer01,tb_buyer02").length);
		// Puts a subscribe record for the shop into the server's data before the call reads it.
		ShopServer.data().put("subscribes", JSON.parseArray("[{\"nick\":\"" + NICK + "\",\"status\":\"subscribeUser\"}]"));
		assertEquals("subscribeUser", UserDomainApi.getUserSubscribe(NICK).getStatus());
	}

	@Test
	public void logistics() throws Exception {
		assertEquals(4, WuliuDomainApi.getAreas(null).length);
		assertEquals(2, WuliuDomainApi.getLogisticsCompanies(null, true, null).length);
		assertEquals(1, WuliuDomainApi.getLogisticsPartners("cod", null).length);
		// The trace search returns its steps in a and details such as companyName in the map b.
		assertEquals(3, WuliuDomainApi.getLogisticsTraceSearch(198000001L, NICK).a.length);
		assertEquals("顺丰速运", WuliuDomainApi.getLogisticsTraceSearch(198000001L, NICK).b.get("companyName"));
		assertEquals(2L, (long) WuliuDomainApi.getLogisticsOrders(null, SELLER).b);
	}

	@Test
	public void errorResponseThrowsApiExceptionWithSubCode() {
		try {
			// There is no item with id 99. fail() is reached only if no ApiException is thrown,
			// and the exception's message must start with the sub-code.
			ItemDomainApi.getItem(99L);
			fail();
		} catch (ApiException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("isv.item-not-exist"));
		}
		try {
			// An unknown session key is rejected with invalid-sessionkey before the rate is added.
			TradeRateDomainApi.addTraderates(198000003L, "good", "buyer", "x", "no-such-session");
			fail();
		} catch (ApiException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("invalid-sessionkey"));
		}
	}
}
