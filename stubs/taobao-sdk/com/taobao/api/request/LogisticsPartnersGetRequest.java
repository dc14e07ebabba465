// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.LogisticsPartnersGetResponse;

/** TOP API: taobao.logistics.partners.get */
public class LogisticsPartnersGetRequest extends BaseTaobaoRequest<LogisticsPartnersGetResponse> {

	/**
	 * The SDK request also has getters and puts set values in getTextParams(). Here they are only
	 * stored.
	 */
	private String serviceType;
	private String sourceId;
	private String targetId;
	private String goodsValue;

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public void setGoodsValue(String goodsValue) {
		this.goodsValue = goodsValue;
	}
}
