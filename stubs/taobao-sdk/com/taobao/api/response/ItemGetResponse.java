// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Item;
import com.taobao.api.internal.mapping.ApiField;

/** TOP API: taobao.item.get response. */
public class ItemGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiField("item")
	private Item item;

	/**
	 * The SDK response also has setItem(). This stub has only the getter.
	 */
	public Item getItem() {
		return this.item;
	}
}
