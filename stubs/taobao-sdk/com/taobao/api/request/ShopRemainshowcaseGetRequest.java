// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.ShopRemainshowcaseGetResponse;

/** TOP API: taobao.shop.remainshowcase.get */
public class ShopRemainshowcaseGetRequest extends BaseTaobaoRequest<ShopRemainshowcaseGetResponse> {
}
