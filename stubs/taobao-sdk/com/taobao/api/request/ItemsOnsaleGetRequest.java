// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.response.ItemsOnsaleGetResponse;

/** TOP API: taobao.items.onsale.get */
public class ItemsOnsaleGetRequest extends SellerItemsQueryRequest<ItemsOnsaleGetResponse> {
}
