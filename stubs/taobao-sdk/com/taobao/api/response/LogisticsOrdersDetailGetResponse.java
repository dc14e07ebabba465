// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;


/** TOP API: taobao.logistics.orders.detail.get response. Same reply as LogisticsOrdersGetResponse. */
public class LogisticsOrdersDetailGetResponse extends LogisticsOrdersGetResponse {

	private static final long serialVersionUID = 1L;
}
