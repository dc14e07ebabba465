// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.JuCityitemsGetResponse;

/** TOP API: taobao.ju.cityitems.get */
public class JuCityitemsGetRequest extends BaseTaobaoRequest<JuCityitemsGetResponse> {

	/**
	 * Setters only here; the SDK class also has getters.
	 */
	private String city;
	private String fields;
	private Long pageNo;
	private Long pageSize;

	public void setCity(String city) {
		this.city = city;
	}

	public void setFields(String fields) {
		this.fields = fields;
	}

	public void setPageNo(Long pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}
}
