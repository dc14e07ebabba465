// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;


/** TOP API: taobao.trade.fullinfo.get response. Same reply as TradeGetResponse. */
public class TradeFullinfoGetResponse extends TradeGetResponse {

	private static final long serialVersionUID = 1L;
}
