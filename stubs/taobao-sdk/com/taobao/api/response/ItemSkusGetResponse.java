// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Sku;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.item.skus.get response. */
public class ItemSkusGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("skus")
	@ApiField("sku")
	private List<Sku> skus;

	/**
	 * The SDK response also has setSkus(). This stub has only the getter.
	 */
	public List<Sku> getSkus() {
		return this.skus;
	}
}
