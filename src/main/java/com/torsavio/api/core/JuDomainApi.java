/*
 * Wraps six item and city queries behind static methods that return plain arrays. Each method
 * except getCities copies its arguments into a string-keyed map, then hands a new request object
 * and that map to CommonRequest.doRequest. Every method unpacks the typed response the same way. A
 * null response gives an empty array, and a response that is not successful becomes an
 * ApiException. A successful one yields its list as an array, or an empty array when the list is
 * null. No state is kept between calls.
 */
package com.torsavio.api.core;

import com.taobao.api.ApiException;
import com.taobao.api.domain.ItemData;
import com.taobao.api.request.JuCatitemidsGetRequest;
import com.taobao.api.request.JuCitiesGetRequest;
import com.taobao.api.request.JuCityitemsGetRequest;
import com.taobao.api.request.JuItemidsGetRequest;
import com.taobao.api.request.JuItemsGetRequest;
import com.taobao.api.request.JuTodayitemsGetRequest;
import com.taobao.api.response.JuCatitemidsGetResponse;
import com.taobao.api.response.JuCitiesGetResponse;
import com.taobao.api.response.JuCityitemsGetResponse;
import com.taobao.api.response.JuItemidsGetResponse;
import com.taobao.api.response.JuItemsGetResponse;
import com.taobao.api.response.JuTodayitemsGetResponse;

import java.util.HashMap;
import java.util.Map;

public class JuDomainApi {
	/**
	 * Map keys for the parameters passed to CommonRequest.doRequest; every method uses these
	 * constants rather than literals, so a key is changed in one place. The two category keys end
	 * in a lowercase id.
	 */
	public static final String TERMINAL_TYPE = "terminalType";
	public static final String PLATFORM_ID = "platformId";
	public static final String PARENT_CATEGORY_ID = "parentCategoryid";
	public static final String CHILD_CATEGORY_ID = "childCategoryid";
	public static final String PAGE_NO = "pageNo";
	public static final String PAGE_SIZE = "pageSize";
	public static final String CITY = "city";
	public static final String FIELDS = "fields";
	public static final String IDS = "ids";
	public static final String UUID = "uuid";

	/**
	 * Null arguments are still put in the map, since HashMap accepts null values, so the map
	 * always holds all six keys.
	 */
	public static Long[] getCatitemids(String terminalType, Long platformId,
			Long parentCategoryid, Long childCategoryid, Long pageNo,
			Long pageSize) throws ApiException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put(TERMINAL_TYPE, terminalType);
		params.put(PLATFORM_ID, platformId);
		params.put(PARENT_CATEGORY_ID, parentCategoryid);
		params.put(CHILD_CATEGORY_ID, childCategoryid);
		params.put(PAGE_NO, pageNo);
		params.put(PAGE_SIZE, pageSize);

		JuCatitemidsGetRequest req = new JuCatitemidsGetRequest();
		JuCatitemidsGetResponse response = CommonRequest.doRequest(req, params);
		// This zero-length array is the result when nothing comes back, and also the type template
		// for toArray, which allocates a new Long array of the list's size; three ids give a
		// Long[3].
		Long[] itemids = new Long[0];

