// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.response.TradeGetResponse;

/** TOP API: taobao.trade.get */
public class TradeGetRequest extends TradeQueryRequest<TradeGetResponse> {
}
