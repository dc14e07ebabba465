// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.ItemsListGetResponse;

/** TOP API: taobao.items.list.get */
public class ItemsListGetRequest extends BaseTaobaoRequest<ItemsListGetResponse> {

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
