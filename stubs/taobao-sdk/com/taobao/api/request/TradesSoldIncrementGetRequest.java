// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.TradesSoldIncrementGetResponse;
import java.util.Date;

/** TOP API: taobao.trades.sold.increment.get */
public class TradesSoldIncrementGetRequest extends BaseTaobaoRequest<TradesSoldIncrementGetResponse> {

	/**
	 * These values are only stored, with no getters and no getApiMethodName of this class's own.
	 * The SDK class reads these fields to build its request.
	 */
	private String fields;
	private String status;
	private String type;
	private String tag;
	private Long pageNo;
	private Long pageSize;
	private Boolean useHasNext;
	private Date startModified;
	private Date endModified;

	public void setFields(String fields) {
		this.fields = fields;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setPageNo(Long pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}

	public void setUseHasNext(Boolean useHasNext) {
		this.useHasNext = useHasNext;
	}

	public void setStartModified(Date startModified) {
		this.startModified = startModified;
	}

	public void setEndModified(Date endModified) {
		this.endModified = endModified;
	}
}
