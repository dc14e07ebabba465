// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.internal.util.json;

/** Turns a JSON syntax error into an IllegalArgumentException. */
public class ExceptionErrorListener {

	public void error(String type, int col) {
		throw new IllegalArgumentException(type + " at " + col);
	}
}
