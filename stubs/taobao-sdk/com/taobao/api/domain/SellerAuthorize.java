// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

public class SellerAuthorize extends TaobaoObject {

	private static final long serialVersionUID = 1L;

	@ApiListField("item_cats")
	@ApiField("item_cat")
	private List<ItemCat> itemCats;

	public List<ItemCat> getItemCats() {
		return this.itemCats;
	}
}
