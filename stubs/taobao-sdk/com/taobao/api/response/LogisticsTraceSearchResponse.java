// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.TransitStepInfo;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.logistics.trace.search response. */
public class LogisticsTraceSearchResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiField("out_sid")
	private String outSid;

	@ApiField("company_name")
	private String companyName;

	@ApiField("tid")
	private Long tid;

	@ApiField("status")
	private String status;

	@ApiListField("trace_list")
	@ApiField("transit_step_info")
	private List<TransitStepInfo> traceList;

	/**
	 * This stub has only getters, while the SDK's response classes also give each field a setter.
	 */
	public String getOutSid() {
		return this.outSid;
	}

	public String getCompanyName() {
		return this.companyName;
	}

	public Long getTid() {
		return this.tid;
	}

	public String getStatus() {
		return this.status;
	}

	public List<TransitStepInfo> getTraceList() {
		return this.traceList;
	}
}
