// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

public class ItemSearch extends TaobaoObject {

	private static final long serialVersionUID = 1L;

	@ApiListField("items")
	@ApiField("item")
	private List<Item> items;

	public List<Item> getItems() {
		return this.items;
	}
}
