// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.ItempropvaluesGetResponse;
import java.util.Date;

/** TOP API: taobao.itempropvalues.get */
public class ItempropvaluesGetRequest extends BaseTaobaoRequest<ItempropvaluesGetResponse> {

	/**
	 * Setters only here; the SDK class also has getters.
	 */
	private String fields;
	private String pvs;
	private Long cid;
	private Date datetime;

	public void setFields(String fields) {
		this.fields = fields;
	}

	public void setPvs(String pvs) {
		this.pvs = pvs;
	}

	public void setCid(Long cid) {
		this.cid = cid;
	}

	public void setDatetime(Date datetime) {
		this.datetime = datetime;
	}
}
