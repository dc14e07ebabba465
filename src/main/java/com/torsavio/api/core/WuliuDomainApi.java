/*
 * Wraps several logistics and region queries of the Taobao open API as static methods. Each full
 * method builds an SDK request, sets only the optional arguments that are non-null, runs it
 * through the adapter from OpenServiceClient.getClientAdapter() and copies the returned list into
 * an array. On failure it throws ApiException, passing the sub code when one is present and the
 * top-level message otherwise. The two paged order queries return TwoTuples of the shipping array
 * and the total count, and the trace query pairs the trace steps with a map of summary values.
 * Each shorter overload calls a fuller one, fixing some arguments to defaults.
 */
package com.torsavio.api.core;

import com.torsavio.api.domain.TwoTuples;
import com.taobao.api.ApiException;
import com.taobao.api.domain.Area;
import com.taobao.api.domain.LogisticsCompany;
import com.taobao.api.domain.LogisticsPartner;
import com.taobao.api.domain.Shipping;
import com.taobao.api.domain.TransitStepInfo;
import com.taobao.api.request.AreasGetRequest;
import com.taobao.api.request.LogisticsCompaniesGetRequest;
import com.taobao.api.request.LogisticsOrdersDetailGetRequest;
import com.taobao.api.request.LogisticsOrdersGetRequest;
import com.taobao.api.request.LogisticsPartnersGetRequest;
import com.taobao.api.request.LogisticsTraceSearchRequest;
import com.taobao.api.response.AreasGetResponse;
import com.taobao.api.response.LogisticsCompaniesGetResponse;
import com.taobao.api.response.LogisticsOrdersDetailGetResponse;
import com.taobao.api.response.LogisticsOrdersGetResponse;
import com.taobao.api.response.LogisticsPartnersGetResponse;
import com.taobao.api.response.LogisticsTraceSearchResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class WuliuDomainApi {
	/**
	 * <span class="desc_cn">批量获取行政区域信息</span><br />
	 * <br />
	 * 
	 * 可选参数：fields<br />
	 * @param fields 行政区域对象的所有字段
	 * @return 行政区域列表
	 * @throws ApiException api异常
	 */
	public static Area[] getAreas(String fields)
	throws ApiException{
		
		// Fields are set only when non-null, so a null argument leaves the request without a
		// fields value rather than sending an empty one.
		AreasGetRequest request = new AreasGetRequest();
		if (fields != null) {
			request.setFields(fields);
		}
		
		// A null response is not treated as an error: the method then skips the checks below and
		// returns the empty array.
		AreasGetResponse response 
			= OpenServiceClient.getClientAdapter().execute(request);
		
		// The zero-length array is both the result when nothing comes back and the type template
		// for toArray, which allocates a new array of the list's size when the list is not empty.
		Area[] result = new Area[]{};
		
		if (response != null) {
			if (response.isSuccess()) {
				if (response.getAreas() != null) {
					result = response.getAreas().toArray(result);
				}
			}else {
				// When the server gives no sub code, the general message takes the first
				// constructor argument. Either way the sub message is the second argument.
				if (response.getSubCode() == null) {
					throw new ApiException(response.getMsg(), response.getSubMsg());
				}else {
					throw new ApiException(response.getSubCode(), response.getSubMsg());
				}			
			}
		}		
		return result;		
	}
	
	/**
	 * <span class="desc_cn">获取物流公司列表</span><br />
	 * <br />
	 * 可选参数： fields is_recommended order_mode<br />
	 * @param fields 物流公司结果集中哪些字段需要返回，各个字段之间使用逗号分隔例如：code,name
	 * @param isRecommended 是否只查询推荐的公司true/false
	 * @param orderMode 支持online(在线下单)和offline(自己联系快递)两种下单方式，多种方式用逗号分隔，例如："online,offline"
	 * @return 物流公司结果集
	 * @throws ApiException api异常
	 */
	public static LogisticsCompany[] getLogisticsCompanies(String fields,Boolean isRecommended, String orderMode)
	throws ApiException{
		// Each of the three filters is optional. A null isRecommended leaves the flag unset
		// instead of sending false, so the server default applies.
		LogisticsCompaniesGetRequest request = new LogisticsCompaniesGetRequest();
		if (fields != null) {
			request.setFields(fields);
		}
		
		if (isRecommended != null) {
			request.setIsRecommended(isRecommended);
		}
		if (orderMode != null) {
			request.setOrderMode(orderMode);
		}
				
		// The result handling matches getAreas: a null response or a null list returns an empty
		// array, and a failed response throws.
		LogisticsCompaniesGetResponse response 
			= OpenServiceClient.getClientAdapter().execute(request);
		
		LogisticsCompany[] result = new LogisticsCompany[]{};
		
		if (response != null) {
			if (response.isSuccess()) {
				if (response.getLogisticsCompanies() != null) {
					result = response.getLogisticsCompanies().toArray(result);
				}							
			}else {
				if (response.getSubCode() == null) {
					throw new ApiException(response.getMsg(), response.getSubMsg());
				}else {
					throw new ApiException(response.getSubCode(), response.getSubMsg());
				}			
			}
		}		
		return result;
	}
	
	/**
	 * <span class="desc_cn">获取物流公司列表（只查询推荐的公司）</span><br />
	 * <br />
	 * 可选参数： fields order_mode<br />
	 * @param fields 物流公司结果集中哪些字段需要返回，各个字段之间使用逗号分隔例如：code,name
	 * @param orderMode 支持online(在线下单)和offline(自己联系快递)两种下单方式，多种方式用逗号分隔，例如："online,offline"
	 * @return 物流公司结果集
	 * @throws ApiException api异常
	 */
	public static LogisticsCompany[] getLogisticsCompanies(String fields, String orderMode)
	throws ApiException{
		// Hard-codes isRecommended to true, so only recommended companies come back. Callers who
		// want all companies must use the three-argument form with false or null.
		return getLogisticsCompanies(fields,true, orderMode);
	}
	
	/**
	 * <span class="desc_cn">卖家查询自己某一订单的物流订单详情</span><br />
	 * <span class="required">需要登录</span><br />
	 * <br />
	 * 可用的params键：tid buyerNick status sellerConfirm receiverName startCreated endCreated freightPayer type pageNo pageSize<br />
	 * @param fields 需要返回的字段，包括id,order_code,seller_nick,buyer_nick,delivery_start,delivery_end,out_sid,item_title,receiver_name,receiver_phone,receiver_mobile,location,status,type,freight_payer,seller_confirm,company_name,is_success,created,modified。各个字段之间用逗号分隔
	 * @param params 查询条件
	 * @param sessionKey 授权码
	 * @return 物流订单列表
	 * @throws ApiException api异常
	 */
	public static TwoTuples<Shipping[],Long> getLogisticsOrdersDetail(String fields, Map<String, Object> params, String sessionKey)
	throws ApiException{		
		// Stays 0 unless the call succeeds and the response holds a non-null shipping list, so
		// callers cannot tell an empty page from a failed lookup by the count alone.
		Long total= 0L;
		
		LogisticsOrdersDetailGetRequest request = new LogisticsOrdersDetailGetRequest();
		// Null, empty or whitespace-only input, for example "   ", trims to "" and is replaced by
		// the full default field list.
		if (fields != null && !fields.trim().equals("")) {
			request.setFields(fields);
		}else {
			fields = "id,order_code,seller_nick,buyer_nick,delivery_start,delivery_end,out_sid,item_title,receiver_name,receiver_phone,receiver_mobile,location,status,type,freight_payer,seller_confirm,company_name,is_success,created,modified";
			request.setFields(fields);
		}
		
		// params must not be null, because get is called on it directly. Each value is cast to a
		// fixed type: tid, pageNo and pageSize must be Long, so a boxed Integer such as 5 instead
		// of 5L throws ClassCastException. The other keys must be String.
		if (params.get("tid") != null) {
			request.setTid((Long)params.get("tid"));
		}
		if (params.get("buyerNick") != null) {
			request.setBuyerNick((String)params.get("buyerNick"));
		}
		if (params.get("status") != null) {
			request.setStatus((String)params.get("status"));
		}
		if (params.get("sellerConfirm") != null) {
			request.setSellerConfirm((String)params.get("sellerConfirm"));
		}
		if (params.get("receiverName") != null) {
			request.setReceiverName((String)params.get("receiverName"));
		}
		if (params.get("startCreated") != null) {
			// The date strings must match the pattern yyyy-MM-dd HH:mm:ss. A new formatter is
			// built for each use, so no SimpleDateFormat instance, which is not thread-safe, is
			// shared between calls.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				request.setStartCreated(format.parse((String)params.get("startCreated")));							
			} catch (ParseException e) {
				// The original ParseException is dropped. The caller gets only this fixed message
				// and cannot see which of the two dates failed.
				throw new ApiException("The DateFormat Error....");
			}
		}
		if (params.get("endCreated") != null) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				request.setEndCreated(format.parse((String)params.get("endCreated")));
			} catch (ParseException e) {
				throw new ApiException("The DateFormat Error....");
			}
		}
		if (params.get("freightPayer") != null) {
			request.setFreightPayer((String)params.get("freightPayer"));
		}
		if (params.get("type") != null) {
			request.setType((String)params.get("type"));
		}
		// Paging defaults to page 1 with 40 rows when the caller gives no values, so an empty
		// params map still sends an explicit first page.
		if (params.get("pageNo") != null) {
			request.setPageNo((Long)params.get("pageNo"));
		}else {
			request.setPageNo(1L);
		}
		if (params.get("pageSize") != null) {
			request.setPageSize((Long)params.get("pageSize"));
		}else {
			request.setPageSize(40L);
		}
		
		// A null session key is replaced by an empty string before the call, which uses the
		// signed, session-bearing execute overload.
		sessionKey = sessionKey == null ? "" : sessionKey;
		LogisticsOrdersDetailGetResponse response 
			= OpenServiceClient.getClientAdapter().execute(request,sessionKey);
		
		Shipping[] result = new Shipping[]{};
		if (response != null) {
			if (response.isSuccess()) {
				if (response.getShippings() != null) {
					result = response.getShippings().toArray(result);
					// The total is read only alongside a non-null shipping list. If the list is
					// null, total stays 0 even if the response reports a count.
					total = response.getTotalResults();					
				}
			}else {
				if (response.getSubCode() == null) {
					throw new ApiException(response.getMsg(), response.getSubMsg());
				}else {
					throw new ApiException(response.getSubCode(), response.getSubMsg());
				}			
			}
		}		
		// The first element is the page of shipments and the second is the server's total across
		// all pages, as used for paging.
		return new TwoTuples<Shipping[], Long>(result, total);
	}
	
	/**
	 * <span class="desc_cn">卖家查询自己某一订单的物流订单详情</span><br />
	 * <span class="required">需要登录</span><br />
	 * <br />
	 * 
	 * @param fields 需要返回的字段，包括id,order_code,seller_nick,buyer_nick,delivery_start,delivery_end,out_sid,item_title,receiver_name,receiver_phone,receiver_mobile,location,status,type,freight_payer,seller_confirm,company_name,is_success,created,modified。各个字段之间用逗号分隔
	 * @param sessionKey 授权码
	 * @return 物流订单列表
	 * @throws ApiException api异常
	 */
	public static TwoTuples<Shipping[],Long> getLogisticsOrdersDetail(String fields, String sessionKey)
	throws ApiException{
		// An empty map means every filter is absent, so the query falls back to page 1, size 40
		// and the given or default fields.
		Map<String, Object> params = new HashMap<String, Object>();
		return getLogisticsOrdersDetail(fields,params,sessionKey);
		
	}
	
	
	/**
	 * <span class="desc_cn">获取APP订购的物流订单列表</span><br />
	 * <span class="required">需要登录</span><br />
	 * <br />
	 * 可用的params键：tid buyerNick status sellerConfirm receiverName startCreated endCreated freightPayer type pageNo pageSize<br />
	 * @param fields 需要返回的字段，包括tid,seller_nick,buyer_nick,delivery_start,delivery_end,out_sid,item_title,receiver_name,status,type,freight_payer,seller_confirm,company_name,created,modified各个字段之间用逗号分隔 
	 * @param params 查询条件
	 * @param sessionKey 授权码
	 * @return 物流订单列表
	 * @throws ApiException api异常
	 */
	public static TwoTuples<Shipping[],Long> getLogisticsOrders(String fields, Map<String, Object> params, String sessionKey)
	throws ApiException{		
		// Follows the same steps as getLogisticsOrdersDetail, with the same param keys, casts,
		// date pattern and paging defaults. Only the request type and the default field list
		// differ.
		Long total= 0L;
		
		LogisticsOrdersGetRequest request = new LogisticsOrdersGetRequest();
		if (fields != null && !fields.trim().equals("")) {
			request.setFields(fields);
		}else {
			// Unlike the detail default, this list requests tid and leaves out id, order_code,
			// receiver_phone, receiver_mobile, location and is_success.
			fields = "tid,seller_nick,buyer_nick,delivery_start,delivery_end,out_sid,item_title,receiver_name,status,type,freight_payer,seller_confirm,company_name,created,modified";
			request.setFields(fields);
		}
		
		if (params.get("tid") != null) {
			request.setTid((Long)params.get("tid"));
		}
		if (params.get("buyerNick") != null) {
			request.setBuyerNick((String)params.get("buyerNick"));
		}
		if (params.get("status") != null) {
			request.setStatus((String)params.get("status"));
		}
		if (params.get("sellerConfirm") != null) {
			request.setSellerConfirm((String)params.get("sellerConfirm"));
		}
		if (params.get("receiverName") != null) {
			request.setReceiverName((String)params.get("receiverName"));
		}
		if (params.get("startCreated") != null) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				request.setStartCreated(format.parse((String)params.get("startCreated")));							
			} catch (ParseException e) {
				throw new ApiException("The DateFormat Error....");
			}
		}
		if (params.get("endCreated") != null) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				request.setEndCreated(format.parse((String)params.get("endCreated")));
			} catch (ParseException e) {
				throw new ApiException("The DateFormat Error....");
			}
		}
		if (params.get("freightPayer") != null) {
			request.setFreightPayer((String)params.get("freightPayer"));
		}
		if (params.get("type") != null) {
			request.setType((String)params.get("type"));
		}
		if (params.get("pageNo") != null) {
			request.setPageNo((Long)params.get("pageNo"));
		}else {
			request.setPageNo(1L);
		}
		if (params.get("pageSize") != null) {
			request.setPageSize((Long)params.get("pageSize"));
		}else {
			request.setPageSize(40L);
		}
		
		sessionKey = sessionKey == null ? "" : sessionKey;
		LogisticsOrdersGetResponse response 
			= OpenServiceClient.getClientAdapter().execute(request,sessionKey);
		
		// As in the detail query, the total is filled only when the shipping list is non-null.
		// Otherwise the pair carries an empty array and 0.
		Shipping[] result = new Shipping[]{};
		if (response != null) {
			if (response.isSuccess()) {
				if (response.getShippings() != null) {
					result = response.getShippings().toArray(result);
					total = response.getTotalResults();					
				}
			}else {
				if (response.getSubCode() == null) {
					throw new ApiException(response.getMsg(), response.getSubMsg());
				}else {
					throw new ApiException(response.getSubCode(), response.getSubMsg());
				}			
			}
		}		
		return new TwoTuples<Shipping[], Long>(result, total);
	}
	
	/**
	 * <span class="desc_cn">获取APP订购的物流订单列表</span><br />
	 * <span class="required">需要登录</span><br />
	 * <br />
	 * @param fields 需要返回的字段，包括tid,seller_nick,buyer_nick,delivery_start,delivery_end,out_sid,item_title,receiver_name,status,type,freight_payer,seller_confirm,company_name,created,modified各个字段之间用逗号分隔 
	 * @param sessionKey 授权码
	 * @return 物流订单列表
	 * @throws ApiException api异常
	 */
	public static TwoTuples<Shipping[],Long> getLogisticsOrders(String fields, String sessionKey)
	throws ApiException{
		// Passes a fresh empty map, which gives the default page and page size with no filters.
		Map<String, Object> params = new HashMap<String, Object>();
		return getLogisticsOrders(fields,params,sessionKey);
		
	}
	
	/**
	 * <span class="desc_cn">查询可用货到付款物流公司</span><br />
	 * <br />
	 * 可选参数：service_type goods_value source_id target_id<br />
	 * @param serviceType 支持款到发货(ed),货到付款(cod)两种方式
	 * @param sourceId 由城市名+"市"字组成，例如北京市，如需查询整个省的服务能力，使用省名+"省"字，例如浙江省。
	 * @param targetId 由城市名+"市"字组成，例如北京市，如需查询整个省的服务能力，使用省名+"省"字，例如浙江省。
	 * @param goodsValue 货物价值
	 * @return 物流公司列表
	 * @throws ApiException api异常
	 */
	public static LogisticsPartner[] getLogisticsPartners(String serviceType,String sourceId,String targetId,String goodsValue)
	throws ApiException{
		
		LogisticsPartnersGetRequest request = new LogisticsPartnersGetRequest();
		// All four criteria are optional and are set only when non-null, so the server applies its
		// own defaults for the ones left out.
		if (serviceType != null) {
			request.setServiceType(serviceType);
		}
		if (sourceId != null) {
			request.setSourceId(sourceId);
		}
		if (targetId != null) {
			request.setTargetId(targetId);
		}
		if (goodsValue != null) {
			request.setGoodsValue(goodsValue);
		}
		
		LogisticsPartnersGetResponse response 
			= OpenServiceClient.getClientAdapter().execute(request);
		
		// A null response or a null partner list gives an empty array, while a failed response
		// throws.
		LogisticsPartner[] result = new LogisticsPartner[]{};
		
		if (response != null) {
			if (response.isSuccess()) {
				if (response.getLogisticsPartners() != null) {
					result = response.getLogisticsPartners().toArray(result);
				}				
			}else {
				if (response.getSubCode() == null) {
					throw new ApiException(response.getMsg(), response.getSubMsg());
				}else {
					throw new ApiException(response.getSubCode(), response.getSubMsg());
				}			
			}
		}
		
		return result;
	}
	
	/**
	 * <span class="desc_cn">查询可用货到付款物流公司</span><br />
	 * <br />
	 * 可选参数：service_type goods_value<br />
	 * @param serviceType 支持款到发货(ed),货到付款(cod)两种方式
	 * @param goodsValue 货物价值
	 * @return 物流公司列表
	 * @throws ApiException api异常
	 */
	public static LogisticsPartner[] getLogisticsPartners(String serviceType,String goodsValue)
	throws ApiException{
		// Leaves sourceId and targetId unset, so the query is not limited to a route between
		// places.
		return getLogisticsPartners(serviceType,null,null,goodsValue);
	}
	
	/**
	 * <span class="desc_cn">查询可用货到付款物流公司</span><br />
	 * <br />
	 * 可选参数：goods_value<br />
	 * @param goodsValue 货物价值
	 * @return 物流公司列表
	 * @throws ApiException api异常
	 */
	public static LogisticsPartner[] getLogisticsPartners(String goodsValue)
	throws ApiException{
		// Fixes the service type to "cod" and leaves source and target unset, so only goodsValue
		// varies.
		return getLogisticsPartners("cod",null,null,goodsValue);
	}
	
	/**
	 * <span class="desc_cn">卖家查询自己某一物流订单的物流跟踪详情</span><br />
	 * <br />
	 * 卖家可以通过传入的tid参数查询自己的物流跟踪信息。
	 * <br />
	 * 可选参数：tid seller_nick<br />
	 * @param tid 交易号
	 * @param sellerNick 卖家昵称
	 * @return 卖家的物流跟踪信息
	 * @throws ApiException api异常
	 */
	public static TwoTuples<TransitStepInfo[],Map<String,Object>> getLogisticsTraceSearch(Long tid,String sellerNick)
	throws ApiException{
		// Both values start empty, so a successful response without trace steps still returns an
		// empty array and the filled summary map.
		TransitStepInfo[] traceList = new TransitStepInfo[]{};
		Map<String, Object> details = new HashMap<String, Object>();
		
		LogisticsTraceSearchRequest request = new LogisticsTraceSearchRequest();
		if (tid != null) {
			request.setTid(tid);
		}
		if (sellerNick != null) {
			request.setSellerNick(sellerNick);
		}
		
		LogisticsTraceSearchResponse response 
			= OpenServiceClient.getClientAdapter().execute(request);
		if (response.isSuccess()) {
			
			// The summary map always gets the four keys outSid, companyName, returnTid and status
			// after a success. A value can be null if the response lacks it, which HashMap
			// accepts.
			String outSid = response.getOutSid();
			details.put("outSid", outSid);
			String companyName = response.getCompanyName();
			details.put("companyName", companyName);
			Long returnTid = response.getTid();
			details.put("returnTid", returnTid);
			String status = response.getStatus();
			details.put("status", status);
			if (response.getTraceList() != null) {
				traceList = response.getTraceList().toArray(traceList);
			}
			
		}else {
			// Unlike the other methods, the exception here carries only the sub code or only the
			// general message, and the sub message is not included.
			if (response.getSubCode() == null) {
				throw new ApiException(response.getMsg());
			}else {
				throw new ApiException(response.getSubCode());
			}
		}
		// The first element is the ordered trace steps and the second is the summary map keyed as
		// above.
		return new TwoTuples<TransitStepInfo[], Map<String,Object>>(traceList, details);
	}
}
