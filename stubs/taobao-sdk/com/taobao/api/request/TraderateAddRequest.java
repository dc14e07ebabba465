// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.TraderateAddResponse;

/** TOP API: taobao.traderate.add */
public class TraderateAddRequest extends BaseTaobaoRequest<TraderateAddResponse> {

	/**
	 * Setters only store values here. The SDK class also has getters and checks its required
	 * parameters.
	 */
	private String result;
	private String role;
	private String content;
	private Long tid;
	private Long oid;
	private Boolean anony;

	public void setResult(String result) {
		this.result = result;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTid(Long tid) {
		this.tid = tid;
	}

	public void setOid(Long oid) {
		this.oid = oid;
	}

	public void setAnony(Boolean anony) {
		this.anony = anony;
	}
}
