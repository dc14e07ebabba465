// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.internal.mapping.ApiField;

/** TOP API: taobao.favorite.add response. */
public class FavoriteAddResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiField("success")
	private Boolean success;

	/**
	 * The SDK response also has setSuccess(). This stub has only the getter.
	 */
	public Boolean getSuccess() {
		return this.success;
	}
}
