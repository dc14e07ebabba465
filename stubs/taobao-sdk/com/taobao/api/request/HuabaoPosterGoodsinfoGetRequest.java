// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.HuabaoPosterGoodsinfoGetResponse;

/** TOP API: taobao.huabao.poster.goodsinfo.get */
public class HuabaoPosterGoodsinfoGetRequest extends BaseTaobaoRequest<HuabaoPosterGoodsinfoGetResponse> {

	/**
	 * Setters only here; the SDK class also has getters.
	 */
	private Long posterId;

	public void setPosterId(Long posterId) {
		this.posterId = posterId;
	}
}
