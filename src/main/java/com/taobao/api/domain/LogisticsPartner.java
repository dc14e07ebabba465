/*
 * Plain data holder for a logistics partner entry: a PartnerDetail plus two remark strings, one
 * for the cover case and one for the uncover case. Each field is bound to a response key by
 * @ApiField and is read and written only through its getter and setter.
 */
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;

public class LogisticsPartner extends TaobaoObject {

	private static final long serialVersionUID = 4783911167165751572L;

	/**
	 * 是主打物流公司的推荐描述
	 */
	@ApiField("cover_remark")
	private String coverRemark;

	/**
	 * 物流合作商
	 */
	@ApiField("partner")
	private PartnerDetail partner;

	/**
	 * 开通过的物流商的推荐描述
	 */
	@ApiField("uncover_remark")
	private String uncoverRemark;

	public String getCoverRemark() {
		return this.coverRemark;
	}

	public void setCoverRemark(String coverRemark) {
		this.coverRemark = coverRemark;
	}

	public PartnerDetail getPartner() {
		return this.partner;
	}

	public void setPartner(PartnerDetail partner) {
		this.partner = partner;
	}

	public String getUncoverRemark() {
		return this.uncoverRemark;
	}

	public void setUncoverRemark(String uncoverRemark) {
		this.uncoverRemark = uncoverRemark;
	}

}
