// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.TraderatesGetResponse;
import java.util.Date;

/** TOP API: taobao.traderates.get */
public class TraderatesGetRequest extends BaseTaobaoRequest<TraderatesGetResponse> {

	/**
	 * The SDK request also has getters and lists set values in getTextParams(). Here they are only
	 * stored.
	 */
	private String fields;
	private String rateType;
	private String role;
	private Date startDate;
	private Date endDate;

	public void setFields(String fields) {
		this.fields = fields;
	}

	public void setRateType(String rateType) {
		this.rateType = rateType;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
