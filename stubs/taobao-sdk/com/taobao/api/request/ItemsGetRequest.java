// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.response.ItemsGetResponse;

/** TOP API: taobao.items.get */
public class ItemsGetRequest extends ItemsQueryRequest<ItemsGetResponse> {
}
