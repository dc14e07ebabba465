// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;


/** TOP API: taobao.huabao.specialposters.get response. Same reply as HuabaoPostersGetResponse. */
public class HuabaoSpecialpostersGetResponse extends HuabaoPostersGetResponse {

	private static final long serialVersionUID = 1L;
}
