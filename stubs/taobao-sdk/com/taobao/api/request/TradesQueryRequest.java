// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.TaobaoResponse;
import java.util.Date;

/** The parameters taobao.trades.bought.get and taobao.trades.sold.get share. */
public abstract class TradesQueryRequest<T extends TaobaoResponse> extends BaseTaobaoRequest<T> {

	/**
	 * Each parameter has a setter but no getter here. The SDK's trade list requests have a getter
	 * for each parameter and send them as text parameters.
	 */
	private String fields;
	private String status;
	private String type;
	private String rateStatus;
	private Long pageNo;
	private Long pageSize;
	private Date startCreated;
	private Date endCreated;

	public void setFields(String fields) {
		this.fields = fields;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setRateStatus(String rateStatus) {
		this.rateStatus = rateStatus;
	}

	public void setPageNo(Long pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}

	public void setStartCreated(Date startCreated) {
		this.startCreated = startCreated;
	}

	public void setEndCreated(Date endCreated) {
		this.endCreated = endCreated;
	}
}
