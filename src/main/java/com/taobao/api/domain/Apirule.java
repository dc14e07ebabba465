/*
 * Plain data holder for one API rule: its name, its parameter list, when it was last modified and
 * whether it needs a session. The @ApiField and @ApiListField annotations tie each field to a
 * response key; the parameter list names both a per-item key and a list key. Getters and setters
 * store and return the given references directly, so the list returned is the one that was set.
 */
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;

import java.util.Date;
import java.util.List;

public class Apirule extends TaobaoObject {

	private static final long serialVersionUID = 8851256988741814772L;

	/**
	 * 接口名
	 */
	@ApiField("api_name")
	private String apiName;

	/**
	 * 接口参数
	 */
	@ApiField("apirule_parameter")
	@ApiListField("apirule_parameters")
	private List<ApiruleParameter> apiruleParameters;

	/**
	 * 最后修改时间
	 */
	@ApiField("last_modified")
	private Date lastModified;

	/**
	 * 是否需要session
	 */
	@ApiField("need_session")
	private Boolean needSession;

	public String getApiName() {
		return this.apiName;
	}

	public void setApiName(String apiName) {
		this.apiName = apiName;
	}

	public List<ApiruleParameter> getApiruleParameters() {
		return this.apiruleParameters;
	}

	public void setApiruleParameters(List<ApiruleParameter> apiruleParameters) {
		this.apiruleParameters = apiruleParameters;
	}

	public Date getLastModified() {
		return this.lastModified;
	}

	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}

	public Boolean getNeedSession() {
		return this.needSession;
	}

	public void setNeedSession(Boolean needSession) {
		this.needSession = needSession;
	}

}
