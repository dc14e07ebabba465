/*
 * Runs a login flow against an MTOP endpoint by POSTing form-style request strings and parsing the
 * JSON replies. getLoginUrl stores a key, getUserSessionKey sends that key and stores topsession,
 * sid, token and nick, and autoLogin reuses token and nick to renew topsession and sid. The calls
 * must run in that order, because each one reads fields that only the previous one fills. Each
 * successful session step also passes sid to BuildWapUrl.setmSid. Request signatures are uppercase
 * hex MD5 digests of appkey and secret, followed by either the timestamp or nick.
 */
package com.torsavio.api.mtop;

import android.util.Log;

import com.torsavio.api.core.BuildWapUrl;
import com.taobao.api.ApiException;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MTopLogin 提供登录功能 <br/>
 * 
 */
public class MtopLogin {
    /**
     * session的key
     */
    private String key = "";
    
    /** topsession */
    private String topsession = "";
    
    /** sid **/
    private String sid = "";
    
    /** token **/
    private String token = "";    
    
    /** nick  buyer名字 **/
    private String nick = "";  

    /** apikey */
    private String appkey = "";

    /** apisecret */
    private String secret = "";

    /** TTID */
    private String ttid = "";

    /** IMEI */
    private String imei = "";

    /** IMSI */
    private String imsi = "";

    /**
     * Endpoint that every request in this class is POSTed to through getResult.
     */
    private String mtopUrl = "";

    private String v = "";

    /**
     * Leaves every field at its empty-string initializer, so requests built from this instance
     * carry empty values.
     */
    MtopLogin() {
    }

    /**
     * 登录入口
     * 
     * @param mtopUrl mtop地址
     * @param v mtop的版本号
     * @param imei
     * @param imsi
     * @param appkey
     * @param secret
     * @param ttid 渠道号@渠道id_客户端版本号
     */
    public MtopLogin(String mtopUrl, String v, String imei, String imsi, String appkey, String secret, String ttid) {
        this.mtopUrl = mtopUrl;
        this.v = v;
        this.imei = imei;
        this.imsi = imsi;
        this.appkey = appkey;
        this.secret = secret;
        this.ttid = ttid;
    }

    /**
     * On success it returns data.url and keeps data.key for getUserSessionKey; otherwise it
     * returns the raw response body.
     */
    public String getLoginUrl() throws JSONException, ApiException {
        StringBuffer req = new StringBuffer("api=com.taobao.wireless.mtop.getLoginUrl");
        req.append("&v=" + v);
        // The same timestamp is sent as t and folded into the signature. For example, appkey "a",
        // secret "s" and t 1000 sign the string "as1000".
        Long t = System.currentTimeMillis();
        req.append("&t=" + t);
        String vsign;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // String.valueOf and StringBuilder.append both turn null into the text "null", so a
            // null appkey or secret is signed rather than throwing.
            vsign = byte2hex(md.digest(new StringBuilder(String.valueOf(appkey)).append(secret).append(t).toString().getBytes("utf-8")));
            req.append("&sign=" + vsign);
        } catch (Exception e) {
            // Any failure here, such as an unknown algorithm or an unsupported encoding, becomes
            // an unchecked exception, and its cause is dropped.
            throw new RuntimeException("sign error !");
        }
        req.append("&imei=" + imei + "&imsi=" + imsi + "&ttid=" + ttid);

