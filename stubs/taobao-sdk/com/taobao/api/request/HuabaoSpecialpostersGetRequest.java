// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.HuabaoSpecialpostersGetResponse;

/** TOP API: taobao.huabao.specialposters.get */
public class HuabaoSpecialpostersGetRequest extends BaseTaobaoRequest<HuabaoSpecialpostersGetResponse> {

	/**
	 * Setters only here; the SDK class also has getters.
	 */
	private String channelIds;
	private String type;
	private Long number;

	public void setChannelIds(String channelIds) {
		this.channelIds = channelIds;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setNumber(Long number) {
		this.number = number;
	}
}
