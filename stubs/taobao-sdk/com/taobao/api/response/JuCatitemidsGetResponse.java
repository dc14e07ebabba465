// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.ju.catitemids.get response. */
public class JuCatitemidsGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("item_ids")
	@ApiField("number")
	private List<Long> itemIds;

	public List<Long> getItemIds() {
		return this.itemIds;
	}
}
