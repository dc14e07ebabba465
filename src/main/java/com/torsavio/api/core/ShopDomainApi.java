/*
 * Static wrappers for picture, seller category, shop and shop category queries. Each request runs
 * through the adapter from OpenServiceClient.getClientAdapter, so OpenServiceClient.init must have
 * run first. Each method fills in a default field list when fields is null or blank and sets only
 * the optional arguments that carry a value. Where the call needs a session key, a null key is
 * turned into an empty string. An unsuccessful response becomes an ApiException built from the
 * sub-code, or from the message when there is no sub-code; successful list results become arrays,
 * empty when the list is null.
 */
package com.torsavio.api.core;

import com.torsavio.api.domain.TwoTuples;
import com.taobao.api.ApiException;
import com.taobao.api.domain.Picture;
import com.taobao.api.domain.PictureCategory;
import com.taobao.api.domain.SellerCat;
import com.taobao.api.domain.Shop;
import com.taobao.api.domain.ShopCat;
import com.taobao.api.request.PictureCategoryGetRequest;
import com.taobao.api.request.PictureGetRequest;
import com.taobao.api.request.SellercatsListGetRequest;
import com.taobao.api.request.ShopGetRequest;
import com.taobao.api.request.ShopRemainshowcaseGetRequest;
import com.taobao.api.request.ShopcatsListGetRequest;
import com.taobao.api.response.PictureCategoryGetResponse;
import com.taobao.api.response.PictureGetResponse;
import com.taobao.api.response.SellercatsListGetResponse;
import com.taobao.api.response.ShopGetResponse;
import com.taobao.api.response.ShopRemainshowcaseGetResponse;
import com.taobao.api.response.ShopcatsListGetResponse;

import java.util.Date;
import java.util.Map;

public class ShopDomainApi {
	@SuppressWarnings("unchecked")
	public static PictureCategory[] getPictureCategories(
			String fields,
			Long pictureCategoryId,
			String pictureCategoryName,
			String type,
			Long parentId, String sessionKey) throws ApiException {
		PictureCategory[] pictcat = new PictureCategory[0];
		PictureCategoryGetRequest req = new PictureCategoryGetRequest();

		if (fields == null || fields.trim().equals(""))
			fields = "picture_category_id,picture_category_name,position,type,total,created,modified";
		req.setFields(fields);
		// A category id of 1 is treated like null and left off the request; the same rule applies
		// to parentId below.
		if (pictureCategoryId != null && 1L != pictureCategoryId)
			req.setPictureCategoryId(pictureCategoryId);
		// An empty name or type is not sent.
		if (pictureCategoryName != null && !"".equals(pictureCategoryName))
			req.setPictureCategoryName(pictureCategoryName);
		if (type != null && !"".equals(type))
			req.setType(type);
		if (parentId != null && 1L != parentId)
			req.setParentId(parentId);

		if (sessionKey == null)
			sessionKey = "";
		PictureCategoryGetResponse response = OpenServiceClient.getClientAdapter().execute(req, sessionKey);

		// Only the code is passed to ApiException here, so the sub-message is not carried to the
		// caller.
		if (response.isSuccess()) {
			if (response.getPictureCategories() != null)
				pictcat = response.getPictureCategories().toArray(pictcat);
		} else {
			if (response.getSubCode() == null)
				throw new ApiException(response.getMsg());
			else
				throw new ApiException(response.getSubCode());
		}

		return pictcat;
	}
	
	/**
	 * Returns the total count together with the current page of pictures; they stay 0 and an empty
	 * array when the response has no picture list.
	 */
	@SuppressWarnings("unchecked")
	public static TwoTuples<Long, Picture[]> getPicture(String fields,
			Long pictureId, Map<String ,Object> params, String sessionKey) throws ApiException {
		Long count = 0L;
		Picture[] result = new Picture[0];

		PictureGetRequest req = new PictureGetRequest();
		if (fields == null || fields.trim().equals(""))
			fields = "picture_id,picture_category_id,picture_path,title,sizes,pixel,status,deleted,created,modified";
		req.setFields(fields);

		if (pictureId != null)
			req.setPictureId(pictureId);

		// Only the nine listed keys are read, and each value is cast to the type its setter takes,
		// so a page_no given as an Integer instead of a Long fails with ClassCastException; other
		// keys are ignored. For example, {page_no=2L, page_size=20L} requests the second page of
		// twenty.
		if (params != null) {
			if (params.get("picture_category_id") != null)
				req.setPictureCategoryId((Long) params.get("picture_category_id"));
			if (params.get("deleted") != null)
				req.setDeleted((String) params.get("deleted"));
			if (params.get("modified_time") != null)
				req.setModifiedTime((Date) params.get("modified_time"));
			if (params.get("title") != null)
				req.setTitle((String) params.get("title"));
			if (params.get("order_by") != null)
				req.setOrderBy((String) params.get("order_by"));
			if (params.get("start_date") != null)
				req.setStartDate((Date) params.get("start_date"));
			if (params.get("end_date") != null)
				req.setEndDate((Date) params.get("end_date"));
			if (params.get("page_no") != null)
				req.setPageNo((Long) params.get("page_no"));
			if (params.get("page_size") != null)
				req.setPageSize((Long) params.get("page_size"));
		}

		if (sessionKey == null)
			sessionKey = "";
		PictureGetResponse response = OpenServiceClient.getClientAdapter().execute(req, sessionKey);

		if (response.isSuccess()) {
			if (response.getPictures() != null) {
				// The total is read from the response rather than computed from the array, so it
				// may differ from the length of this page.
				count = response.getTotalResults();
				result = response.getPictures().toArray(result);
			}
		} else {
			if (response.getSubCode() == null)
				throw new ApiException(response.getMsg());
			else
				throw new ApiException(response.getSubCode());
		}

		return new TwoTuples<Long, Picture[]>(count, result);
	}
	
