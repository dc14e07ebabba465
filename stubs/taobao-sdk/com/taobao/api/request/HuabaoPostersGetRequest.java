// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.HuabaoPostersGetResponse;

/** TOP API: taobao.huabao.posters.get */
public class HuabaoPostersGetRequest extends BaseTaobaoRequest<HuabaoPostersGetResponse> {

	/**
	 * Setters only here; the SDK class also has getters.
	 */
	private Long channelId;
	private Long pageSize;
	private Long pageNo;

	public void setChannelId(Long channelId) {
		this.channelId = channelId;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}

	public void setPageNo(Long pageNo) {
		this.pageNo = pageNo;
	}
}
