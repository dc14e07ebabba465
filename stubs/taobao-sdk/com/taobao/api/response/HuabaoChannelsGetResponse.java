// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.PosterChannel;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/** TOP API: taobao.huabao.channels.get response. */
public class HuabaoChannelsGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1L;

	@ApiListField("channels")
	@ApiField("poster_channel")
	private List<PosterChannel> channels;

	/**
	 * The SDK response also has setChannels(). This stub has only the getter.
	 */
	public List<PosterChannel> getChannels() {
		return this.channels;
	}
}
