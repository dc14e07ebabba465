// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.PictureCategoryGetResponse;

/** TOP API: taobao.picture.category.get */
public class PictureCategoryGetRequest extends BaseTaobaoRequest<PictureCategoryGetResponse> {

	private String fields;
	private String pictureCategoryName;
	private String type;
	private Long pictureCategoryId;
	private Long parentId;

	/**
	 * Setters only; the SDK class also has getters.
	 */
	public void setFields(String fields) {
		this.fields = fields;
	}

	public void setPictureCategoryName(String pictureCategoryName) {
		this.pictureCategoryName = pictureCategoryName;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setPictureCategoryId(Long pictureCategoryId) {
		this.pictureCategoryId = pictureCategoryId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}
}
