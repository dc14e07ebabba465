// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.HuabaoChannelGetResponse;

/** TOP API: taobao.huabao.channel.get */
public class HuabaoChannelGetRequest extends BaseTaobaoRequest<HuabaoChannelGetResponse> {

	/**
	 * Setters only here; the SDK class also has getters.
	 */
	private Long channelId;

	public void setChannelId(Long channelId) {
		this.channelId = channelId;
	}
}
