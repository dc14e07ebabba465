// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;

public class PictureCategory extends TaobaoObject {

	private static final long serialVersionUID = 1L;

	@ApiField("picture_category_id")
	private Long pictureCategoryId;

	public Long getPictureCategoryId() {
		return this.pictureCategoryId;
	}
}
