// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api;

import com.taobao.api.internal.util.TaobaoUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * Does the work every request shares: the method name comes from the class name
 * (ItemsSearchRequest -> taobao.items.search), the parameters from the fields the setters
 * filled (numIid -> num_iid), the response class from the type argument.
 */
public abstract class BaseTaobaoRequest<T extends TaobaoResponse> implements TaobaoRequest<T> {

	/**
	 * Derived from the class name in this stub; each SDK request class returns a fixed method
	 * name.
	 */
	public String getApiMethodName() {
		String name = getClass().getSimpleName().replaceFirst("Request$", "");
		return "taobao" + name.replaceAll("([A-Z])", ".$1").toLowerCase();
	}

	public Map<String, String> getTextParams() {
		Map<String, String> params = new TreeMap<String, String>();
		for (Class<?> c = getClass(); c != BaseTaobaoRequest.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers())) {
					continue;
				}
				f.setAccessible(true);
				Object value;
				try {
					value = f.get(this);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
				if (value != null) {
					params.put(TaobaoUtils.toTopName(f.getName()),
							value instanceof Date ? TaobaoUtils.formatDate((Date) value) : value.toString());
				}
			}
		}
		return params;
	}

	@SuppressWarnings("unchecked")
	public Class<T> getResponseClass() {
		return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}
}
