// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.ShopcatsListGetResponse;

/** TOP API: taobao.shopcats.list.get */
public class ShopcatsListGetRequest extends BaseTaobaoRequest<ShopcatsListGetResponse> {

	/**
	 * The SDK request adds a getter and getTextParams(). This stub only stores fields.
	 */
	private String fields;

	public void setFields(String fields) {
		this.fields = fields;
	}
}
