// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.User;
import com.taobao.api.internal.mapping.ApiField;

/** TOP API: taobao.user.get response. */
public class UserGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiField("user")
	private User user;

	public User getUser() {
		return this.user;
	}
}
