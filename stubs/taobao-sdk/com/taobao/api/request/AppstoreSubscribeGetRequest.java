// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.AppstoreSubscribeGetResponse;

/** TOP API: taobao.appstore.subscribe.get */
public class AppstoreSubscribeGetRequest extends BaseTaobaoRequest<AppstoreSubscribeGetResponse> {

	/**
	 * Setters only here; the SDK class also has getters.
	 */
	private String nick;

	public void setNick(String nick) {
		this.nick = nick;
	}
}
