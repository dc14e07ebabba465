// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;

public class ItemProp extends TaobaoObject {

	private static final long serialVersionUID = 1L;

	@ApiField("pid")
	private Long pid;

	public Long getPid() {
		return this.pid;
	}
}
