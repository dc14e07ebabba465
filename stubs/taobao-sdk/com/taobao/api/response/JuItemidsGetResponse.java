// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;


/** TOP API: taobao.ju.itemids.get response. Same reply as JuCatitemidsGetResponse. */
public class JuItemidsGetResponse extends JuCatitemidsGetResponse {

	private static final long serialVersionUID = 1L;
}
