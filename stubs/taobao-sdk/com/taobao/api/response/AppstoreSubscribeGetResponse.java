// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.UserSubscribe;
import com.taobao.api.internal.mapping.ApiField;

/** TOP API: taobao.appstore.subscribe.get response. */
public class AppstoreSubscribeGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiField("user_subscribe")
	private UserSubscribe userSubscribe;

	/**
	 * The SDK response also has setUserSubscribe(). This stub has only the getter.
	 */
	public UserSubscribe getUserSubscribe() {
		return this.userSubscribe;
	}
}
