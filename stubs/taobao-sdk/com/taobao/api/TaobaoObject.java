// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api;

import java.io.Serializable;

/** Base of the domain classes; JsonConverter fills their @ApiField fields. */
public class TaobaoObject implements Serializable {

	private static final long serialVersionUID = 1L;
}