		if (response != null) {
			if (!response.isSuccess()) {
				// The first ApiException argument is the sub-code when one exists, else the
				// top-level message; the sub-message is the second argument in both cases.
				if (response.getSubCode() == null)
					throw new ApiException(response.getMsg(),
							response.getSubMsg());
				else
					throw new ApiException(response.getSubCode(),
							response.getSubMsg());
			}
			if (response.getItemIds() != null) {
				itemids = response.getItemIds().toArray(itemids);
			}
		}
		return itemids;
	}

	/**
	 * Takes no arguments, so the one-argument doRequest overload is used and no parameter map is
	 * built.
	 */
	public static String[] getCities() throws ApiException {
		JuCitiesGetRequest req = new JuCitiesGetRequest();
		JuCitiesGetResponse response = CommonRequest.doRequest(req);
		String[] cities = new String[0];

		if (response != null) {
			if (!response.isSuccess()) {
				if (response.getSubCode() == null)
					throw new ApiException(response.getMsg(),
							response.getSubMsg());
				else
					throw new ApiException(response.getSubCode(),
							response.getSubMsg());
			}

			if (response.getCities() != null) {
				cities = response.getCities().toArray(cities);
			}
		}
		return cities;
	}

	/**
	 * fields is passed through unchanged; unlike ShopDomainApi, there is no default field list
	 * here when it is null or blank.
	 */
	public static ItemData[] getCityItems(String city, String fields,
			Long pageNo, Long pageSize) throws ApiException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put(CITY, city);
		params.put(FIELDS, fields);
		params.put(PAGE_NO, pageNo);
		params.put(PAGE_SIZE, pageSize);

		JuCityitemsGetRequest req = new JuCityitemsGetRequest();
		JuCityitemsGetResponse response = CommonRequest
				.doRequest(req, params);
		ItemData[] itemData = new ItemData[0];

		if (response != null) {
			if (!response.isSuccess()) {
				if (response.getSubCode() == null)
					throw new ApiException(response.getMsg(),
							response.getSubMsg());
				else
					throw new ApiException(response.getSubCode(),
							response.getSubMsg());
			}
			// A successful response with no item list still returns an empty array rather than
			// null, so callers can iterate without a null check.
			if (response.getItemList() != null) {
				itemData = response.getItemList().toArray(itemData);
			}
		}
		return itemData;
	}

	public static Long[] getItemids(String terminalType, Long platformId,
			Long pageNo, Long pageSize) throws ApiException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put(TERMINAL_TYPE, terminalType);
		params.put(PLATFORM_ID, platformId);
		params.put(PAGE_NO, pageNo);
		params.put(PAGE_SIZE, pageSize);

		JuItemidsGetRequest req = new JuItemidsGetRequest();
		JuItemidsGetResponse response = CommonRequest.doRequest(req, params);
		Long[] itemids = new Long[0];

		if (response != null) {
			if (!response.isSuccess()) {
				if (response.getSubCode() == null)
					throw new ApiException(response.getMsg(),
							response.getSubMsg());
				else
					throw new ApiException(response.getSubCode(),
							response.getSubMsg());
			}
			if (response.getItemIds() != null) {
				itemids = response.getItemIds().toArray(itemids);
			}
		}
		return itemids;
	}

	/**
	 * ids is sent as one string, so the caller must join several ids into it.
	 */
	public static ItemData[] getItems(String ids, String fields)
			throws ApiException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put(IDS, ids);
		params.put(FIELDS, fields);

		JuItemsGetRequest req = new JuItemsGetRequest();
		JuItemsGetResponse response = CommonRequest.doRequest(req, params);
		ItemData[] itemData = new ItemData[0];

		if (response != null) {
			if (!response.isSuccess()) {
				if (response.getSubCode() == null)
					throw new ApiException(response.getMsg(),
							response.getSubMsg());
				else
					throw new ApiException(response.getSubCode(),
							response.getSubMsg());
			}
			if (response.getItemList() != null) {
				itemData = response.getItemList().toArray(itemData);
			}
		}
		return itemData;
	}

	/**
	 * Same flow as getItems, keyed by terminal type and uuid instead of ids.
	 */
	public static ItemData[] getTodayItems(String terminalType, String uuid,
			String fields) throws ApiException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put(TERMINAL_TYPE, terminalType);
		params.put(UUID, uuid);
		params.put(FIELDS, fields);

		JuTodayitemsGetRequest req = new JuTodayitemsGetRequest();
		JuTodayitemsGetResponse response = CommonRequest
				.doRequest(req, params);
		ItemData[] itemData = new ItemData[0];

		if (response != null) {
			if (!response.isSuccess()) {
				if (response.getSubCode() == null)
					throw new ApiException(response.getMsg(),
							response.getSubMsg());
				else
					throw new ApiException(response.getSubCode(),
							response.getSubMsg());
			}
			if (response.getItemList() != null) {
				itemData = response.getItemList().toArray(itemData);
			}
		}
		return itemData;
	}
}
