// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.LogisticsTraceSearchResponse;

/** TOP API: taobao.logistics.trace.search */
public class LogisticsTraceSearchRequest extends BaseTaobaoRequest<LogisticsTraceSearchResponse> {

	/**
	 * The SDK request adds getters and getTextParams(). This stub only stores the values.
	 */
	private String sellerNick;
	private Long tid;

	public void setSellerNick(String sellerNick) {
		this.sellerNick = sellerNick;
	}

	public void setTid(Long tid) {
		this.tid = tid;
	}
}
