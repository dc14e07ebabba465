// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.PropValue;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.Date;
import java.util.List;

/** TOP API: taobao.itempropvalues.get response. */
public class ItempropvaluesGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("prop_values")
	@ApiField("prop_value")
	private List<PropValue> propValues;

	@ApiField("last_modified")
	private Date lastModified;

	public List<PropValue> getPropValues() {
		return this.propValues;
	}

	public Date getLastModified() {
		return this.lastModified;
	}
}
