// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.UsersGetResponse;

/** TOP API: taobao.users.get */
public class UsersGetRequest extends BaseTaobaoRequest<UsersGetResponse> {

	/**
	 * The SDK request adds getters and getTextParams(). This stub only stores the values.
	 */
	private String fields;
	private String nicks;

	public void setFields(String fields) {
		this.fields = fields;
	}

	public void setNicks(String nicks) {
		this.nicks = nicks;
	}
}
