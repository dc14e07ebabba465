// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;


/** TOP API: taobao.shop.remainshowcase.get response. Same reply as ShopGetResponse. */
public class ShopRemainshowcaseGetResponse extends ShopGetResponse {

	private static final long serialVersionUID = 1L;
}
