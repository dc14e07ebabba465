// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.internal.util.json;

/**
 * Adds no validation over JSONReader, unlike the SDK class.
 */
public class JSONValidatingReader extends JSONReader {

	public JSONValidatingReader(ExceptionErrorListener listener) {
		this.listener = listener;
	}
}
