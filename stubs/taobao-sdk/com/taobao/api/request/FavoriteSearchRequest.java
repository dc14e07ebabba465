// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.FavoriteSearchResponse;

/** TOP API: taobao.favorite.search */
public class FavoriteSearchRequest extends BaseTaobaoRequest<FavoriteSearchResponse> {

	/**
	 * Setters only here; the SDK class also has getters.
	 */
	private String userNick;
	private String collectType;
	private Long pageNo;

	public void setUserNick(String userNick) {
		this.userNick = userNick;
	}

	public void setCollectType(String collectType) {
		this.collectType = collectType;
	}

	public void setPageNo(Long pageNo) {
		this.pageNo = pageNo;
	}
}
