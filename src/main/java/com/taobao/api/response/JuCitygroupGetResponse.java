/*
 * Holds the result of the city group query: the single groupData field is tagged with ApiField so
 * the response mapping can bind the groupData value, and callers read it through the getter.
 */
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.GroupData;
import com.taobao.api.internal.mapping.ApiField;

/**
 * TOP API: taobao.ju.citygroup.get response.
 */
public class JuCitygroupGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	/** 
	 * 聚划算城市团信息
	 */
	@ApiField("groupData")
	private GroupData groupData;

	public void setGroupData(GroupData groupData) {
		this.groupData = groupData;
	}
	public GroupData getGroupData( ) {
		return this.groupData;
	}

}
