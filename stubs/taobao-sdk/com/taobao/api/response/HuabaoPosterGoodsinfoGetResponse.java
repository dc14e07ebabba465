// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.PosterGoodsInfo;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.huabao.poster.goodsinfo.get response. */
public class HuabaoPosterGoodsinfoGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("goodsinfolist")
	@ApiField("poster_goods_info")
	private List<PosterGoodsInfo> goodsinfolist;

	/**
	 * The SDK response also has setGoodsinfolist(). This stub has only the getter.
	 */
	public List<PosterGoodsInfo> getGoodsinfolist() {
		return this.goodsinfolist;
	}
}
