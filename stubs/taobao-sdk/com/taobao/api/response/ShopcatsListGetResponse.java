// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.ShopCat;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.shopcats.list.get response. */
public class ShopcatsListGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("shop_cats")
	@ApiField("shop_cat")
	private List<ShopCat> shopCats;

	public List<ShopCat> getShopCats() {
		return this.shopCats;
	}
}
