// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;

public class GroupData extends TaobaoObject {

	private static final long serialVersionUID = 1L;

	@ApiField("group_id")
	private Long groupId;

	public Long getGroupId() {
		return this.groupId;
	}
}
