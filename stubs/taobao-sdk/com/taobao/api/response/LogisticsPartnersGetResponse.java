// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.LogisticsPartner;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.logistics.partners.get response. */
public class LogisticsPartnersGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("logistics_partners")
	@ApiField("logistics_partner")
	private List<LogisticsPartner> logisticsPartners;

	public List<LogisticsPartner> getLogisticsPartners() {
		return this.logisticsPartners;
	}
}