	@SuppressWarnings("unchecked")
	public static SellerCat[] getSellercatsList(String nick, String fields) throws ApiException {
		SellerCat sellercat[] = new SellerCat[0];

		SellercatsListGetRequest req = new SellercatsListGetRequest();
		// A null nick is sent as an empty string rather than left unset; this call runs without a
		// session key.
		req.setNick(nick == null ? "" : nick);
		if (fields == null || fields.trim().equals(""))
			fields = "cid,name,parent_cid,pic_url,sort_order,type";

		req.setFields(fields);

		SellercatsListGetResponse response = OpenServiceClient.getClientAdapter().execute(req);

		if (response.isSuccess()) {
			if (response.getSellerCats() != null)
				sellercat = response.getSellerCats().toArray(sellercat);
		} else {
			if (response.getSubCode() == null)
				throw new ApiException(response.getMsg());
			else
				throw new ApiException(response.getSubCode());
		}

		return sellercat;
	}

	/**
	 * Passing an empty fields string selects the default seller category field list.
	 */
	public static SellerCat[] getSellercatsList(String nick) throws ApiException {
		return getSellercatsList(nick,"");
	}
	
	@SuppressWarnings("unchecked")
	public static Shop getShop(String fields, String nick)
			throws ApiException {
		Shop shop = new Shop();
		ShopGetRequest req = new ShopGetRequest();

		if (fields == null || fields.trim().equals(""))
			fields = "sid,cid,title,nick,desc,bulletin,pic_path,created,modified,shop_score";
		req.setFields(fields);
		req.setNick(nick == null ? "" : nick);

		ShopGetResponse response = OpenServiceClient.getClientAdapter().execute(req);

		// On success the response's shop replaces the Shop created above; the sub-message is added
		// to the exception only when a sub-code exists.
		if (response.isSuccess()) {
			shop = response.getShop();
		} else {
			if (response.getSubCode() == null)
				throw new ApiException(response.getMsg());
			else
				throw new ApiException(response.getSubCode(), response.getSubMsg());
		}
		return shop;
	}
	
	/**
	 * Runs with the session key, and unlike the other methods it passes the sub-message in both
	 * error branches.
	 */
	@SuppressWarnings("unchecked")
	public static Shop getRemainShowCase(String sessionKey) throws ApiException {
		Shop shop = new Shop();

		ShopRemainshowcaseGetRequest req = new ShopRemainshowcaseGetRequest();
		if (sessionKey == null)
			sessionKey = "";
		ShopRemainshowcaseGetResponse response = OpenServiceClient.getClientAdapter().execute(req, sessionKey);

		if (response.isSuccess()) {
			shop = response.getShop();
		} else {
			if (response.getSubCode() == null)
				throw new ApiException(response.getMsg(), response.getSubMsg());
			else
				throw new ApiException(response.getSubCode(), response.getSubMsg());
		}
		return shop;
	}
	
	@SuppressWarnings("unchecked")
	public static ShopCat[] getShopcatsList(String fields)
			throws ApiException {
		ShopCat[] shopcats = new ShopCat[0];

		ShopcatsListGetRequest req = new ShopcatsListGetRequest();
		// A null or blank fields argument falls back to the default list, which ends in a trailing
		// space that is sent as is.
		req.setFields(fields == null || fields.trim().equals("") ? "cid,parent_cid,name,is_parent "
				: fields);

		// Runs without a session key; a null shop category list on success gives an empty array.
		ShopcatsListGetResponse response = OpenServiceClient.getClientAdapter().execute(req);

		if (response.isSuccess()) {
			if (response.getShopCats() != null)
				shopcats = response.getShopCats().toArray(shopcats);
		} else {
			if (response.getSubCode() == null)
				throw new ApiException(response.getMsg());
			else
				throw new ApiException(response.getSubCode());
		}
		return shopcats;
	}
}