        req.append("&data={\"appkey\":\"" + appkey + "\"}");
        Log.i("LoginUrlREQUEST", req.toString());
        String response = getResult(mtopUrl, req.toString());
        Log.i("LoginUrlRESPONSE", response);
        // Throws JSONException if the body is not JSON or has no "ret" string; "ret" is compared
        // as literal JSON-array text, ignoring case.
        JSONObject obj = new JSONObject(response);
        // on failure the raw response is returned unchanged
        if (obj.getString("ret").equalsIgnoreCase("[\"SUCCESS::接口调用成功\"]")) {
            JSONObject result = obj.getJSONObject("data");
            response = result.getString("url");
            key = result.getString("key");
            Log.i("KEY", key);
        }
        return response;
    }

    /**
     * Needs the key from a prior getLoginUrl call. It returns the topsession field whether or not
     * the call succeeds.
     */
    public String getUserSessionKey() throws JSONException, ApiException {
        StringBuffer req = new StringBuffer("api=com.taobao.client.mtop.getUserSessionKey");
        req.append("&imei=" + imei + "&imsi=" + imsi + "&ttid=" + ttid);
        Long t = System.currentTimeMillis();
        req.append("&t=" + t);
        String vsign;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            vsign = byte2hex(md.digest(new StringBuilder(String.valueOf(appkey)).append(secret).append(t).toString().getBytes("utf-8")));
            req.append("&sign=" + vsign);
        } catch (Exception e) {
            throw new RuntimeException("sign error !");
        }
        req.append("&data={\"key\":\"" + key + "\",\"appkey\":\"" + appkey + "\"}");
        Log.i("getUserSessionKey", req.toString());
        String response = getResult(mtopUrl, req.toString());
        JSONObject obj = new JSONObject(response);
        response = obj.getString("ret");
        Log.i("getUserSessionKey", response);
        // This success text differs from the one getLoginUrl checks, so each method keeps its own
        // literal.
        if (response.equalsIgnoreCase("[\"SUCCESS::调用成功\"]")) {
            JSONObject result = obj.getJSONObject("data");
            topsession = result.getString("topsession");
            sid = result.getString("sid");
            // sid is passed to BuildWapUrl so it is available outside this instance.
            BuildWapUrl.setmSid(sid);
            token = result.getString("token");
            nick = result.getString("nick");
        }
        // On failure nothing is updated, so the previous topsession is returned, which is empty
        // before any success.
        return topsession;
    }

    /**
     * Uses token and nick from getUserSessionKey and reports only "SUCCESS" or "FAILURE". appsign
     * hashes appkey+secret+nick with no timestamp, and unlike the other requests ttid is not sent.
     */
    public String autoLogin() throws JSONException, ApiException {
        StringBuffer req = new StringBuffer("api=com.taobao.client.sys.autologin");
        req.append("&v=" + v);
        Long t = System.currentTimeMillis();
        req.append("&t=" + t);
        String appsign;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            appsign = byte2hex(md.digest(new StringBuilder(String.valueOf(appkey)).append(secret).append(nick).toString().getBytes("utf-8")));
        } catch (Exception e) {
            throw new RuntimeException("sign error !");
        }
        req.append("&data={\"token\":\"" + token + "\",\"appkey\":\"" + appkey + "\",\"appsign\":\"" + appsign + "\"}");
        req.append("&imei=" + imei + "&imsi=" + imsi);
        String response = getResult(mtopUrl, req.toString());
        JSONObject obj = new JSONObject(response);
        response = obj.getString("ret");
        if (response.equalsIgnoreCase("[\"SUCCESS::调用成功\"]")) {
            JSONObject result = obj.getJSONObject("data");
            response = "SUCCESS";
            // The reply key here is camel-case "topSession", unlike "topsession" in
            // getUserSessionKey.
            topsession = result.getString("topSession");
            sid = result.getString("sid");
            BuildWapUrl.setmSid(sid);
           
        } else {
            response = "FAILURE";
        }
        return response;
    }

    /**
     * Masking with 0xff maps each signed byte to 0..255, and one-digit results are zero-padded.
     * For example, bytes {-1, 10} give "ff" and "0a", which uppercase to "FF0A"; an MD5 digest of
     * 16 bytes gives 32 characters.
     */
    private static String byte2hex(byte[] b) {
        StringBuffer hs = new StringBuffer();
        for (int n = 0; n < b.length; n++) {
            String hex = Integer.toHexString(b[n] & 0xff);
            if (hex.length() == 1) {
                hs.append("0").append(hex);
            } else {
                hs.append(hex);
            }
        }
        return hs.toString().toUpperCase();
    }

    /**
     * Sends content as the UTF-8 POST body and returns the whole reply as one string. Any
     * IOException is printed and rethrown as ApiException, and the connection is disconnected in
     * every case.
     */
    private static String getResult(String urlStr, String content) throws ApiException {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            connection.connect();
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            out.write(content.getBytes("utf-8"));
            out.flush();
            out.close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));
            String line;
            StringBuffer buffer = new StringBuffer();
            // readLine strips line terminators, so a multi-line body is joined with no separators.
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            reader.close();
            return buffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
            throw new ApiException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns the last topsession stored by getUserSessionKey or autoLogin.
     */
    public String getTopsession() {
        return this.topsession;
    }
}
