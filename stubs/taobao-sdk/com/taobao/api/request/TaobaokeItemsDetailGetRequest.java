// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.response.TaobaokeItemsDetailGetResponse;

/** TOP API: taobao.taobaoke.items.detail.get */
public class TaobaokeItemsDetailGetRequest extends TaobaokeItemsQueryRequest<TaobaokeItemsDetailGetResponse> {
}
