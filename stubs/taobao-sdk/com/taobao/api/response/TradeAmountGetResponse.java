// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.TradeAmount;
import com.taobao.api.internal.mapping.ApiField;

/** TOP API: taobao.trade.amount.get response. */
public class TradeAmountGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiField("trade_amount")
	private TradeAmount tradeAmount;

	public TradeAmount getTradeAmount() {
		return this.tradeAmount;
	}
}
