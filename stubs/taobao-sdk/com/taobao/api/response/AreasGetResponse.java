// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Area;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.areas.get response. */
public class AreasGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("areas")
	@ApiField("area")
	private List<Area> areas;

	/**
	 * The SDK response also has setAreas(). This stub has only the getter.
	 */
	public List<Area> getAreas() {
		return this.areas;
	}
}
