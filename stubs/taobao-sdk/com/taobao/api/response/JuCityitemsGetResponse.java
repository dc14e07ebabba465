// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.ItemData;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.ju.cityitems.get response. */
public class JuCityitemsGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("item_list")
	@ApiField("item_data")
	private List<ItemData> itemList;

	public List<ItemData> getItemList() {
		return this.itemList;
	}
}
