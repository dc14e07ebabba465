// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.ItemSkusGetResponse;

/** TOP API: taobao.item.skus.get */
public class ItemSkusGetRequest extends BaseTaobaoRequest<ItemSkusGetResponse> {

	/**
	 * Setters only here; the SDK class also has getters.
	 */
	private String fields;
	private String numIids;

	public void setFields(String fields) {
		this.fields = fields;
	}

	public void setNumIids(String numIids) {
		this.numIids = numIids;
	}
}
