// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.TraderatesSearchResponse;

/** TOP API: taobao.traderates.search */
public class TraderatesSearchRequest extends BaseTaobaoRequest<TraderatesSearchResponse> {

	/**
	 * The SDK request adds getters and getTextParams(). This stub only stores the values.
	 */
	private String sellerNick;
	private Long numIid;
	private Long pageNo;
	private Long pageSize;

	public void setSellerNick(String sellerNick) {
		this.sellerNick = sellerNick;
	}

	public void setNumIid(Long numIid) {
		this.numIid = numIid;
	}

	public void setPageNo(Long pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}
}
