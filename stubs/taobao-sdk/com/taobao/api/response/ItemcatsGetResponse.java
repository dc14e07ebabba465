// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.ItemCat;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.Date;
import java.util.List;

/** TOP API: taobao.itemcats.get response. */
public class ItemcatsGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("item_cats")
	@ApiField("item_cat")
	private List<ItemCat> itemCats;

	@ApiField("last_modified")
	private Date lastModified;

	/**
	 * The SDK response also has a setter for each field. This stub has only getters.
	 */
	public List<ItemCat> getItemCats() {
		return this.itemCats;
	}

	public Date getLastModified() {
		return this.lastModified;
	}
}
