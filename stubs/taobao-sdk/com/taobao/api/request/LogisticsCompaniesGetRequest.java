// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.LogisticsCompaniesGetResponse;

/** TOP API: taobao.logistics.companies.get */
public class LogisticsCompaniesGetRequest extends BaseTaobaoRequest<LogisticsCompaniesGetResponse> {

	/**
	 * Setters only here; the SDK class also has getters.
	 */
	private String fields;
	private String orderMode;
	private Boolean isRecommended;

	public void setFields(String fields) {
		this.fields = fields;
	}

	public void setOrderMode(String orderMode) {
		this.orderMode = orderMode;
	}

	public void setIsRecommended(Boolean isRecommended) {
		this.isRecommended = isRecommended;
	}
}
