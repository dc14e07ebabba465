// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.response.LogisticsOrdersGetResponse;

/** TOP API: taobao.logistics.orders.get */
public class LogisticsOrdersGetRequest extends LogisticsOrdersQueryRequest<LogisticsOrdersGetResponse> {
}
