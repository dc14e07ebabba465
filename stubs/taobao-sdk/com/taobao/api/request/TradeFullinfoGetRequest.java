// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.response.TradeFullinfoGetResponse;

/** TOP API: taobao.trade.fullinfo.get */
public class TradeFullinfoGetRequest extends TradeQueryRequest<TradeFullinfoGetResponse> {
}
