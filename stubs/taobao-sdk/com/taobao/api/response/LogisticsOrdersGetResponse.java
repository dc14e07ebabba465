// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Shipping;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.logistics.orders.get response. */
public class LogisticsOrdersGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("shippings")
	@ApiField("shipping")
	private List<Shipping> shippings;

	@ApiField("total_results")
	private Long totalResults;

	public List<Shipping> getShippings() {
		return this.shippings;
	}

	public Long getTotalResults() {
		return this.totalResults;
	}
}
