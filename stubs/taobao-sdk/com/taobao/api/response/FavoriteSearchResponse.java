// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.CollectItem;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.favorite.search response. */
public class FavoriteSearchResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("collect_items")
	@ApiField("collect_item")
	private List<CollectItem> collectItems;

	@ApiField("total_results")
	private Long totalResults;

	/**
	 * The SDK response also has a setter for each field. This stub has only getters.
	 */
	public List<CollectItem> getCollectItems() {
		return this.collectItems;
	}

	public Long getTotalResults() {
		return this.totalResults;
	}
}
