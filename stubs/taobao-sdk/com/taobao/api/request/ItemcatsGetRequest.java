// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.ItemcatsGetResponse;
import java.util.Date;

/** TOP API: taobao.itemcats.get */
public class ItemcatsGetRequest extends BaseTaobaoRequest<ItemcatsGetResponse> {

	/**
	 * Setters only here; the SDK class also has getters.
	 */
	private String fields;
	private String cids;
	private Long parentCid;
	private Date datetime;

	public void setFields(String fields) {
		this.fields = fields;
	}

	public void setCids(String cids) {
		this.cids = cids;
	}

	public void setParentCid(Long parentCid) {
		this.parentCid = parentCid;
	}

	public void setDatetime(Date datetime) {
		this.datetime = datetime;
	}
}
