// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;


/** TOP API: taobao.items.onsale.get response. Same reply as ItemsGetResponse. */
public class ItemsOnsaleGetResponse extends ItemsGetResponse {

	private static final long serialVersionUID = 1L;
}
