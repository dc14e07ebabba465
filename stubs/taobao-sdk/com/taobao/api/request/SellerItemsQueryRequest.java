// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.TaobaoResponse;
import java.util.Date;

/** The parameters taobao.items.onsale.get and taobao.items.inventory.get share. */
public abstract class SellerItemsQueryRequest<T extends TaobaoResponse> extends BaseTaobaoRequest<T> {

	/**
	 * Each setter only stores its value, and this class has no getters. The SDK request classes
	 * also have a getter for each parameter and put the parameters into the text parameters they
	 * send.
	 */
	private String fields;
	private String q;
	private String sellerCids;
	private String orderBy;
	private Long cid;
	private Long pageNo;
	private Long pageSize;
	private Boolean hasDiscount;
	private Boolean hasShowcase;
	private Boolean isTaobao;
	private Boolean isEx;
	private Date startModified;
	private Date endModified;

	public void setFields(String fields) {
		this.fields = fields;
	}

	public void setQ(String q) {
		this.q = q;
	}

	public void setSellerCids(String sellerCids) {
		this.sellerCids = sellerCids;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public void setCid(Long cid) {
		this.cid = cid;
	}

	public void setPageNo(Long pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}

	public void setHasDiscount(Boolean hasDiscount) {
		this.hasDiscount = hasDiscount;
	}

	public void setHasShowcase(Boolean hasShowcase) {
		this.hasShowcase = hasShowcase;
	}

	public void setIsTaobao(Boolean isTaobao) {
		this.isTaobao = isTaobao;
	}

	public void setIsEx(Boolean isEx) {
		this.isEx = isEx;
	}

	public void setStartModified(Date startModified) {
		this.startModified = startModified;
	}

	public void setEndModified(Date endModified) {
		this.endModified = endModified;
	}
}
