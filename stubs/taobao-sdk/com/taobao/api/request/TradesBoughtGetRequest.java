// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.response.TradesBoughtGetResponse;

/** TOP API: taobao.trades.bought.get */
public class TradesBoughtGetRequest extends TradesQueryRequest<TradesBoughtGetResponse> {

	/**
	 * The SDK request adds a getter and getTextParams(). This stub only stores sellerNick.
	 */
	private String sellerNick;

	public void setSellerNick(String sellerNick) {
		this.sellerNick = sellerNick;
	}
}
