// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.TaobaoResponse;

/** The parameters taobao.taobaoke.items.detail.get and taobao.taobaoke.items.convert share. */
public abstract class TaobaokeItemsQueryRequest<T extends TaobaoResponse> extends BaseTaobaoRequest<T> {

	/**
	 * The SDK request also has getters and lists set values in getTextParams(). This stub only
	 * stores them.
	 */
	private String fields;
	private String numIids;
	private String nick;
	private String outerCode;
	private Long pid;

	public void setFields(String fields) {
		this.fields = fields;
	}

	public void setNumIids(String numIids) {
		this.numIids = numIids;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setOuterCode(String outerCode) {
		this.outerCode = outerCode;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}
}
