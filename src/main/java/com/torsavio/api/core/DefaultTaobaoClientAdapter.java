package com.torsavio.api.core;

import com.taobao.api.ApiException;
import com.taobao.api.DefaultTaobaoClient;
import com.taobao.api.TaobaoRequest;
import com.taobao.api.TaobaoResponse;

/**
 * Runs the requests on the given DefaultTaobaoClient. Every call first sends the start-up
 * statistics ping; an empty session, as the wrappers pass it, means no session.
 */
public class DefaultTaobaoClientAdapter implements TaobaoClientAdapterInterface {

    private final DefaultTaobaoClient client;

    public DefaultTaobaoClientAdapter(DefaultTaobaoClient client) {
        this.client = client;
    }

    public <T extends TaobaoResponse> T execute(TaobaoRequest<T> request) throws ApiException {
        return execute(request, null);
    }

    public <T extends TaobaoResponse> T execute(TaobaoRequest<T> request, String session) throws ApiException {
        // Sent before every request, even one that then fails.
        SdkStatistics.instance().trySdkStatisticsRequest();
        // Both null and "" take the call that has no session.
        if (session == null || session.length() == 0)
            return client.execute(request);
        return client.execute(request, session);
    }
}
