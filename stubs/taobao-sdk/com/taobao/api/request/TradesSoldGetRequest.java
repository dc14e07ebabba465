// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.response.TradesSoldGetResponse;

/** TOP API: taobao.trades.sold.get */
public class TradesSoldGetRequest extends TradesQueryRequest<TradesSoldGetResponse> {

	/**
	 * The SDK request adds getters and getTextParams(). This stub only stores the values.
	 */
	private String buyerNick;
	private String tag;

	public void setBuyerNick(String buyerNick) {
		this.buyerNick = buyerNick;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
