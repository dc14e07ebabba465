// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.internal.util.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.Feature;

/** Reads JSON text into Map, List, String, numbers, Boolean and null, through fastjson. */
public class JSONReader {

	protected ExceptionErrorListener listener = new ExceptionErrorListener();

	public Object read(String string) {
		try {
			return JSON.parse(string, Feature.OrderedField);
		} catch (JSONException e) {
			// fastjson's message already says where the text went wrong
			listener.error(e.getMessage(), 0);
			return null;
		}
	}
}
