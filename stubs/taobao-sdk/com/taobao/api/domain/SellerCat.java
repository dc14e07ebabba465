// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;

public class SellerCat extends TaobaoObject {

	private static final long serialVersionUID = 1L;

	@ApiField("parent_cid")
	private Long parentCid;

	public Long getParentCid() {
		return this.parentCid;
	}
}
