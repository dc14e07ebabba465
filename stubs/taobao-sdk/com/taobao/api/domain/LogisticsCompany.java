// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;

public class LogisticsCompany extends TaobaoObject {

	private static final long serialVersionUID = 1L;

	@ApiField("id")
	private Long id;

	public Long getId() {
		return this.id;
	}
}
