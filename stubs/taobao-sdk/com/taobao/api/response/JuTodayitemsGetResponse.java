// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;


/** TOP API: taobao.ju.todayitems.get response. Same reply as JuCityitemsGetResponse. */
public class JuTodayitemsGetResponse extends JuCityitemsGetResponse {

	private static final long serialVersionUID = 1L;
}
