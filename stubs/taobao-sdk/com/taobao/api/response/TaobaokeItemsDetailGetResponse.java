// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.TaobaokeItemDetail;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.taobaoke.items.detail.get response. */
public class TaobaokeItemsDetailGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("taobaoke_item_details")
	@ApiField("taobaoke_item_detail")
	private List<TaobaokeItemDetail> taobaokeItemDetails;

	@ApiField("total_results")
	private Long totalResults;

	public List<TaobaokeItemDetail> getTaobaokeItemDetails() {
		return this.taobaokeItemDetails;
	}

	public Long getTotalResults() {
		return this.totalResults;
	}
}
