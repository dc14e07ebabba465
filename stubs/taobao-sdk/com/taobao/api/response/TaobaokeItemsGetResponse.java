// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.TaobaokeItem;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.taobaoke.items.get response. */
public class TaobaokeItemsGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("taobaoke_items")
	@ApiField("taobaoke_item")
	private List<TaobaokeItem> taobaokeItems;

	@ApiField("total_results")
	private Long totalResults;

	public List<TaobaokeItem> getTaobaokeItems() {
		return this.taobaokeItems;
	}

	public Long getTotalResults() {
		return this.totalResults;
	}
}
