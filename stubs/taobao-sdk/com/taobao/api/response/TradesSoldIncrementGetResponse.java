// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.internal.mapping.ApiField;

/** TOP API: taobao.trades.sold.increment.get response. Same reply as TradesBoughtGetResponse, plus its own fields. */
public class TradesSoldIncrementGetResponse extends TradesBoughtGetResponse {

	private static final long serialVersionUID = 1L;

	@ApiField("has_next")
	private Boolean hasNext;

	public Boolean getHasNext() {
		return this.hasNext;
	}
}
