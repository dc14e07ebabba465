// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.internal.util.json;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reads JSON text into Map, List, String, Long, Double, Boolean and null. */
public class JSONReader {

	protected ExceptionErrorListener listener = new ExceptionErrorListener();

	private String text;
	private int pos;

	public Object read(String string) {
		text = string;
		pos = 0;
		Object value = value();
		skipSpace();
		if (pos < text.length()) {
			listener.error("unexpected text", pos);
		}
		return value;
	}

	private Object value() {
		skipSpace();
		if (pos >= text.length()) {
			listener.error("unexpected end", pos);
		}
		char c = text.charAt(pos);
		if (c == '{') {
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			pos++;
			if (!next('}')) {
				do {
					skipSpace();
					if (pos >= text.length() || text.charAt(pos) != '"') {
						listener.error("expected a name", pos);
					}
					String name = string();
					expect(':');
					map.put(name, value());
				} while (next(','));
				expect('}');
			}
			return map;
		}
		if (c == '[') {
			List<Object> list = new ArrayList<Object>();
			pos++;
			if (!next(']')) {
				do {
					list.add(value());
				} while (next(','));
				expect(']');
			}
			return list;
		}
		if (c == '"') {
			return string();
		}
		for (String word : new String[] {"true", "false", "null"}) {
			if (text.startsWith(word, pos)) {
				pos += word.length();
				return word.equals("null") ? null : Boolean.valueOf(word);
			}
		}
		int start = pos;
		while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
			pos++;
		}
		String number = text.substring(start, pos);
		try {
			if (number.matches("-?\\d+")) {
				try {
					return Long.valueOf(number);
				} catch (NumberFormatException e) {
					// 超出 long 的整数按浮点数读
				}
			}
			return Double.valueOf(number);
		} catch (NumberFormatException e) {
			listener.error("bad value", start);
			return null;
		}
	}

	private String string() {
		StringBuilder sb = new StringBuilder();
		pos++;
		while (true) {
			if (pos >= text.length()) {
				listener.error("unterminated string", pos);
			}
			char c = text.charAt(pos++);
			if (c == '"') {
				return sb.toString();
			}
			if (c == '\\') {
				if (pos >= text.length()) {
					listener.error("unterminated string", pos);
				}
				c = text.charAt(pos++);
				int i = "\"\\/bfnrt".indexOf(c);
				if (c == 'u' && pos + 4 <= text.length()) {
					c = (char) Integer.parseInt(text.substring(pos, pos + 4), 16);
					pos += 4;
				} else if (i >= 0) {
					c = "\"\\/\b\f\n\r\t".charAt(i);
				} else {
					listener.error("bad escape", pos - 1);
				}
			}
			sb.append(c);
		}
	}

	private void skipSpace() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
			pos++;
		}
	}

	private boolean next(char c) {
		skipSpace();
		if (pos < text.length() && text.charAt(pos) == c) {
			pos++;
			return true;
		}
		return false;
	}

	private void expect(char c) {
		if (!next(c)) {
			listener.error("expected '" + c + "'", pos);
		}
	}
}
