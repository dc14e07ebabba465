// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Shop;
import com.taobao.api.internal.mapping.ApiField;

/** TOP API: taobao.shop.get response. */
public class ShopGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiField("shop")
	private Shop shop;

	public Shop getShop() {
		return this.shop;
	}
}
