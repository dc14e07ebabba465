// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.TradeRate;
import com.taobao.api.internal.mapping.ApiField;

/** TOP API: taobao.traderate.add response. */
public class TraderateAddResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiField("trade_rate")
	private TradeRate tradeRate;

	public TradeRate getTradeRate() {
		return this.tradeRate;
	}
}
