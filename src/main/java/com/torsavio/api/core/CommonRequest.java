/*
 * Fills in an SDK request's fields by reflection from a map of names to values, then runs the
 * request through the shared client adapter. buildMethodName turns each key into a setter name.
 * The setter is looked up by the exact runtime class of the value. The shorter doRequest overloads
 * pass null for the map or the session key. A null session key selects the call that sends no
 * session.
 */
package com.torsavio.api.core;

import android.util.Log;

import com.taobao.api.ApiException;
import com.taobao.api.TaobaoRequest;
import com.taobao.api.TaobaoResponse;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

/**
 *
 * 封装的taobao sdk的请求基类，此类处理了反射机制，用于简化请求逻辑的代码调用
 *
 */
public class CommonRequest {

    protected static final String TAG = CommonRequest.class.getSimpleName();

    /**
     * 执行taobao sdk的请求，并返回结果对象实例
     * @param req taobao sdk的请求实例
     * @param params 请求参数
     * @param sessionKey session key
     * @return 结果对象实例
     */
    static <T extends TaobaoResponse> T doRequest(TaobaoRequest<T> req, Map<String,Object> params, String sessionKey) throws ApiException {
        if (params != null && !params.isEmpty()) {
            for (Iterator<Map.Entry<String, Object>> iter = params.entrySet().iterator(); iter.hasNext();) {
                Map.Entry<String, Object> entry = iter.next();
                // Null values are skipped, so their fields keep whatever the request already held.
                if (entry.getValue() != null) {
                    try {
                        // getMethod matches parameter types exactly, so the key "pageNo" with a
                        // Long value needs a setPageNo(Long) method, and a setter declared with a
                        // primitive long is not found; any failure, an empty key included, is
                        // logged and wrapped, and entries applied before it stay set.
                        Method method = req.getClass().getMethod(buildMethodName(entry.getKey()),
                                new Class[]{entry.getValue().getClass()});
                        method.invoke(req, new Object[]{entry.getValue()});
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                        throw new ApiException(e);
                    }
                }
            }
        }
        try {
            // Only null takes the call without a session; an empty string still goes through the
            // session overload.
            return sessionKey != null ? OpenServiceClient.getClientAdapter().execute(req, sessionKey) :
                    OpenServiceClient.getClientAdapter().execute(req);
        } catch (ApiException ae) {
            Log.e(TAG, ae.getMessage());
            throw ae;
        }
    }

    /**
     * 执行taobao sdk的请求，并返回结果对象实例
     * @param req taobao sdk的请求实例
     * @param params 请求参数
     * @return 结果对象实例
     */
    static <T extends TaobaoResponse> T doRequest(TaobaoRequest<T> req, Map<String,Object> params) throws ApiException {
        return doRequest(req, params, null);
    }

    /**
     * 执行taobao sdk的请求，并返回结果对象实例
     * @param req taobao sdk的请求实例
     * @return 结果对象实例
     */
    static <T extends TaobaoResponse> T doRequest(TaobaoRequest<T> req) throws ApiException {
        return doRequest(req, null, null);
    }

    /**
     * "pageNo" becomes "setPageNo"; the rest of the name is kept exactly as given.
     */
    private static String buildMethodName(String fieldName) {
        return new StringBuilder().append("set")
                .append(fieldName.substring(0, 1).toUpperCase())
                .append(fieldName.substring(1)).toString();
    }
}
