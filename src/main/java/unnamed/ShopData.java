/*
 * Shop data fetched from the Taobao API and kept in one static instance: categories, hot products
 * and ad items. init loads the last saved copy from the disk cache; refreshAll fetches categories,
 * ad items and hot products in that order and then saves. A failing step throws and skips the
 * later steps, so a failed refresh saves nothing.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.taobao.api.ApiException;
import com.taobao.api.domain.Item;
import com.taobao.api.domain.SellerCat;
import com.taobao.api.request.ItemsSearchRequest;
import com.taobao.api.request.SellercatsListGetRequest;
import com.taobao.api.response.ItemsSearchResponse;
import com.taobao.api.response.SellercatsListGetResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShopData {// 保存到本地的類
	/**
	 * The lists start empty, so the getters return non-null lists before any refresh; each refresh
	 * replaces a list with the one from the API response.
	 */
	private List<SellerCat> cats = new ArrayList();// 用SellercatsListGetRequest獲取的分類
	private List<Item> hotProducts = new ArrayList();
	private List<Item> adItems = new ArrayList();
	public static ShopData instance;
	private static DiskCache cache;

	/**
	 * Linear scan keeping the categories whose parent id equals parentId; e.g. parent ids 0, 0 and
	 * 12 with parentId 0 give the first two. Needs instance to be set, and returns null when no
	 * category list is stored.
	 */
	public static List getCatsByParent(long parentId) {
		if (instance.cats != null) {
			List children = new ArrayList();
			for (int i = 0; i < instance.cats.size(); i++) {
				if (instance.cats.get(i).getParentCid().equals(
						parentId)) {
					children.add(instance.cats.get(i));
				}
			}
			return children;
		} else {
			return null;
		}
	}

	/**
	 * Also called on its own by the category loader, so instance must already exist; an
	 * ApiException is rethrown as a plain Exception.
	 */
	public static void refreshCats() throws Exception {
		SellercatsListGetRequest req = new SellercatsListGetRequest();
		req.setNick(TaobaoClientHolder.nickname);
		SellercatsListGetResponse response;
		try {
			response = TaobaoClientHolder.getClient().execute(req);
			instance.cats = response.getSellerCats();
			Log.d("Cyvino", JSON.toJSONString(instance.cats));
		} catch (ApiException e) {
			e.printStackTrace();
			throw new Exception("refreshCat  dataerror");
		}

	}

	public static void init(Context context) {
		cache = new DiskCache("Cyvino", 5000, context);
		loadCache();// 加载本地广告内容
	}

	public static void refreshAll(Context context) throws Exception {// 更新所有的数据，外部调用
		if (instance == null) {
			instance = new ShopData();
			if (cache == null)
				cache = new DiskCache("Cyvino", 5000, context);
		}
		refreshCats();// 获取分类
		refreshAdItems();
		refreshHotProducts();
		saveCache();
	}

	private static void refreshHotProducts() throws Exception {
		ItemsSearchRequest req = new ItemsSearchRequest();
		// Requests the first page of six of the seller's items, ordered by popularity, descending.
		req.setFields("num_iid,title,nick,pic_url,cid,price,type,delist_time,post_fee,score,volume");
		req.setNicks(TaobaoClientHolder.nickname);
		req.setOrderBy("popularity:desc");
		req.setPageNo(1L);
		req.setPageSize(6L);
		ItemsSearchResponse response;
		try {
			response = TaobaoClientHolder.getClient().execute(req);
			instance.hotProducts = response.getItemSearch().getItems();
		} catch (ApiException e) {
			e.printStackTrace();
			throw new Exception("refreshHotproducts  dataerror");
		}

	}

	private static void refreshAdItems() throws Exception {
		ItemsSearchRequest req = new ItemsSearchRequest();
		req.setFields("num_iid,title,nick,pic_url,cid,price,type,delist_time,post_fee,score,volume");
		req.setNicks(TaobaoClientHolder.nickname);
		// Same query as for the hot products, but ordered by volume, descending.
		req.setOrderBy("volume:desc");
		req.setPageNo(1L);
		req.setPageSize(6L);
		ItemsSearchResponse response;
		try {
			response = TaobaoClientHolder.getClient().execute(req);
			instance.adItems = response.getItemSearch().getItems();
		} catch (ApiException e) {
			e.printStackTrace();
			throw new Exception("refreshAdItems  dataerror");
		}

	}

	private static void saveCache() throws IOException {
		BufferedDataOutput dataOutput = null;
		try {
			dataOutput = cache.writeCache("Cyvino");
			Log.d("Cyvino", JSON.toJSONString(instance));
			// Field-based serialization config, so private fields such as cats, which has no
			// getter, are written; loadCache reads them back with SupportNonPublicField.
			dataOutput.writeUTF(JSON.toJSONString(instance, new SerializeConfig(true)));
			dataOutput.flush();
			dataOutput.close();
		} catch (IOException e) {
			e.printStackTrace();
			if (dataOutput != null)
				dataOutput.close();
		}

	}

	private static void loadCache() {
		try {
			instance = new ShopData();
			// The second argument is the time one hour before now: now minus 3600 * 1000 =
			// 3,600,000 ms.
			String readCache = cache.readCache("Cyvino",
					System.currentTimeMillis() - 3600 * 1000).readUTF();
			Log.d("Cyvino", readCache);
			instance = JSON.parseObject(readCache, ShopData.class, Feature.SupportNonPublicField);
			Log.d("Cyvino", "反序列化后的语句" + JSON.toJSONString(instance.cats));
		} catch (Exception e) {
			// A missing entry or a parse error leaves instance as the empty ShopData created
			// above, so callers still get empty lists.
			e.printStackTrace();
		}
		// 解析结果为空时使用新的实例
		if (instance == null)
			instance = new ShopData();

	}

	public List<Item> getHotProducts() {
		return hotProducts;
	}

	public List<Item> getAdItems() {
		return adItems;
	}

}
