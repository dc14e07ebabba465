// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;

public class ApiruleParameter extends TaobaoObject {

	private static final long serialVersionUID = 1L;

	@ApiField("name")
	private String name;

	public String getName() {
		return this.name;
	}
}
