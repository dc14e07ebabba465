/*
 * Holds the one process-wide client adapter that the domain API classes use to run requests, plus
 * a helper that turns a JSON reply into a response object. The full init sets up SdkStatistics and
 * BuildWapUrl on every call but creates the adapter only on the first call. Later calls therefore
 * cannot change the adapter's URL, key or timeouts. getClientAdapter returns null until some init
 * has run.
 */
package com.torsavio.api.core;

import android.content.Context;

import com.taobao.api.ApiException;
import com.taobao.api.DefaultTaobaoClient;
import com.taobao.api.internal.parser.json.JsonConverter;
import com.taobao.api.internal.util.json.ExceptionErrorListener;
import com.taobao.api.internal.util.json.JSONReader;
import com.taobao.api.internal.util.json.JSONValidatingReader;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class OpenServiceClient {

    /**
     * Defaults used by the shorter init overloads; init never writes them, so they always keep
     * these values.
     */
    static private String url = "";
    static private String appkey = "";
    static private String secret = "";
    static private String format = "json";
    static private int connectTimeout = 0;
    static private int readTimeout = 0;
    static private String signMethod = "md5";

    static private TaobaoClientAdapterInterface sClientAdapter = null;

    public static void init(String url, String appkey, String secret, String format,
                            int connectTimeout, int readTimeout, String signMethod,
                            Context context, String ttid, String imei, String imsi) {
        SdkStatistics.instance(context, ttid, imei, imsi);
        BuildWapUrl.init(ttid, imei, imsi);
        if (null == sClientAdapter)
            sClientAdapter = new DefaultTaobaoClientAdapter(new DefaultTaobaoClient(url,appkey,secret,format,connectTimeout,
                    readTimeout,signMethod));
    }

    public static void init(String url, String appkey, String secret,
                            Context context, String ttid, String imei, String imsi) {
        init(url, appkey, secret, format, connectTimeout, readTimeout, signMethod, context, ttid, imei, imsi);
    }

    /**
     * Passes a null context and empty identifiers; SdkStatistics keeps only the first instance it
     * creates, so whichever init runs first fixes those values.
     */
    static void init() {
        init(url, appkey, secret, format, connectTimeout, readTimeout, signMethod, null, "", "", "");
    }

    static TaobaoClientAdapterInterface getClientAdapter() {
        return sClientAdapter;
    }


    private OpenServiceClient() {}

    /**
     * Reads rsp as JSON and, if the root is an object, converts the first member value found that
     * is itself an object into clazz; for {"x_response":{...}} the inner object is converted.
     * Returns null when the root is not an object or no member value is one.
     */
    static @SuppressWarnings("unchecked")
    <T> T json2Object(String rsp, Class<T> clazz) throws ApiException {
        JsonConverter jc = new JsonConverter();

        JSONReader jsonReader = new JSONValidatingReader(new ExceptionErrorListener());
        Object rootObj = jsonReader.read(rsp);
        if (rootObj instanceof Map) {
            Map<?, ?> rootJson = (Map<?, ?>) rootObj;
            Collection<?> values = rootJson.values();
            Iterator<?> iterator = values.iterator();
            Object rspObj = null;
            while (iterator.hasNext()) {
                rspObj = iterator.next();

                if (rspObj instanceof Map) {
                    Map<?, ?> rspJson = (Map<?, ?>) rspObj;
                    return jc.fromJson(rspJson, clazz);
                }
            }
        }

        return null;
    }
}
