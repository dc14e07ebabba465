// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api;

import com.taobao.api.internal.mapping.ApiField;

import java.io.Serializable;

/** Base of the responses: the error fields of an error_response and the raw reply. */
public class TaobaoResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Unlike the SDK's TaobaoResponse, this stub has no getErrorCode getter.
	 */
	@ApiField("code")
	private String errorCode;

	@ApiField("msg")
	private String msg;

	@ApiField("sub_code")
	private String subCode;

	@ApiField("sub_msg")
	private String subMsg;

	private String body;

	public boolean isSuccess() {
		return errorCode == null && subCode == null;
	}

	public String getMsg() {
		return this.msg;
	}

	public String getSubCode() {
		return this.subCode;
	}

	public String getSubMsg() {
		return this.subMsg;
	}

	public String getBody() {
		return this.body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
