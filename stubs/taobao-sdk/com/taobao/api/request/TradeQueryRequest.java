// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.TaobaoResponse;

/** The parameters of the calls that fetch one trade by tid. */
public abstract class TradeQueryRequest<T extends TaobaoResponse> extends BaseTaobaoRequest<T> {

	/**
	 * The SDK request adds getters and getTextParams(). This stub only stores the values.
	 */
	private String fields;
	private Long tid;

	public void setFields(String fields) {
		this.fields = fields;
	}

	public void setTid(Long tid) {
		this.tid = tid;
	}
}
