// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Picture;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.picture.get response. */
public class PictureGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("pictures")
	@ApiField("picture")
	private List<Picture> pictures;

	@ApiField("total_results")
	private Long totalResults;

	public List<Picture> getPictures() {
		return this.pictures;
	}

	public Long getTotalResults() {
		return this.totalResults;
	}
}
