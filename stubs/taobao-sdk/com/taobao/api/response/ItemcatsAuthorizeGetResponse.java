// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.SellerAuthorize;
import com.taobao.api.internal.mapping.ApiField;

/** TOP API: taobao.itemcats.authorize.get response. */
public class ItemcatsAuthorizeGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiField("seller_authorize")
	private SellerAuthorize sellerAuthorize;

	/**
	 * The SDK response also has setSellerAuthorize(). This stub has only the getter.
	 */
	public SellerAuthorize getSellerAuthorize() {
		return this.sellerAuthorize;
	}
}
