// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;


/** TOP API: taobao.taobaoke.items.convert response. Same reply as TaobaokeItemsGetResponse. */
public class TaobaokeItemsConvertResponse extends TaobaokeItemsGetResponse {

	private static final long serialVersionUID = 1L;
}
