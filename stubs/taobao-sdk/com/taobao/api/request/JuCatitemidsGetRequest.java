// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.JuCatitemidsGetResponse;

/** TOP API: taobao.ju.catitemids.get */
public class JuCatitemidsGetRequest extends BaseTaobaoRequest<JuCatitemidsGetResponse> {

	private String terminalType;
	private Long platformId;
	private Long parentCategoryid;
	private Long childCategoryid;
	private Long pageNo;
	private Long pageSize;

	/**
	 * Setters only; the SDK class also has getters.
	 */
	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

	public void setPlatformId(Long platformId) {
		this.platformId = platformId;
	}

	public void setParentCategoryid(Long parentCategoryid) {
		this.parentCategoryid = parentCategoryid;
	}

	public void setChildCategoryid(Long childCategoryid) {
		this.childCategoryid = childCategoryid;
	}

	public void setPageNo(Long pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}
}
