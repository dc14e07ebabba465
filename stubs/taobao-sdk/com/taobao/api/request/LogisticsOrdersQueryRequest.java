// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.TaobaoResponse;
import java.util.Date;

/** The parameters of taobao.logistics.orders.get and taobao.logistics.orders.detail.get. */
public abstract class LogisticsOrdersQueryRequest<T extends TaobaoResponse> extends BaseTaobaoRequest<T> {

	/**
	 * The SDK's LogisticsOrdersGetRequest and LogisticsOrdersDetailGetRequest each declare these
	 * parameters with getters; this shared base has setters only.
	 */
	private String fields;
	private String buyerNick;
	private String status;
	private String sellerConfirm;
	private String receiverName;
	private String freightPayer;
	private String type;
	private Long tid;
	private Long pageNo;
	private Long pageSize;
	private Date startCreated;
	private Date endCreated;

	public void setFields(String fields) {
		this.fields = fields;
	}

	public void setBuyerNick(String buyerNick) {
		this.buyerNick = buyerNick;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSellerConfirm(String sellerConfirm) {
		this.sellerConfirm = sellerConfirm;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public void setFreightPayer(String freightPayer) {
		this.freightPayer = freightPayer;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTid(Long tid) {
		this.tid = tid;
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
