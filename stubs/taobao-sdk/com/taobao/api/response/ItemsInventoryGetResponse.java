// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;


/** TOP API: taobao.items.inventory.get response. Same reply as ItemsGetResponse. */
public class ItemsInventoryGetResponse extends ItemsGetResponse {

	private static final long serialVersionUID = 1L;
}
