// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.ItempropsGetResponse;
import java.util.Date;

/** TOP API: taobao.itemprops.get */
public class ItempropsGetRequest extends BaseTaobaoRequest<ItempropsGetResponse> {

	private String fields;
	private String childPath;
	private Long cid;
	private Long pid;
	private Long parentPid;
	private Boolean isKeyProp;
	private Boolean isSaleProp;
	private Boolean isColorProp;
	private Boolean isEnumProp;
	private Boolean isInputProp;
	private Boolean isItemProp;
	private Date datetime;

	/**
	 * Setters only; the SDK class also has a getter for each parameter.
	 */
	public void setFields(String fields) {
		this.fields = fields;
	}

	public void setChildPath(String childPath) {
		this.childPath = childPath;
	}

	public void setCid(Long cid) {
		this.cid = cid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public void setParentPid(Long parentPid) {
		this.parentPid = parentPid;
	}

	public void setIsKeyProp(Boolean isKeyProp) {
		this.isKeyProp = isKeyProp;
	}

	public void setIsSaleProp(Boolean isSaleProp) {
		this.isSaleProp = isSaleProp;
	}

	public void setIsColorProp(Boolean isColorProp) {
		this.isColorProp = isColorProp;
	}

	public void setIsEnumProp(Boolean isEnumProp) {
		this.isEnumProp = isEnumProp;
	}

	public void setIsInputProp(Boolean isInputProp) {
		this.isInputProp = isInputProp;
	}

	public void setIsItemProp(Boolean isItemProp) {
		this.isItemProp = isItemProp;
	}

	public void setDatetime(Date datetime) {
		this.datetime = datetime;
	}
}
