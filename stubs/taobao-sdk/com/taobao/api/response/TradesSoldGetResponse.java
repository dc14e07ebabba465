// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;


/** TOP API: taobao.trades.sold.get response. Same reply as TradesBoughtGetResponse. */
public class TradesSoldGetResponse extends TradesBoughtGetResponse {

	private static final long serialVersionUID = 1L;
}
