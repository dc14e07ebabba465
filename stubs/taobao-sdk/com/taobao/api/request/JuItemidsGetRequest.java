// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.JuItemidsGetResponse;

/** TOP API: taobao.ju.itemids.get */
public class JuItemidsGetRequest extends BaseTaobaoRequest<JuItemidsGetResponse> {

	/**
	 * Setters only here; the SDK class also has getters.
	 */
	private String terminalType;
	private Long platformId;
	private Long pageNo;
	private Long pageSize;

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

	public void setPlatformId(Long platformId) {
		this.platformId = platformId;
	}

	public void setPageNo(Long pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}
}
