// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.HuabaoChannelsGetResponse;

/** TOP API: taobao.huabao.channels.get */
public class HuabaoChannelsGetRequest extends BaseTaobaoRequest<HuabaoChannelsGetResponse> {
}
