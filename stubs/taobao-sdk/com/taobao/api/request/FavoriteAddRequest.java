// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.FavoriteAddResponse;

/** TOP API: taobao.favorite.add */
public class FavoriteAddRequest extends BaseTaobaoRequest<FavoriteAddResponse> {

	/**
	 * Setters only here; the SDK class also has getters.
	 */
	private String collectType;
	private Long itemNumid;
	private Boolean shared;

	public void setCollectType(String collectType) {
		this.collectType = collectType;
	}

	public void setItemNumid(Long itemNumid) {
		this.itemNumid = itemNumid;
	}

	public void setShared(Boolean shared) {
		this.shared = shared;
	}
}
