// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.response.LogisticsOrdersDetailGetResponse;

/** TOP API: taobao.logistics.orders.detail.get */
public class LogisticsOrdersDetailGetRequest extends LogisticsOrdersQueryRequest<LogisticsOrdersDetailGetResponse> {
}
