// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;


/** TOP API: taobao.traderates.search response. Same reply as TraderatesGetResponse. */
public class TraderatesSearchResponse extends TraderatesGetResponse {

	private static final long serialVersionUID = 1L;
}
