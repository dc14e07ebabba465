// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.PosterChannel;
import com.taobao.api.internal.mapping.ApiField;

/** TOP API: taobao.huabao.channel.get response. */
public class HuabaoChannelGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiField("channel")
	private PosterChannel channel;

	/**
	 * The SDK response also has setChannel(). This stub has only the getter.
	 */
	public PosterChannel getChannel() {
		return this.channel;
	}
}
