// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.SellerCat;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.sellercats.list.get response. */
public class SellercatsListGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("seller_cats")
	@ApiField("seller_cat")
	private List<SellerCat> sellerCats;

	public List<SellerCat> getSellerCats() {
		return this.sellerCats;
	}
}
