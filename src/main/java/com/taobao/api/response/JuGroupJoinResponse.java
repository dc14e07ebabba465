/*
 * Response type for the group join call; it declares no fields of its own beyond what
 * TaobaoResponse carries.
 */
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;

/**
 * TOP API: taobao.ju.group.join response.
 */
public class JuGroupJoinResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

}
