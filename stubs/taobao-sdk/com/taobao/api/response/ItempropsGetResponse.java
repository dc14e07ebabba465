// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.ItemProp;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.Date;
import java.util.List;

/** TOP API: taobao.itemprops.get response. */
public class ItempropsGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("item_props")
	@ApiField("item_prop")
	private List<ItemProp> itemProps;

	@ApiField("last_modified")
	private Date lastModified;

	/**
	 * The SDK response also has a setter for each field. This stub has only getters.
	 */
	public List<ItemProp> getItemProps() {
		return this.itemProps;
	}

	public Date getLastModified() {
		return this.lastModified;
	}
}
