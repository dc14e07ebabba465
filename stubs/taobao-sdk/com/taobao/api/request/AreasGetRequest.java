// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.AreasGetResponse;

/** TOP API: taobao.areas.get */
public class AreasGetRequest extends BaseTaobaoRequest<AreasGetResponse> {

	/**
	 * Setters only here; the SDK class also has getters.
	 */
	private String fields;

	public void setFields(String fields) {
		this.fields = fields;
	}
}
