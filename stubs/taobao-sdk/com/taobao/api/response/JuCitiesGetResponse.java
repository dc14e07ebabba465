// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.ju.cities.get response. */
public class JuCitiesGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("cities")
	@ApiField("string")
	private List<String> cities;

	public List<String> getCities() {
		return this.cities;
	}
}
