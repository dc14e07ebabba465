/*
 * Builds mobile item-detail URLs from an item id plus tracking parameters, and reads the tks
 * parameter back out of a click URL. The channel and device values are static fields set by init,
 * and the session id by setmSid. Both URL builders read these fields each time they run, so init
 * should run before any URL is built. Until it does, string concatenation appends the text null
 * for each unset value. getTks depends on convertParamsToMap, which turns the query part into a
 * map.
 */
package com.torsavio.api.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 构造无线URL
 *
 *
 */
public class BuildWapUrl {
    private static final String WIRELESS_URL = "http://a.m.taobao.com/i";
    private static final String URL_SUFFIX = ".htm?";
    private static final String PARAM_TTID = "&ttid=";
    private static final String PARAM_IMEI = "&imei=";
    private static final String PARAM_IMSI = "&imsi=";
    private static final String PARAM_TKS = "&tks=";
    private static final String PARAM_TGKEY = "&tg_key=";
    private static final String PARAM_SID = "&sid=";

    /**
     * 当前安装渠道
     */
    private static String mTtid = null;
    /**
     * imei
     */
    private static String mImei = null;
    /**
     * imsi
     */
    private static String mImsi = null;
    /**
     * sid
     */
    private static String mSid = null;

    private BuildWapUrl() { }

    /**
     * Package-private; the three values stay in place for every later URL until init is called
     * again.
     */
    static void init(String ttid, String imei, String imsi) {
        BuildWapUrl.mTtid = ttid;
        BuildWapUrl.mImei = imei;
        BuildWapUrl.mImsi = imsi;
    }

    /**
     * 获取宝贝详情的url
     */
    public static String getWapUrl(Long itemId, String tks) {
        // With itemId 123, tks "abc" and no sid, the result is the base followed by
        // 123.htm?&tks=abc&ttid=…&imei=…&imsi=…, so the query always begins with "&" right after
        // "?".
        StringBuffer wapUrl = new StringBuffer(WIRELESS_URL);
        wapUrl.append(itemId + URL_SUFFIX);
        // A null tks leaves the parameter out, and the sid is added only after setmSid has given
        // it a value.
        if (tks != null) {
            wapUrl.append(PARAM_TKS + tks);
        }
        if (mSid != null) {
            wapUrl.append(PARAM_SID + mSid);
        }
        wapUrl.append(PARAM_TTID + BuildWapUrl.mTtid);
        wapUrl.append(PARAM_IMEI + BuildWapUrl.mImei);
        wapUrl.append(PARAM_IMSI + BuildWapUrl.mImsi);
        return wapUrl.toString();
    }
    
    /**
     * 获取聚划算宝贝的url
     */
    public static String getJuUrl(Long itemId, Long tgKey) {
        // The same layout as getWapUrl, except that tg_key takes the place of tks.
        StringBuffer wapUrl = new StringBuffer(WIRELESS_URL);
        wapUrl.append(itemId + URL_SUFFIX);
        if (tgKey != null) {
            wapUrl.append(PARAM_TGKEY + tgKey.toString());
        }
        if (mSid != null) {
            wapUrl.append(PARAM_SID + mSid);
        }
        wapUrl.append(PARAM_TTID + BuildWapUrl.mTtid);
        wapUrl.append(PARAM_IMEI + BuildWapUrl.mImei);
        wapUrl.append(PARAM_IMSI + BuildWapUrl.mImsi);
        return wapUrl.toString();
    }

    public static String getWapUrl(Long itemId) {
        return getWapUrl(itemId, null);
    }

    /**
     * The sid stays for all later URLs; passing null removes the sid parameter again.
     */
    public static void setmSid(String sid) {
        mSid = sid;
    }

    /**
     * Returns null when the URL is null, when any pair in the query is malformed, or when there is
     * no tks key; "x=1&tks=9" gives "9".
     */
    public static String getTks(String clickUrl) {
        String tks = null;
        Map<String, String> paramsMap = convertParamsToMap(clickUrl);
        if (paramsMap == null) {
            return null;
        }
        Iterator<Map.Entry<String, String>> iter = paramsMap.entrySet().iterator();
        // The loop runs once per map entry, so iter.next() never runs past the end.
        for (int index = 0; index < paramsMap.size(); index++) {
            Map.Entry<String, String> entry = iter.next();
            String key = entry.getKey();
            String value = entry.getValue();
            if (key.equals("tks")) {
                tks = value;
            }
        }
        return tks;
    }

    private static Map<String,String> convertParamsToMap(String url) {
        if (url != null) {
            // With no "?", lastIndexOf gives -1 and substring(0) treats the whole string as the
            // query.
            int idx = url.lastIndexOf("?");
            String params = url.substring(idx + 1);
            String[] keyvalues = params.split("\\&");
            Map<String,String> paramsMap = new HashMap<String,String>();
            for (String s : keyvalues) {
                // A pair must split into exactly two parts: "flag" or "a=b=c" makes the whole
                // result null, and so does "k=", because split drops the empty trailing part; with
                // a repeated key the later value wins.
                String[] keyvalue = s.split("\\=");
                if (keyvalue != null && keyvalue.length == 2) {
                    paramsMap.put(keyvalue[0], keyvalue[1]);
                } else {
                    return null;
                }
            }
            return paramsMap;
        } else {
            return null;
        }
    }
}
