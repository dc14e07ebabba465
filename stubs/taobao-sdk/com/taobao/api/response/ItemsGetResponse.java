// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Item;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.items.get response. */
public class ItemsGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("items")
	@ApiField("item")
	private List<Item> items;

	@ApiField("total_results")
	private Long totalResults;

	public List<Item> getItems() {
		return this.items;
	}

	public Long getTotalResults() {
		return this.totalResults;
	}
}
