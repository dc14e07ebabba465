// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api;

public class ApiException extends Exception {

	private static final long serialVersionUID = 1L;

	public ApiException(String message) {
		super(message);
	}

	/**
	 * Only the joined message is kept here; the SDK's ApiException also stores errCode and errMsg.
	 */
	public ApiException(String errCode, String errMsg) {
		super(errCode + ":" + errMsg);
	}

	public ApiException(Throwable cause) {
		super(cause);
	}

	public String getMessage() {
		String message = super.getMessage();
		return message == null ? "" : message;
	}
}
