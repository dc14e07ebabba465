// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.User;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.users.get response. */
public class UsersGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("users")
	@ApiField("user")
	private List<User> users;

	public List<User> getUsers() {
		return this.users;
	}
}
