// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.TradeConfirmFee;
import com.taobao.api.internal.mapping.ApiField;

/** TOP API: taobao.trade.confirmfee.get response. */
public class TradeConfirmfeeGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiField("trade_confirm_fee")
	private TradeConfirmFee tradeConfirmFee;

	public TradeConfirmFee getTradeConfirmFee() {
		return this.tradeConfirmFee;
	}
}
