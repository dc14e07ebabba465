// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.internal.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/** Dates, parameter names and the md5 sign of TOP. */
public final class TaobaoUtils {

	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	private TaobaoUtils() {
	}

	public static String formatDate(Date date) {
		return new SimpleDateFormat(DATE_FORMAT).format(date);
	}

	public static Date parseDate(String text) throws ParseException {
		return new SimpleDateFormat(DATE_FORMAT).parse(text);
	}

	/** numIid -> num_iid, orderBy -> order_by, is3D -> is_3D. */
	public static String toTopName(String fieldName) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < fieldName.length(); i++) {
			char c = fieldName.charAt(i);
			char prev = i == 0 ? ' ' : fieldName.charAt(i - 1);
			if (Character.isUpperCase(c) && Character.isLowerCase(prev)) {
				sb.append('_').append(Character.toLowerCase(c));
			} else if (Character.isDigit(c) && Character.isLetter(prev)) {
				sb.append('_').append(c);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/** Upper-case hex md5 of secret + name1value1name2value2... (names sorted) + secret. */
	public static String sign(Map<String, String> params, String secret) {
		StringBuilder sb = new StringBuilder(secret);
		// A null value is appended as the text null and an empty value adds its bare name, while
		// the SDK's md5 signing skips any pair whose name or value is empty.
		for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
			sb.append(e.getKey()).append(e.getValue());
		}
		sb.append(secret);
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
