// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.PictureGetResponse;
import java.util.Date;

/** TOP API: taobao.picture.get */
public class PictureGetRequest extends BaseTaobaoRequest<PictureGetResponse> {

	private String fields;
	private String deleted;
	private String title;
	private String orderBy;
	private Long pictureId;
	private Long pictureCategoryId;
	private Long pageNo;
	private Long pageSize;
	private Date modifiedTime;
	private Date startDate;
	private Date endDate;

	/**
	 * Setters only; the SDK class also has a getter for each parameter.
	 */
	public void setFields(String fields) {
		this.fields = fields;
	}

	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public void setPictureId(Long pictureId) {
		this.pictureId = pictureId;
	}

	public void setPictureCategoryId(Long pictureCategoryId) {
		this.pictureCategoryId = pictureCategoryId;
	}

	public void setPageNo(Long pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}

	public void setModifiedTime(Date modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
