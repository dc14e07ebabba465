// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.LogisticsCompany;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.logistics.companies.get response. */
public class LogisticsCompaniesGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("logistics_companies")
	@ApiField("logistics_company")
	private List<LogisticsCompany> logisticsCompanies;

	public List<LogisticsCompany> getLogisticsCompanies() {
		return this.logisticsCompanies;
	}
}
