// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.SellercatsListGetResponse;

/** TOP API: taobao.sellercats.list.get */
public class SellercatsListGetRequest extends BaseTaobaoRequest<SellercatsListGetResponse> {

	/**
	 * The SDK request adds getters and getTextParams(). This stub only stores the values.
	 */
	private String nick;
	private String fields;

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setFields(String fields) {
		this.fields = fields;
	}
}
