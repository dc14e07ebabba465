/*
 * 替身服务器 (stand-in): one local HTTP server standing in for the shop's own backend
 * (http://www.shopclient.example/...action), Taobao's TOP API gateway (POST /router/rest on gw.api.taobao.com),
 * the start-up statistics ping (http://m.taobao.com/syscheck.htm) and the MTOP gateway (any path, a POST with
 * api=...), plus the images, pages and update package the data names. Every answer is worked out from
 * stubs/server/shop.json (filtered, sorted and paged from it); what the clients send is kept for tests.
 * Names reach it through stubs/hosts (-Djdk.net.hosts.file); it listens on the loopback address, port 80.
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class ShopServer {
	/** JVM-wide mark of the running server, so a copy of this class in another class loader can take port 80 over. */
	private static final String RUNNING = "shopserver.running";
	private static HttpServer server;
	private static Runnable stopper;
	private static JSONObject data;
	private static final Map<String, List<Map<String, String>>> requests = new HashMap<>();

	public static synchronized void start() {
		if (server == null) {
			Object running = System.getProperties().get(RUNNING);
			if (running instanceof Runnable) ((Runnable) running).run();
			if (data == null) reset();
			try {
				server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
			} catch (IOException e) {
				throw new IllegalStateException("port 80", e);
			}
			server.createContext("/", ShopServer::handle);
			server.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "shopserver");
				t.setDaemon(true);
				return t;
			}));
			server.start();
			HttpServer s = server;
			stopper = () -> {
				s.stop(0);
				if (server == s) server = null;
			};
		}
		System.getProperties().put(RUNNING, stopper);
	}

	public static synchronized void stop() {
		if (server == null) return;
		if (System.getProperties().get(RUNNING) == stopper) System.getProperties().remove(RUNNING);
		stopper.run();
	}

	/** Reloads shop.json and forgets the recorded requests. */
	public static synchronized void reset() {
		try {
			data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/shop.json")), StandardCharsets.UTF_8), Feature.OrderedField);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		requests.clear();
	}

	/** The live data the server answers from (tests may read and change it). */
	public static synchronized JSONObject data() {
		if (data == null) reset();
		return data;
	}

	/** Parameters of every request so far under a key: the path ("/taobaoapi/clickBuyButton.action", "/syscheck.htm"), the TOP method ("taobao.item.get") or the MTOP api. */
	public static synchronized List<Map<String, String>> requests(String key) {
		return new ArrayList<>(requests.getOrDefault(key, Collections.emptyList()));
	}

	public static synchronized Map<String, String> lastRequest(String key) {
		List<Map<String, String>> l = requests(key);
		return l.isEmpty() ? null : l.get(l.size() - 1);
	}

	public static synchronized int pingCount(String ttid, String imei, String imsi) {
		int n = 0;
		for (Map<String, String> p : requests("/syscheck.htm"))
			if (String.valueOf(ttid).equals(p.get("ttid")) && String.valueOf(imei).equals(p.get("imei")) && String.valueOf(imsi).equals(p.get("imsi"))) n++;
		return n;
	}

	private static void handle(HttpExchange ex) throws IOException {
		byte[] out;
		String type = "application/json;charset=UTF-8";
		int code = 200;
		try {
			String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":80$", "");
			String path = ex.getRequestURI().getPath();
			Map<String, String> p = params(ex.getRequestURI().getRawQuery());
			p.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			Object reply;
			synchronized (ShopServer.class) {
				reply = route(host, path, p);
			}
			if (reply == null) {
				code = 404;
				out = "not found".getBytes(StandardCharsets.UTF_8);
			} else if (reply instanceof byte[]) {
				out = (byte[]) reply;
				type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
			} else if (reply instanceof String) {
				out = ((String) reply).getBytes(StandardCharsets.UTF_8);
				type = "text/html;charset=UTF-8";
			} else {
				// Replies are always JSON here, whatever the format parameter says, whereas the
				// TOP gateway answers in XML unless format=json is asked for.
				out = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			e.printStackTrace();
			code = 500;
			out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	private static Map<String, String> params(String s) {
		Map<String, String> p = new LinkedHashMap<>();
		if (s == null || s.isEmpty()) return p;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			p.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
		}
		return p;
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	private static Object route(String host, String path, Map<String, String> p) throws Exception {
		record(path, p);
		if (path.equals("/router/rest")) {
			record(v(p, "method"), p);
			return top(p);
		}
		if (path.startsWith("/taobaoapi/")) {
			JSONObject ent = first("enterprises", "enterkey", v(p, "key"));
			if (ent == null) return fail("msg", "企业密钥不正确");
			if (!md5(ent.getString("entersecret") + joined(p, "=", "&")).equalsIgnoreCase(v(p, "sign"))) return fail("msg", "签名不正确");
		}
		if (path.endsWith(".action")) return backend(path.substring(path.lastIndexOf('/') + 1, path.length() - 7), p);
		if (path.equals("/syscheck.htm")) return "success";
		if (p.containsKey("api")) {
			record(p.get("api"), p);
			return mtop(p);
		}
		return file("http://" + host + path);
	}

	private static void record(String key, Map<String, String> p) {
		requests.computeIfAbsent(key, k -> new ArrayList<>()).add(p);
	}

	// ---------------------------------------------------------------- shop backend

	private static Object backend(String action, Map<String, String> p) {
		switch (action) {
		case "getSoftCodeAndUserCode": {
			JSONObject ent = first("enterprises", "enterkey", v(p, "key"));
			if (ent == null) return fail("msg", "企业密钥不正确");
			JSONObject d = first("devices", "hardcode", v(p, "hardcode"), "macaddr", v(p, "macaddr"));
			if (d == null) {
				d = new JSONObject(true);
				int n = list("devices").size() + 1;
				while (first("devices", "appClientusernum", String.format("%s%08d", ent.get("enterid"), n)) != null) n++;
				d.put("appClientusernum", String.format("%s%08d", ent.get("enterid"), n));
				d.put("appDevicesoftid", String.format("SD%s%08d", ent.get("enterid"), n));
				for (String k : new String[] {"hardcode", "macaddr", "ostype", "osversion"}) d.put(k, v(p, k));
				d.put("created", now());
				list("devices").add(d);
			}
			return ok(pick(d, "appClientusernum", "appDevicesoftid"));
		}
		case "getLoginId": {
			JSONObject d = first("devices", "appClientusernum", v(p, "usercode"));
			if (d == null) return fail("msg", "手机信息不正确");
			if (d.get("loginid") == null) d.put("loginid", "lg" + d.get("appClientusernum"));
			return ok(pick(d, "loginid"));
		}
		case "checkclientversion": {
			JSONObject ver = data.getJSONObject("version");
			int mine = 0;
			try {
				mine = Integer.parseInt(v(p, "versionnum").trim());
			} catch (NumberFormatException e) {
				// 无版本号按 0 比较
			}
			if (ver.getIntValue("versionnum") <= mine) return fail("errormessage", "当前已是最新版本");
			JSONObject r = pick(ver, "packagepath", "versionname", "versionnum");
			r.put("state", true);
			return r;
		}
		case "getPhoneblog": {
			JSONObject ent = first("enterprises", "enterid", v(p, "enterid"));
			if (ent == null) return fail("errormessage", "企业信息不存在");
			JSONObject r = new JSONObject(true);
			r.put("state", true);
			r.put("appEnterpriseinfo", pick(ent, "enterid", "name", "appPhoneblog"));
			r.put("level", ent.get("level"));
			return r;
		}
		case "getCategory": {
			String father = v(p, "fathertypeid").isEmpty() ? "0" : v(p, "fathertypeid");
			List<Object> l = new ArrayList<>();
			for (JSONObject c : where("categories", c -> father.equals(s(c.get("appFathertypeid"))))) {
				JSONObject o = (JSONObject) c.clone();
				o.remove("products");
				l.add(o);
			}
			return ok(l);
		}
		case "getProductList": {
			JSONObject c = first("categories", "appCid", v(p, "catid"));
			if (c == null) return fail("msg", "分类不存在");
			List<JSONObject> l = products(c.getJSONArray("products"));
			sort(l, v(p, "orderby"), "desc".equalsIgnoreCase(v(p, "ordertype")));
			return ok(page(l, num(p.get("pageno"), 1), num(p.get("pagesize"), 10)));
		}
		case "clickBuyButton": {
			if (first("items", "num_iid", v(p, "appNumIid")) == null) return fail("msg", "商品不存在");
			JSONObject c = pick(new JSONObject(new HashMap<>(p)), "appNumIid", "usercode", "loginid");
			c.put("time", now());
			list("clicks").add(c);
			return ok(null);
		}
		case "getPushedInfo": {
			String a = v(p, "starttime"), b = v(p, "endtime");
			return ok(where("pushes", x -> {
				String t = s(x.get("appPushtime"));
				return (a.isEmpty() || t.compareTo(a) >= 0) && (b.isEmpty() || t.compareTo(b) <= 0);
			}));
		}
		case "getPushedInfoEffect": {
			JSONObject x = first("pushes", "appId", v(p, "appId"));
			return x == null ? fail("msg", "推送信息不存在") : ok(x);
		}
		case "getUnionProducts": {
			JSONObject u = first("unions", "unionid", v(p, "unionid"), "uniontype", v(p, "uniontype"));
			if (u == null) return fail("msg", "联盟商品不存在");
			return ok(page(products(u.getJSONArray("products")), num(p.get("pageno"), 1), num(p.get("pagesize"), 10)));
		}
		default:
			return null;
		}
	}

	/** 后台商品：由目录中的宝贝导出 (appNumIid, appTitle, appPicUrl, appPrice, appStocks, appVolume, appModified). */
	private static List<JSONObject> products(JSONArray ids) {
		List<JSONObject> l = new ArrayList<>();
		for (Object id : ids == null ? new JSONArray() : ids) {
			JSONObject it = first("items", "num_iid", s(id));
			if (it == null) continue;
			JSONObject o = new JSONObject(true);
			o.put("appNumIid", it.get("num_iid"));
			o.put("appTitle", it.get("title"));
			o.put("appPicUrl", it.get("pic_url"));
			o.put("appPrice", new BigDecimal(s(it.get("price"))));
			o.put("appStocks", it.get("num"));
			o.put("appVolume", it.get("volume"));
			o.put("appModified", it.get("modified"));
			l.add(o);
		}
		return l;
	}

	private static JSONObject ok(Object d) {
		JSONObject r = new JSONObject(true);
		r.put("status", true);
		if (d != null) r.put("data", d);
		return r;
	}

	/** A refusal: {"status":false,"msg":..} or, for the state/errormessage actions, {"state":false,"errormessage":..}. */
	private static JSONObject fail(String key, String msg) {
		JSONObject r = new JSONObject(true);
		r.put(key.equals("msg") ? "status" : "state", false);
		r.put(key, msg);
		return r;
	}

	// ---------------------------------------------------------------- TOP gateway

	/**
	 * One row per TOP method: the data table it reads, where the records go in the reply ("item" = one record,
	 * "items/item" = a list, a trailing ":field" lists that field only, "." = the record's fields at the top),
	 * flags (S session needed, P paged [default size digits], T total_results, L last_modified, H has_next instead of total_results when use_has_next=true,
	 * D distinct, K the record's own sub-object of the reply's name) and filters "param op field":
	 * = equal, ~ words in, , in the list, &amp; lists overlap, &gt; at least, &lt; at most, ^ equal (or the session's nick),
	 * !field=value fixed, @field|field the session's nick. Empty parameters do not filter.
	 */
	private static final Map<String, Spec> TOP = new HashMap<>();
	private static final String ITEM_FILTERS = "!approve_status=onsale q~title nicks,nick cid=cid product_id=product_id stuff_status=stuff_status "
			+ "location_state=location.state location_city=location.city start_price>price end_price<price start_volume>volume end_volume<volume "
			+ "start_score>score end_score<score has_discount=has_discount";
	private static final String STORE_FILTERS = "@nick q~title cid=cid seller_cids&seller_cids banner=banner has_discount=has_discount has_showcase=has_showcase "
			+ "start_modified>modified end_modified<modified";
	private static final String SHIPPING_FILTERS = "@seller_nick tid=tid buyer_nick=buyer_nick status=status seller_confirm=seller_confirm receiver_name=receiver_name "
			+ "freight_payer=freight_payer type=type start_created>created end_created<created";

	static {
		m("appstore.subscribe.get", "subscribes", "user_subscribe", "", "nick=nick");
		m("areas.get", "areas", "areas/area", "", "");
		m("favorite.add", "favorites", "", "S", "");
		m("favorite.search", "favorites", "collect_items/collect_item", "P20T", "user_nick=user_nick collect_type=collect_type");
		m("huabao.channel.get", "poster_channels", "channel", "", "channel_id=id");
		m("huabao.channels.get", "poster_channels", "channels/poster_channel", "", "");
		m("huabao.poster.get", "posters", "poster", "", "poster_id=id");
		m("huabao.poster.goodsinfo.get", "poster_goods", "goodsinfolist/poster_goods_info", "", "poster_id=poster_id");
		m("huabao.posters.get", "posters", "posters/poster", "P20", "channel_id=channel_id");
		m("huabao.specialposters.get", "posters", "posters/poster", "P10", "channel_ids,channel_id type=type");
		m("item.get", "items", "item", "", "num_iid=num_iid nick=nick");
		m("item.skus.get", "skus", "skus/sku", "", "num_iids,num_iid");
		m("itemcats.authorize.get", "seller_authorizes", "seller_authorize", "S", "@nick");
		m("itemcats.get", "itemcats", "item_cats/item_cat", "L", "cids,cid parent_cid=parent_cid");
		m("itemprops.get", "itemprops", "item_props/item_prop", "L", "cid=cid pid=pid parent_pid=parent_pid is_key_prop=is_key_prop is_sale_prop=is_sale_prop "
				+ "is_color_prop=is_color_prop is_enum_prop=is_enum_prop is_input_prop=is_input_prop is_item_prop=is_item_prop");
		m("itempropvalues.get", "propvalues", "prop_values/prop_value", "L", "cid=cid").when = (r, p) -> v(p, "pvs").isEmpty()
				|| (";" + v(p, "pvs") + ";").contains(";" + r.get("pid") + ":" + r.get("vid") + ";");
		m("items.get", "items", "items/item", "PT", ITEM_FILTERS);
		m("items.inventory.get", "items", "items/item", "SPT", "!approve_status=instock " + STORE_FILTERS);
		m("items.list.get", "items", "items/item", "", "num_iids,num_iid");
		m("items.onsale.get", "items", "items/item", "SPT", "!approve_status=onsale " + STORE_FILTERS);
		m("items.search", "items", "item_search/items/item", "PT", ITEM_FILTERS);
		m("ju.catitemids.get", "ju_items", "item_ids/number:item_id", "P", "platform_id=platform_id parent_categoryid=parent_category_id child_categoryid=child_category_id");
		m("ju.cities.get", "ju_items", "cities/string:city", "D", "");
		m("ju.cityitems.get", "ju_items", "item_list/item_data", "P", "city=city");
		m("ju.itemids.get", "ju_items", "item_ids/number:item_id", "P", "platform_id=platform_id");
		m("ju.items.get", "ju_items", "item_list/item_data", "", "ids,item_id");
		m("ju.todayitems.get", "ju_items", "item_list/item_data", "", "").when = (r, p) -> now().compareTo(s(r.get("online_start_time"))) >= 0
				&& now().compareTo(s(r.get("online_end_time"))) <= 0;
		m("logistics.companies.get", "logistics_companies", "logistics_companies/logistics_company", "", "is_recommended=is_recommended");
		m("logistics.orders.detail.get", "shippings", "shippings/shipping", "SPT", SHIPPING_FILTERS);
		m("logistics.orders.get", "shippings", "shippings/shipping", "SPT", SHIPPING_FILTERS);
		m("logistics.partners.get", "logistics_partners", "logistics_partners/logistics_partner", "", "service_type=service_type");
		m("logistics.trace.search", "traces", ".", "", "tid=tid seller_nick=seller_nick");
		m("picture.category.get", "picture_categories", "picture_categories/picture_category", "S", "@nick picture_category_id=picture_category_id "
				+ "picture_category_name=picture_category_name type=type parent_id=parent_id");
		m("picture.get", "pictures", "pictures/picture", "SPT", "@nick picture_id=picture_id picture_category_id=picture_category_id deleted=deleted "
				+ "title~title modified_time>modified start_date>created end_date<created");
		m("sellercats.list.get", "seller_cats", "seller_cats/seller_cat", "", "nick=nick");
		m("shop.get", "shops", "shop", "", "nick=nick");
		m("shop.remainshowcase.get", "shops", "shop", "S", "@nick");
		m("shopcats.list.get", "shopcats", "shop_cats/shop_cat", "", "");
		m("taobaoke.items.convert", "taobaoke_items", "taobaoke_items/taobaoke_item", "T", "num_iids,num_iid");
		m("taobaoke.items.detail.get", "taobaoke_items", "taobaoke_item_details/taobaoke_item_detail", "T", "num_iids,num_iid").map = r -> {
			JSONObject d = pick(r, "click_url", "shop_click_url", "seller_credit_score");
			d.put("item", first("items", "num_iid", s(r.get("num_iid"))));
			return d;
		};
		m("taobaoke.items.get", "taobaoke_items", "taobaoke_items/taobaoke_item", "P40T", "keyword~title cid=cid start_price>price end_price<price "
				+ "start_credit>seller_credit_score end_credit<seller_credit_score start_commission_rate>commission_rate end_commission_rate<commission_rate "
				+ "start_commission_num>commission_num end_commission_num<commission_num area~item_location");
		m("trade.amount.get", "trades", "trade_amount", "SK", "tid=tid @seller_nick");
		m("trade.confirmfee.get", "trades", "trade_confirm_fee", "SK", "tid=tid @seller_nick|buyer_nick");
		m("trade.fullinfo.get", "trades", "trade", "S", "tid=tid @seller_nick");
		m("trade.get", "trades", "trade", "S", "tid=tid @seller_nick|buyer_nick");
		m("trade.snapshot.get", "trades", "trade", "S", "tid=tid @seller_nick|buyer_nick");
		m("traderate.add", "trade_rates", "", "S", "");
		m("traderates.get", "trade_rates", "trade_rates/trade_rate", "SP40T", "role=role result=result tid=tid start_date>created end_date<created").when = (r, p) ->
				"give".equals(p.get("rate_type")) ? p.get("@nick").equals(r.get("nick")) : "get".equals(p.get("rate_type")) ? p.get("@nick").equals(r.get("rated_nick"))
						: p.get("@nick").equals(r.get("nick")) || p.get("@nick").equals(r.get("rated_nick"));
		m("traderates.search", "trade_rates", "trade_rates/trade_rate", "P20T", "num_iid=num_iid seller_nick=seller_nick");
		m("trades.bought.get", "trades", "trades/trade", "SP40T", "@buyer_nick status=status seller_nick=seller_nick type=type start_created>created end_created<created");
		m("trades.sold.get", "trades", "trades/trade", "SP40T", "@seller_nick status=status buyer_nick=buyer_nick type=type start_created>created end_created<created");
		m("trades.sold.increment.get", "trades", "trades/trade", "SP40TH", "@seller_nick status=status type=type start_modified>modified end_modified<modified");
		m("user.get", "users", "user", "", "nick^nick");
		m("users.get", "users", "users/user", "", "nicks,nick");
	}

	private static class Spec {
		String table, out, flags;
		String[] filters;
		BiPredicate<JSONObject, Map<String, String>> when = (r, p) -> true;
		Function<JSONObject, Object> map = r -> r.clone();
	}

	private static Spec m(String method, String table, String out, String flags, String filters) {
		Spec m = new Spec();
		m.table = table;
		m.out = out;
		m.flags = flags;
		m.filters = filters.isEmpty() ? new String[0] : filters.split(" ");
		TOP.put("taobao." + method, m);
		return m;
	}

	private static Object top(Map<String, String> p) throws Exception {
		String method = v(p, "method");
		JSONObject app = first("apps", "app_key", v(p, "app_key"));
		if (app == null) return error(29, "Invalid app Key", null, null);
		String secret = app.getString("app_secret");
		// Only an MD5 sign (secret, sorted parameters, secret) is accepted and sign_method is
		// ignored, whereas the TOP gateway also takes HMAC signing; the timestamp parameter is
		// never checked here either.
		if (!md5(secret + joined(p, "", "") + secret).equalsIgnoreCase(v(p, "sign"))) return error(25, "Invalid signature", null, null);
		Spec m = TOP.get(method);
		if (m == null) return error(22, "Invalid method", null, null);
		JSONObject session = first("sessions", "session", v(p, "session"));
		p = new HashMap<>(p);
		p.put("@nick", session == null ? "" : session.getString("nick"));
		if (m.flags.contains("S") && session == null) return error(27, "Invalid session", "invalid-sessionkey", "SessionKey非法");
		JSONObject body = new JSONObject(true);
		if (method.equals("taobao.favorite.add")) {
			boolean shop = "SHOP".equals(p.get("collect_type"));
			JSONObject it = first(shop ? "shops" : "items", shop ? "sid" : "num_iid", v(p, "item_numid"));
			if (it == null) return notExist(shop ? "shop" : "item");
			JSONObject f = new JSONObject(true);
			f.put("user_nick", p.get("@nick"));
			f.put("collect_type", shop ? "SHOP" : "ITEM");
			f.put("item_numid", Long.valueOf(v(p, "item_numid")));
			f.put("title", it.get("title"));
			f.put("item_owner_nick", it.get("nick"));
			f.put("shared", Boolean.valueOf(p.get("shared")));
			list("favorites").add(f);
			body.put("success", true);
		} else if (method.equals("taobao.traderate.add")) {
			String nick = p.get("@nick");
			JSONObject t = first("trades", "tid", v(p, "tid"));
			if (t == null || !(nick.equals(t.get("seller_nick")) || nick.equals(t.get("buyer_nick")))) return notExist("trade");
			boolean seller = nick.equals(t.get("seller_nick"));
			JSONObject r = new JSONObject(true);
			r.put("tid", t.get("tid"));
			r.put("oid", v(p, "oid").isEmpty() ? t.get("tid") : Long.valueOf(v(p, "oid")));
			r.put("num_iid", t.get("num_iid"));
			r.put("seller_nick", t.get("seller_nick"));
			r.put("nick", nick);
			r.put("rated_nick", t.get(seller ? "buyer_nick" : "seller_nick"));
			r.put("role", v(p, "role").isEmpty() ? (seller ? "seller" : "buyer") : v(p, "role"));
			r.put("result", v(p, "result"));
			r.put("content", v(p, "content"));
			r.put("created", now());
			list("trade_rates").add(r);
			body.put("trade_rate", pick(r, "tid", "oid", "created"));
		} else {
			Map<String, String> q = p;
			List<JSONObject> l = where(m.table, r -> {
				for (String f : m.filters) if (!match(f, r, q)) return false;
				return m.when.test(r, q);
			});
			String order = p.get("order_by"), sep = ":";
			if (order == null && p.get("sort") != null) {
				order = p.get("sort").replaceAll("([A-Z])", "_$1").toLowerCase();
				sep = "_";
			}
			if (order != null && order.contains(sep))
				sort(l, order.substring(0, order.lastIndexOf(sep)), order.endsWith("desc"));
			int total = l.size(), pageNo = num(p.get("page_no"), 1), size = total;
			if (m.flags.contains("P")) {
				Matcher d = Pattern.compile("\\d+").matcher(m.flags);
				size = num(p.containsKey("page_size") ? p.get("page_size") : p.get("number"), d.find() ? Integer.parseInt(d.group()) : 40);
				l = page(l, pageNo, size);
			}
			String[] path = m.out.split("/");
			if (path.length == 1) {
				if (l.isEmpty()) return notExist(m.out.equals(".") ? m.table : m.out);
				JSONObject r = (JSONObject) m.map.apply(l.get(0));
				if (m.flags.contains("K")) r = r.getJSONObject(m.out);
				if (m.out.equals(".")) body.putAll(r);
				else body.put(m.out, r);
				if (method.equals("taobao.huabao.poster.get")) body.put("pics", r.get("pics"));
			} else {
				String[] last = path[path.length - 1].split(":");
				List<Object> values = new ArrayList<>();
				for (JSONObject r : l) values.add(last.length > 1 ? r.get(last[1]) : m.map.apply(r));
				if (m.flags.contains("D")) values = new ArrayList<>(new LinkedHashSet<>(values));
				if (!values.isEmpty()) {
					Object inner = values;
					for (int i = path.length - 1; i > 0; i--) {
						JSONObject o = new JSONObject(true);
						o.put(i == path.length - 1 ? last[0] : path[i], inner);
						inner = o;
					}
					body.put(path[0], inner);
				}
				boolean hasNext = m.flags.contains("H") && "true".equals(p.get("use_has_next"));
				if (m.flags.contains("T") && !hasNext) body.put("total_results", total);
				if (hasNext) body.put("has_next", (long) pageNo * size < total);
			}
			if (m.flags.contains("L")) body.put("last_modified", data.get("last_modified"));
		}
		JSONObject r = new JSONObject(true);
		r.put(method.substring("taobao.".length()).replace('.', '_') + "_response", body);
		return r;
	}

	private static boolean match(String f, JSONObject r, Map<String, String> p) {
		if (f.startsWith("!")) {
			String[] kv = f.substring(1).split("=");
			return kv[1].equals(s(get(r, kv[0])));
		}
		if (f.startsWith("@")) {
			for (String k : f.substring(1).split("\\|")) if (p.get("@nick").equals(s(get(r, k)))) return true;
			return false;
		}
		int i = 1;
		while ("=~,&<>^".indexOf(f.charAt(i)) < 0) i++;
		char op = f.charAt(i);
		String want = v(p, f.substring(0, i)), have = s(get(r, f.substring(i + 1)));
		if (op == '^' && want.isEmpty()) {
			want = p.get("@nick");
			if (want.isEmpty()) return false;
		}
		if (want.isEmpty()) return true;
		if (have == null) return false;
		switch (op) {
		case '~':
			for (String w : want.toLowerCase().trim().split("\\s+")) if (!have.toLowerCase().contains(w)) return false;
			return true;
		case ',':
			return ("," + want.replace(" ", "") + ",").contains("," + have + ",");
		case '&':
			for (String w : want.replace(" ", "").split(",")) if (("," + have + ",").contains("," + w + ",")) return true;
			return false;
		case '>':
			return cmp(have, want) >= 0;
		case '<':
			return cmp(have, want) <= 0;
		default:
			return want.equals(have);
		}
	}

	private static JSONObject error(int code, String msg, String subCode, String subMsg) {
		JSONObject e = new JSONObject(true);
		e.put("code", code);
		e.put("msg", msg);
		if (subCode != null) e.put("sub_code", subCode);
		if (subMsg != null) e.put("sub_msg", subMsg);
		JSONObject r = new JSONObject(true);
		r.put("error_response", e);
		return r;
	}

	private static JSONObject notExist(String what) {
		String name = what.replaceAll("s$", "").replace('_', '-');
		return error(15, "Remote service error", "isv." + name + "-not-exist", "查询的" + name + "不存在");
	}

	// ---------------------------------------------------------------- MTOP gateway

	private static Object mtop(Map<String, String> p) throws Exception {
		JSONObject in = JSON.parseObject(v(p, "data").isEmpty() ? "{}" : v(p, "data"));
		JSONObject d = new JSONObject(true);
		String api = p.get("api"), ret = null;
		JSONObject app = first("apps", "app_key", s(in.get("appkey")));
		if (api.equals("com.taobao.wireless.mtop.getLoginUrl")) {
			if (app != null) {
				JSONObject login = new JSONObject(true);
				login.put("key", token());
				login.put("nick", data.getJSONObject("mtop").get("nick"));
				list("mtop_logins").add(login);
				d.put("url", data.getJSONObject("mtop").getString("login_url") + "?key=" + login.get("key"));
				d.put("key", login.get("key"));
				ret = "SUCCESS::接口调用成功";
			}
		} else if (api.equals("com.taobao.client.mtop.getUserSessionKey")) {
			JSONObject login = first("mtop_logins", "key", s(in.get("key")));
			if (app != null && login != null) {
				login.put("token", token());
				newSession(login);
				d.putAll(pick(login, "topsession", "sid", "token", "nick"));
				ret = "SUCCESS::调用成功";
			}
		} else if (api.equals("com.taobao.client.sys.autologin")) {
			JSONObject login = first("mtop_logins", "token", s(in.get("token")));
			if (app != null && login != null && md5(app.getString("app_key") + app.getString("app_secret") + login.getString("nick")).equalsIgnoreCase(s(in.get("appsign")))) {
				newSession(login);
				d.put("topSession", login.get("topsession"));
				d.put("sid", login.get("sid"));
				ret = "SUCCESS::调用成功";
			}
		} else {
			return null;
		}
		JSONObject r = new JSONObject(true);
		r.put("api", api);
		r.put("v", p.get("v"));
		r.put("ret", Collections.singletonList(ret != null ? ret : "FAIL_BIZ_PARAM_ERROR::参数错误"));
		r.put("data", d);
		return r;
	}

	/** A fresh topsession and sid for an MTOP login; the topsession also works as a TOP session for its nick. */
	private static void newSession(JSONObject login) {
		login.put("topsession", token());
		login.put("sid", token());
		JSONObject s = new JSONObject(true);
		s.put("session", login.get("topsession"));
		s.put("nick", login.get("nick"));
		list("sessions").add(s);
	}

	/** What a sign covers: every parameter but sign, sorted by name, as name eq value, joined by and. */
	private static String joined(Map<String, String> p, String eq, String and) {
		StringBuilder b = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet())
			if (!e.getKey().equals("sign")) b.append(b.length() > 0 ? and : "").append(e.getKey()).append(eq).append(e.getValue());
		return b.toString();
	}

	private static String token() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	private static String md5(String s) throws Exception {
		StringBuilder b = new StringBuilder();
		for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02X", x));
		return b.toString();
	}

	// ---------------------------------------------------------------- downloads

	private static Object file(String url) throws IOException {
		JSONObject pages = data.getJSONObject("pages");
		if (pages != null && pages.get(url) != null) return pages.getString(url);
		JSONObject it = first("items", "wap_detail_url", url);
		if (it != null)
			return "<html><head><title>" + it.get("title") + "</title></head><body><h1>" + it.get("title") + "</h1><p>￥" + it.get("price") + "</p>"
					+ it.get("wap_desc") + "</body></html>";
		JSONObject ver = data.getJSONObject("version");
		if (url.equals(ver.getString("packagepath"))) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			try (ZipOutputStream z = new ZipOutputStream(b)) {
				z.putNextEntry(new ZipEntry("version.txt"));
				z.write(("versionnum=" + ver.get("versionnum") + "\nversionname=" + ver.get("versionname") + "\n").getBytes(StandardCharsets.UTF_8));
			}
			return b.toByteArray();
		}
		String image = url.replaceFirst("_\\d+x\\d+\\.(jpg|png)$", "");
		if (image.matches(".*\\.(png|jpg|gif)$") && data.toJSONString().contains(image)) return png(image.hashCode());
		return null;
	}

	/** A small solid-colour PNG, the colour picked from the image's path. */
	private static byte[] png(int seed) throws IOException {
		int[] palette = {0xE53935, 0x1E88E5, 0x43A047, 0xFDD835, 0x8E24AA, 0xFB8C00, 0x00ACC1, 0x6D4C41};
		BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(palette[Math.floorMod(seed, palette.length)]));
		g.fillRect(0, 0, 32, 32);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	// ---------------------------------------------------------------- data helpers

	private static JSONArray list(String table) {
		if (data.getJSONArray(table) == null) data.put(table, new JSONArray());
		return data.getJSONArray(table);
	}

	private static List<JSONObject> where(String table, Predicate<JSONObject> test) {
		List<JSONObject> l = new ArrayList<>();
		for (Object o : list(table)) if (o instanceof JSONObject && test.test((JSONObject) o)) l.add((JSONObject) o);
		return l;
	}

	/** The first record whose fields equal the given values (field, value, field, value, ...). */
	private static JSONObject first(String table, String... kv) {
		List<JSONObject> l = where(table, r -> {
			for (int i = 0; i < kv.length; i += 2) if (!String.valueOf(kv[i + 1]).equals(s(r.get(kv[i])))) return false;
			return true;
		});
		return l.isEmpty() ? null : l.get(0);
	}

	private static JSONObject pick(JSONObject r, String... keys) {
		JSONObject o = new JSONObject(true);
		for (String k : keys) if (r.get(k) != null) o.put(k, r.get(k));
		return o;
	}

	private static Object get(JSONObject r, String path) {
		Object o = r;
		for (String k : path.split("\\.")) o = o instanceof JSONObject ? ((JSONObject) o).get(k) : null;
		return o;
	}

	private static void sort(List<JSONObject> l, String field, boolean desc) {
		if (field.isEmpty()) return;
		Comparator<JSONObject> c = (x, y) -> {
			String a = s(get(x, field)), b = s(get(y, field));
			return a == null ? (b == null ? 0 : -1) : b == null ? 1 : cmp(a, b);
		};
		l.sort(desc ? c.reversed() : c);
	}

	private static <T> List<T> page(List<T> l, int no, int size) {
		int from = Math.min(l.size(), Math.max(no - 1, 0) * Math.max(size, 0));
		return new ArrayList<>(l.subList(from, Math.min(l.size(), from + Math.max(size, 0))));
	}

	private static int cmp(String a, String b) {
		try {
			return new BigDecimal(a).compareTo(new BigDecimal(b));
		} catch (NumberFormatException e) {
			return a.compareTo(b);
		}
	}

	private static int num(String s, int dflt) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return dflt;
		}
	}

	private static String s(Object o) {
		return o == null ? null : String.valueOf(o);
	}

	private static String v(Map<String, String> p, String k) {
		return p.get(k) == null ? "" : p.get(k);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
