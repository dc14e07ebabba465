// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.JuTodayitemsGetResponse;

/** TOP API: taobao.ju.todayitems.get */
public class JuTodayitemsGetRequest extends BaseTaobaoRequest<JuTodayitemsGetResponse> {

	/**
	 * Setters only here; the SDK class also has getters.
	 */
	private String terminalType;
	private String uuid;
	private String fields;

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setFields(String fields) {
		this.fields = fields;
	}
}
