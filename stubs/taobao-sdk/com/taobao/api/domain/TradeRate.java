// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;
import java.util.Date;

/**
 * Unlike the SDK's TradeRate, this stub has no setters.
 */
public class TradeRate extends TaobaoObject {

	private static final long serialVersionUID = 1L;

	@ApiField("nick")
	private String nick;

	@ApiField("content")
	private String content;

	@ApiField("role")
	private String role;

	@ApiField("created")
	private Date created;

	public String getNick() {
		return this.nick;
	}

	public String getContent() {
		return this.content;
	}

	public String getRole() {
		return this.role;
	}

	public Date getCreated() {
		return this.created;
	}
}
