// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Poster;
import com.taobao.api.domain.PosterPicture;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.huabao.poster.get response. */
public class HuabaoPosterGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiField("poster")
	private Poster poster;

	@ApiListField("pics")
	@ApiField("poster_picture")
	private List<PosterPicture> pics;

	/**
	 * The SDK response also has a setter for each field. This stub has only getters.
	 */
	public Poster getPoster() {
		return this.poster;
	}

	public List<PosterPicture> getPics() {
		return this.pics;
	}
}
