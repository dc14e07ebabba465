// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.JuCitiesGetResponse;

/** TOP API: taobao.ju.cities.get */
public class JuCitiesGetRequest extends BaseTaobaoRequest<JuCitiesGetResponse> {
}
