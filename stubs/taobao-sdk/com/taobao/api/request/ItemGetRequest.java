// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.ItemGetResponse;

/** TOP API: taobao.item.get */
public class ItemGetRequest extends BaseTaobaoRequest<ItemGetResponse> {

	/**
	 * Setters only here; the SDK class also has getters.
	 */
	private String fields;
	private String nick;
	private Long numIid;

	public void setFields(String fields) {
		this.fields = fields;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setNumIid(Long numIid) {
		this.numIid = numIid;
	}
}
