// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Trade;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.trades.bought.get response. */
public class TradesBoughtGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("trades")
	@ApiField("trade")
	private List<Trade> trades;

	@ApiField("total_results")
	private Long totalResults;

	public List<Trade> getTrades() {
		return this.trades;
	}

	public Long getTotalResults() {
		return this.totalResults;
	}
}
