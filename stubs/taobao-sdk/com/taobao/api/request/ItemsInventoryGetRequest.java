// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.response.ItemsInventoryGetResponse;

/** TOP API: taobao.items.inventory.get */
public class ItemsInventoryGetRequest extends SellerItemsQueryRequest<ItemsInventoryGetResponse> {

	/**
	 * Setters only here; the SDK class also has getters.
	 */
	private String banner;

	public void setBanner(String banner) {
		this.banner = banner;
	}
}
