// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Trade;
import com.taobao.api.internal.mapping.ApiField;

/** TOP API: taobao.trade.get response. */
public class TradeGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiField("trade")
	private Trade trade;

	public Trade getTrade() {
		return this.trade;
	}
}
