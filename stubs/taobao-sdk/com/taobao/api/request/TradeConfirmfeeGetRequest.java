// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.TradeConfirmfeeGetResponse;

/** TOP API: taobao.trade.confirmfee.get */
public class TradeConfirmfeeGetRequest extends BaseTaobaoRequest<TradeConfirmfeeGetResponse> {

	/**
	 * The SDK request adds getters and getTextParams(). This stub only stores the values.
	 */
	private String isDetail;
	private Long tid;

	public void setIsDetail(String isDetail) {
		this.isDetail = isDetail;
	}

	public void setTid(Long tid) {
		this.tid = tid;
	}
}
