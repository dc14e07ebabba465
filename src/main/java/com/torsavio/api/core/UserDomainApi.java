package com.torsavio.api.core;

import com.taobao.api.ApiException;
import com.taobao.api.domain.User;
import com.taobao.api.domain.UserSubscribe;
import com.taobao.api.request.AppstoreSubscribeGetRequest;
import com.taobao.api.request.UserGetRequest;
import com.taobao.api.request.UsersGetRequest;
import com.taobao.api.response.AppstoreSubscribeGetResponse;
import com.taobao.api.response.UserGetResponse;
import com.taobao.api.response.UsersGetResponse;

/**
 * Static wrappers over the user calls of the Taobao open API. Every call goes through the shared
 * OpenServiceClient adapter and turns a failed response into an ApiException.
 */
public class UserDomainApi {
	/**
	 * <span class="desc_cn">获取用户的订购关系</span><br />
	 * 
	 * @param nick
	 *            用户昵称
	 * @return 此用户的订购状态
	 * @throws ApiException
	 *             api异常
	 */
	public static UserSubscribe getUserSubscribe(String nick)
			throws ApiException {
		AppstoreSubscribeGetRequest req = new AppstoreSubscribeGetRequest();
		// A null nick is sent as an empty string, so no null ever reaches the request.
		req.setNick(nick == null ? "" : nick);
		AppstoreSubscribeGetResponse response = OpenServiceClient
				.getClientAdapter().execute(req);
		if (response.isSuccess()) {
			return response.getUserSubscribe();
		} else {
			// With no sub-code, the top-level message is used as the exception's first argument.
			// Otherwise the more specific sub-code is used. The sub-message is passed in both
			// cases.
			if (response.getSubCode() == null) {
				throw new ApiException(response.getMsg(), response.getSubMsg());
			} else {
				throw new ApiException(response.getSubCode(), response
						.getSubMsg());
			}
		}
	}

	/**
	 * <span class="desc_cn">获取单个用户信息</span><br />
	 * <span class="required">需要登录</span><br />
	 * <br />
	 * taobao.user.get 获取单个用户信息 <br />
	 * 必选参数：nick <br />
	 * 可选参数：fields
	 * 
	 * @param fields
	 *            需要返回的字段。包括user_id nick sex buyer_credit seller_credit location
	 *            created last_visit等
	 * @param nick
	 *            卖家昵称
	 * @param sessionKey
	 *            授权码
	 * @return 用户信息
	 * @throws ApiException
	 *             api异常
	 */
	public static User getUser(String fields, String nick, String sessionKey)
			throws ApiException {
		UserGetRequest req = new UserGetRequest();
		// A null, empty or blank fields value falls back to this default list. Note that
		// alipay_account appears twice in it.
		if (fields == null || fields.trim().equals("")) {
			fields = "user_id,uid,nick,sex,buyer_credit,seller_credit,location,created,"
					+ "last_visit,birthday,type,status,alipay_no,alipay_account,"
					+ "alipay_account,email,consumer_protection,alipay_bind";
		}

		req.setFields(fields);
		req.setNick(nick == null ? "" : nick);
		// Without a session key the call is made with an empty string rather than null. The call
		// then runs unauthenticated, which the "需要登录" fields may not allow.
		sessionKey = sessionKey == null ? "" : sessionKey;
		UserGetResponse response = OpenServiceClient.getClientAdapter()
				.execute(req, sessionKey);
		if (response.isSuccess()) {
			return response.getUser();
		} else {
			if (response.getSubCode() == null) {
				throw new ApiException(response.getMsg(), response.getSubMsg());
			} else {
				throw new ApiException(response.getSubCode(), response
						.getSubMsg());
			}
		}
	}

	/**
	 * <span class="desc_cn">获取单个用户信息</span><br />
	 * <br />
	 * taobao.user.get 获取单个用户信息 <br />
	 * 必选参数：nick <br />
	 * 可选参数：fields
	 * 
	 * @param fields
	 *            需要返回的字段。包括user_id nick sex buyer_credit seller_credit location
	 *            created last_visit等
	 * @param nick
	 *            卖家昵称
	 * @return 用户信息
	 * @throws ApiException
	 *             api异常
	 */
	public static User getUser(String fields, String nick) throws ApiException {
		return getUser(fields, nick, null);
	}

	/**
	 * <span class="desc_cn">获取单个用户信息</span><br />
	 * <br />
	 * taobao.user.get 获取单个用户信息 <br />
	 * 必选参数：nick
	 * 
	 * @param nick
	 *            卖家昵称
	 * @return 用户信息
	 * @throws ApiException
	 *             api异常
	 */
	public static User getUser(String nick) throws ApiException {	
		return getUser(null, nick, null);
	}

	/**
	 * <span class="desc_cn">获取多个用户信息</span><br />
	 * 
	 * @param fields
	 *            需要返回的字段。包括user_id nick sex buyer_credit seller_credit location
	 *            created last_visit等
	 * @param nicks
	 *            用户昵称
	 * @return 用户信息列表
	 * @throws ApiException
	 *             api异常
	 */
	public static User[] getUsers(String fields, String nicks)
			throws ApiException {
		// The result starts as an empty array, so a successful response with no users returns
		// length 0, never null. It also gives toArray the element type.
		User[] resultArr = new User[] {};
		UsersGetRequest req = new UsersGetRequest();
		if (fields == null || fields.trim().equals("")) {
			// This default list is shorter than the one getUser uses and has no uid, alipay or
			// email fields.
			fields = "user_id,nick,sex,buyer_credit,seller_credit,location,"
					+ "created,last_visit";
		}
		req.setFields(fields);
		// The nicks go through unchanged as a single string. Splitting and formatting them is left
		// to the caller.
		req.setNicks(nicks == null ? "" : nicks);
		UsersGetResponse response = OpenServiceClient.getClientAdapter()
				.execute(req);
		if (response.isSuccess()) {
			if (response.getUsers() != null) {
				resultArr = response.getUsers().toArray(resultArr);
			}
		} else {
			if (response.getSubCode() == null) {
				throw new ApiException(response.getMsg(), response.getSubMsg());
			} else {
				throw new ApiException(response.getSubCode(), response
						.getSubMsg());
			}
		}
		return resultArr;
	}

	/**
	 * <span class="desc_cn">获取多个用户信息</span><br />
	 * 
	 * @param nicks
	 *            用户昵称
	 * @return 用户信息列表
	 * @throws ApiException
	 *             api异常
	 */
	public static User[] getUsers(String nicks) throws ApiException {
		return getUsers(null, nicks);
	}
}
