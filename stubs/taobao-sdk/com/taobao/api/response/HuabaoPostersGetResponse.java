// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Poster;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.huabao.posters.get response. */
public class HuabaoPostersGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("posters")
	@ApiField("poster")
	private List<Poster> posters;

	/**
	 * The SDK response also has setPosters(). This stub has only the getter.
	 */
	public List<Poster> getPosters() {
		return this.posters;
	}
}
