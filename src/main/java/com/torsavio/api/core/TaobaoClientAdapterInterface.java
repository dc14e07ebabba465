/*
 * Executes a request and returns its typed response, with or without a session key; ShopDomainApi
 * calls both forms.
 */
package com.torsavio.api.core;

import com.taobao.api.ApiException;
import com.taobao.api.TaobaoRequest;
import com.taobao.api.TaobaoResponse;

public interface TaobaoClientAdapterInterface {
    public <T extends TaobaoResponse> T execute(TaobaoRequest<T> request) throws ApiException;

    public <T extends TaobaoResponse> T execute(TaobaoRequest<T> request, String session) throws ApiException;
}
