// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Item;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.items.list.get response. */
public class ItemsListGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("items")
	@ApiField("item")
	private List<Item> items;

	public List<Item> getItems() {
		return this.items;
	}
}
