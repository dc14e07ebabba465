// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.internal.parser.json;

import com.taobao.api.ApiException;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import com.taobao.api.internal.util.TaobaoUtils;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Maps a JSON object (as JSONReader gives it) onto a response or domain class through the
 * @ApiField / @ApiListField names of its fields and of its superclasses' fields. A list comes
 * as {"<ApiListField name>":{"<item name>":[...]}}; the single inner array is taken whatever
 * its key, its elements typed by the List's type argument.
 */
public class JsonConverter {

	public <T> T fromJson(Map<?, ?> json, Class<T> clazz) throws ApiException {
		try {
			T object = clazz.getDeclaredConstructor().newInstance();
			for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					ApiListField listField = f.getAnnotation(ApiListField.class);
					ApiField field = f.getAnnotation(ApiField.class);
					Object value;
					if (listField != null) {
						value = json.get(listField.value());
						if (value instanceof Map) {
							Map<?, ?> wrapper = (Map<?, ?>) value;
							// Takes whichever inner key comes first; the SDK reads the key named
							// by the field's @ApiField.
							value = wrapper.isEmpty() ? new ArrayList<Object>() : wrapper.values().iterator().next();
						}
					} else if (field != null) {
						value = json.get(field.value());
					} else {
						continue;
					}
					value = convert(value, f.getGenericType());
					if (value != null) {
						f.setAccessible(true);
						f.set(object, value);
					}
				}
			}
			return object;
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new ApiException(e);
		}
	}

	private Object convert(Object value, Type type) throws Exception {
		if (value == null) {
			return null;
		}
		if (type instanceof ParameterizedType) {
			Type item = ((ParameterizedType) type).getActualTypeArguments()[0];
			List<Object> list = new ArrayList<Object>();
			for (Object o : value instanceof List ? (List<?>) value : List.of(value)) {
				list.add(convert(o, item));
			}
			return list;
		}
		Class<?> clazz = (Class<?>) type;
		if (clazz == String.class) {
			return value.toString();
		}
		if (clazz == Long.class) {
			return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(value.toString());
		}
		if (clazz == Boolean.class) {
			return value instanceof Boolean ? value : Boolean.valueOf(value.toString());
		}
		if (clazz == java.util.Date.class) {
			return TaobaoUtils.parseDate(value.toString());
		}
		if (value instanceof Map) {
			return fromJson((Map<?, ?>) value, clazz);
		}
		// Integer and Double fields end here, though the SDK converts them.
		throw new ApiException("Cannot map " + value + " onto " + clazz.getName());
	}
}
