// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.ItemcatsAuthorizeGetResponse;

/** TOP API: taobao.itemcats.authorize.get */
public class ItemcatsAuthorizeGetRequest extends BaseTaobaoRequest<ItemcatsAuthorizeGetResponse> {

	/**
	 * Setters only here; the SDK class also has getters.
	 */
	private String fields;

	public void setFields(String fields) {
		this.fields = fields;
	}
}
