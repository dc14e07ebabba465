/*
 * Sends a startup report over HTTP GET at most once per day for each combination of ttid, imei and
 * imsi, and stores in SharedPreferences the last combination reported. OpenServiceClient.init
 * creates the single instance through instance(context, ...); the no-argument instance() only
 * returns it and throws if it is missing. trySdkStatisticsRequest compares a stored key against
 * today's key. When they differ, it builds the query URL and reads the reply through getResult. It
 * saves the new key only when the trimmed reply is exactly success.
 */
package com.torsavio.api.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SdkStatistics {
    private static final String REQUEST_METHOD_GET = "GET";
    private static final String QUERY_MARK = "?";
    private static final String AND_MARK = "&";
    private static final String EQUAL_MARK = "=";
    private static final String PRE_TAOBAO_URL = "http://m.taobao.com/syscheck.htm";
    private static final String ENC = "utf-8";
    private static final String TAG = "SdkStatistics";
    private static final String RESULT_SUCCESS = "success";
    /**
     * Date part of the once-per-day key; SimpleDateFormat uses the device's default time zone, so
     * the day boundary is local.
     */
    private static final String DATE_FMT = "yyyy-MM-dd";
    private static final String SDK_STATISTICS_FILE_NAME = "Sdk_Statistics_File_Name";
    private static final String KEY_SDK_DAILY_USED = "Key_Sdk_Daily_Used";

    private static final String KEY_TTID = "ttid";
    private static final String KEY_IMEI = "imei";
    private static final String KEY_IMSI = "imsi";
    private static final String KEY_CLT_ACT = "clt_act";
    private static final String KEY_SDK = "sdk";

    private static final String VALUE_CLT_ACT = "startup";
    private static final String VALUE_SDK = "chengmai";

    /**
     * Set once; later instance calls with different arguments return the existing object and
     * ignore the new values.
     */
    private static SdkStatistics sInstance = null;

    private Context mContext = null;
    private String mTtid = null;
    private String mImei = null;
    private String mImsi = null;

    private SdkStatistics(Context context, String ttid, String imei, String imsi) {
        this.mContext = context;
        this.mTtid = ttid;
        this.mImei = imei;
        this.mImsi = imsi;
    }

    public static synchronized SdkStatistics instance(Context context, String ttid, String imei, String imsi) {
        if (null == sInstance) {
            sInstance = new SdkStatistics(context, ttid, imei, imsi);
        }
        return sInstance;
    }

    public static synchronized SdkStatistics instance() {
        if (null == sInstance)
            throw new RuntimeException("You must instance object of SdkStatistics before invoking taobao api " +
                    "in init method of OpenServiceClient."
            );
        return sInstance;
    }

    /**
     * Synchronized, so two threads using this instance cannot both read the same old key and each
     * send a report.
     */
    public synchronized boolean trySdkStatisticsRequest() {
        boolean bRet = false;

        List<Entry> urlParams = new ArrayList<Entry>();
        urlParams.add(new Entry(KEY_TTID, mTtid));
        urlParams.add(new Entry(KEY_IMEI, mImei));
        urlParams.add(new Entry(KEY_IMSI, mImsi));
        urlParams.add(new Entry(KEY_CLT_ACT, VALUE_CLT_ACT));
        urlParams.add(new Entry(KEY_SDK, VALUE_SDK));
        // Key for the current day: the three identifiers followed by a date in yyyy-MM-dd form. A
        // change in any identifier or in the date makes it differ from the stored key.
        String newValue = appendValue(mTtid, mImei, mImsi);

        SharedPreferences sp =
                mContext.getSharedPreferences(SDK_STATISTICS_FILE_NAME, Context.MODE_PRIVATE);
        final String oldValue = sp.getString(KEY_SDK_DAILY_USED, null);
        log("old value is:" + oldValue + ", new value is:" + newValue);
        // No stored key means nothing has been reported yet on this device, so a request is sent.
        if (null == oldValue) {
            bRet = sdkStatisticsRequest(sp.edit(), newValue, urlParams);
        } else {
            if (!oldValue.equals(newValue)) {
                bRet = sdkStatisticsRequest(sp.edit(), newValue, urlParams);
            } else {
                log("duplicate request in one day.");
            }
        }

        log("result trySdkStatisticsRequest is:" + bRet);
        return bRet;
    }

    /**
     * Values go into the query as they are, without URL encoding, and a null value is appended as
     * the text null. The editor is committed only on a success reply, so a failed or unreachable
     * request leaves the old key and the next call tries again.
     */
    private boolean sdkStatisticsRequest(
            SharedPreferences.Editor editor, String newValue, List<Entry> urlParams) {
        boolean bRet = false;

        StringBuffer url = new StringBuffer();
        if (null != urlParams) {
            Entry e;
            url.append(PRE_TAOBAO_URL);
            // The first pair gets ? and each later pair gets &, giving
            // ?ttid=..&imei=..&imsi=..&clt_act=startup&sdk=.. in list order.
            for (int i = 0; i < urlParams.size(); i++) {
                if (i == 0)
                    url.append(QUERY_MARK);
                else
                    url.append(AND_MARK);
                e = urlParams.get(i);
                url.append(e.getmKey()).append(EQUAL_MARK).append(e.getmValue());
            }
        }
        log("url is:" + url);
        String result = getResult(url.toString());
        log("result is:" + result);
        if (RESULT_SUCCESS.equals(result.trim())) {
            log("putString, new value is:" + newValue);
            editor.putString(KEY_SDK_DAILY_USED, newValue);
            editor.commit();
            bRet = true;
        }

        return bRet;
    }

    /**
     * Never returns null: reply lines are joined with no separator. On an IOException the stack
     * trace is printed and whatever was read before it, often nothing, is returned.
     */
    private String getResult(String urlStr) {
        URL url = null;
        HttpURLConnection connection = null;
        StringBuffer buffer = new StringBuffer();

        try {
            url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(false);
            connection.setDoInput(true);
            connection.setRequestMethod(REQUEST_METHOD_GET);
            connection.setUseCaches(false);
            connection.connect();

            InputStream inputStream = connection.getInputStream();
            BufferedReader inputReader = new BufferedReader(new InputStreamReader(inputStream, ENC));
            String strTempLine = "";

            while ((strTempLine = inputReader.readLine()) != null) {
                buffer.append(strTempLine);
            }

            inputReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != connection)
                connection.disconnect();
        }
        return buffer.toString();
    }

    /**
     * Nulls are appended as the text null, so a missing identifier still yields a stable key.
     */
    private String appendValue(String ttid, String imei, String imsi) {
        SimpleDateFormat df = new SimpleDateFormat(DATE_FMT);
        Date date = new Date();
        String fmtString =  df.format(date);
        StringBuffer retValue = new StringBuffer();
        retValue.append(ttid).append(imei).append(imsi).append(fmtString);
        return retValue.toString();
    }

    private void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Key-value pair for one query parameter; because it is a non-static inner class, each
     * instance holds a reference to the enclosing SdkStatistics.
     */
    class Entry {
        String mKey = null;
        String mValue = null;
        public Entry(String k, String v) {
            this.mKey = k;
            this.mValue = v;
        }

        public String getmKey() {
            return mKey;
        }

        public void setmKey(String mKey) {
            this.mKey = mKey;
        }

        public String getmValue() {
            return mValue;
        }

        public void setmValue(String mValue) {
            this.mValue = mValue;
        }
    }
}
