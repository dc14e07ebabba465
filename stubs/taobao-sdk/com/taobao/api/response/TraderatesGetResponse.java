// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.TradeRate;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.traderates.get response. */
public class TraderatesGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("trade_rates")
	@ApiField("trade_rate")
	private List<TradeRate> tradeRates;

	@ApiField("total_results")
	private Long totalResults;

	public List<TradeRate> getTradeRates() {
		return this.tradeRates;
	}

	public Long getTotalResults() {
		return this.totalResults;
	}
}
