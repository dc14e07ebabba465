// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.response.TradeSnapshotGetResponse;

/** TOP API: taobao.trade.snapshot.get */
public class TradeSnapshotGetRequest extends TradeQueryRequest<TradeSnapshotGetResponse> {
}
