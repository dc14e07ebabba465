// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api;

import java.util.Map;

public interface TaobaoRequest<T extends TaobaoResponse> {

	/** The TOP method, e.g. taobao.items.search. */
	String getApiMethodName();

	/** The request's own parameters that are set, by TOP name, as text. */
	Map<String, String> getTextParams();

	Class<T> getResponseClass();
}
