// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.ItemSearch;
import com.taobao.api.internal.mapping.ApiField;

/** TOP API: taobao.items.search response. */
public class ItemsSearchResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiField("item_search")
	private ItemSearch itemSearch;

	@ApiField("total_results")
	private Long totalResults;

	public ItemSearch getItemSearch() {
		return this.itemSearch;
	}

	public Long getTotalResults() {
		return this.totalResults;
	}
}
