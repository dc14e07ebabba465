// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.JuItemsGetResponse;

/** TOP API: taobao.ju.items.get */
public class JuItemsGetRequest extends BaseTaobaoRequest<JuItemsGetResponse> {

	/**
	 * Setters only here; the SDK class also has getters.
	 */
	private String ids;
	private String fields;

	public void setIds(String ids) {
		this.ids = ids;
	}

	public void setFields(String fields) {
		this.fields = fields;
	}
}
