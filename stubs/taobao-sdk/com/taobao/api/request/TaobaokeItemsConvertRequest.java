// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.response.TaobaokeItemsConvertResponse;

/** TOP API: taobao.taobaoke.items.convert */
public class TaobaokeItemsConvertRequest extends TaobaokeItemsQueryRequest<TaobaokeItemsConvertResponse> {

	/**
	 * The SDK request adds a getter and getTextParams(). This stub only stores isMobile.
	 */
	private Boolean isMobile;

	public void setIsMobile(Boolean isMobile) {
		this.isMobile = isMobile;
	}
}
