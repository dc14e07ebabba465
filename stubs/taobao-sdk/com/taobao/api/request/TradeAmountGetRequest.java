// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.response.TradeAmountGetResponse;

/** TOP API: taobao.trade.amount.get */
public class TradeAmountGetRequest extends TradeQueryRequest<TradeAmountGetResponse> {
}
