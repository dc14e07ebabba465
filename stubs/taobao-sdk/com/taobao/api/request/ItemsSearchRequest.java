// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.response.ItemsSearchResponse;

/** TOP API: taobao.items.search */
public class ItemsSearchRequest extends ItemsQueryRequest<ItemsSearchResponse> {

	/**
	 * Setters only here; the SDK class also has getters.
	 */
	private Boolean auctionFlag;
	private Boolean autoPost;
	private Boolean hasDiscount;

	public void setAuctionFlag(Boolean auctionFlag) {
		this.auctionFlag = auctionFlag;
	}

	public void setAutoPost(Boolean autoPost) {
		this.autoPost = autoPost;
	}

	public void setHasDiscount(Boolean hasDiscount) {
		this.hasDiscount = hasDiscount;
	}
}
