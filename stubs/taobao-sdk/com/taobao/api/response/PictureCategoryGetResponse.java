// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.PictureCategory;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.picture.category.get response. */
public class PictureCategoryGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("picture_categories")
	@ApiField("picture_category")
	private List<PictureCategory> pictureCategories;

	public List<PictureCategory> getPictureCategories() {
		return this.pictureCategories;
	}
}
