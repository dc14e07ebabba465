// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api;

import com.taobao.api.internal.parser.json.JsonConverter;
import com.taobao.api.internal.util.TaobaoUtils;
import com.taobao.api.internal.util.json.ExceptionErrorListener;
import com.taobao.api.internal.util.json.JSONValidatingReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * Calls the TOP gateway: a signed form POST of the system and request parameters, whose JSON
 * reply {"<method>_response":{...}} or {"error_response":{...}} is mapped onto the response class.
 */
public class DefaultTaobaoClient implements TaobaoClient {

	private final String serverUrl;
	private final String appKey;
	private final String appSecret;
	private final String format;
	private final int connectTimeout;
	private final int readTimeout;
	private final String signMethod;

	/**
	 * This stub has only the full constructor; the SDK's DefaultTaobaoClient also has shorter ones
	 * that default the format, timeouts and sign method.
	 */
	public DefaultTaobaoClient(String serverUrl, String appKey, String appSecret, String format,
			int connectTimeout, int readTimeout, String signMethod) {
		this.serverUrl = serverUrl;
		this.appKey = appKey;
		this.appSecret = appSecret;
		this.format = format;
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
		this.signMethod = signMethod;
	}

	public <T extends TaobaoResponse> T execute(TaobaoRequest<T> request) throws ApiException {
		return execute(request, null);
	}

	public <T extends TaobaoResponse> T execute(TaobaoRequest<T> request, String session) throws ApiException {
		// The request is sent without the parameter check that the SDK's client runs first, where
		// a failed check returns an error response without calling the gateway.
		Map<String, String> params = new TreeMap<String, String>(request.getTextParams());
		params.put("method", request.getApiMethodName());
		params.put("app_key", appKey);
		params.put("timestamp", TaobaoUtils.formatDate(new Date()));
		params.put("v", "2.0");
		params.put("format", format);
		params.put("sign_method", signMethod);
		params.put("session", session);
		// 空值不发送，也不参与签名
		params.values().removeIf(v -> v == null || v.length() == 0);
		params.put("sign", TaobaoUtils.sign(params, appSecret));

		String body;
		Object root;
		try {
			body = post(params);
			root = new JSONValidatingReader(new ExceptionErrorListener()).read(body);
		} catch (IOException | RuntimeException e) {
			throw new ApiException(e);
		}
		String key = request.getApiMethodName().replaceFirst("^taobao\\.", "").replace('.', '_') + "_response";
		Object rsp = root instanceof Map ? ((Map<?, ?>) root).get("error_response") : null;
		if (rsp == null && root instanceof Map) {
			rsp = ((Map<?, ?>) root).get(key);
		}
		if (!(rsp instanceof Map)) {
			throw new ApiException("No " + key + " in reply: " + body);
		}
		T response = new JsonConverter().fromJson((Map<?, ?>) rsp, request.getResponseClass());
		response.setBody(body);
		return response;
	}

	private String post(Map<String, String> params) throws IOException {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(form.toString().getBytes("UTF-8"));
			}
			InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			if (in == null) {
				throw new IOException("HTTP " + conn.getResponseCode() + " from " + serverUrl);
			}
			try (InputStream is = in) {
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				byte[] b = new byte[4096];
				for (int n; (n = is.read(b)) > 0;) {
					buf.write(b, 0, n);
				}
				return buf.toString("UTF-8");
			}
		} finally {
			conn.disconnect();
		}
	}
}
