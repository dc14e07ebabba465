/*
 * Wraps three Taobao open-platform affiliate item calls as static methods: link conversion, item
 * detail lookup, and keyword or category search. Each method builds an SDK request and sends it
 * through the adapter returned by OpenServiceClient.getClientAdapter(). It then unpacks the
 * response into a TwoTuples holding an item array and the reported total. Each full-argument
 * method fills in a default field list when fields is null or blank, copies only non-null
 * arguments onto the request, and turns an unsuccessful response into an ApiException. The shorter
 * overloads pass null for what they omit and delegate to the full method, and no state is kept
 * between calls.
 */
package com.torsavio.api.core;

import com.torsavio.api.domain.TwoTuples;
import com.taobao.api.ApiException;
import com.taobao.api.domain.TaobaokeItem;
import com.taobao.api.domain.TaobaokeItemDetail;
import com.taobao.api.request.TaobaokeItemsConvertRequest;
import com.taobao.api.request.TaobaokeItemsDetailGetRequest;
import com.taobao.api.request.TaobaokeItemsGetRequest;
import com.taobao.api.response.TaobaokeItemsConvertResponse;
import com.taobao.api.response.TaobaokeItemsDetailGetResponse;
import com.taobao.api.response.TaobaokeItemsGetResponse;

import java.util.Map;

/**
 * Has only static methods and no fields. Overloads are chosen by parameter type, so a call such as
 * getTaobaokeItems(fields, nick, null) with a bare null does not compile, because both the String
 * keyword and the Long cid versions match; the same holds for the two three-argument
 * getTaobaokeItemsConvert overloads.
 */
public class TaokeDomainApi {

	/**
	 * 淘宝客物品转换api
	 * @param fields 调用方需要显示的淘宝客商品的字段。建议将需要出现的字段全部带上，这样有利于后续新加字段的显示。可选值：url， 
	 * user_type，title，nick，pic_url，cid，price，type，commission，commission_rate，commission_num，
	 * commission_volume，shop_click_url（二合一店铺链接），seller_credit_score（卖家信用），item_location（宝贝
	 * 所在地），volume（30天销售量）必须是一个到多个字段的组合，不能为空，例如：num_iid，title，nick，type，
	 * cid，price，pic_urlcommission，commission_rate，commission_num，commission_volume，shop_click_url，seller_credit_score，
	 * item_location，volume。
	 * @param nick 授权app的卖家昵称
	 * @param outerCode 外部网店自定义的CODE
	 * @param numIids num_iid：为整型标示，NUM_IID在淘宝集市和天猫是唯一的。注意：该值和outer_code参数必传一个！格式：num_iid1,num_iid2,num_iid3,...,num_iidN，上限N=40，请求的商品数多于40时，按每40一组拆分，越靠前的商品将被轮询。格式：num_iid1,num_iid2,num_iid3,...,num_iidN，上限N=40，请求的商品数多于40时，按每40一组拆分，越靠前的商品将被轮询。
	 * @param pid 推广位id，mm_xxx_xxx_xxx的第三段
	 * @param isMobile 是否为无线客户专用的淘客链接，true：无线客户专用，false：正常连接，默认为false。
	 * @return 淘宝客商品数组及总数
	 * @throws ApiException
	 */
	public static TwoTuples<TaobaokeItem[], Long> getTaobaokeItemsConvert(String fields, String nick,
			String outerCode, String numIids, Long pid, Boolean isMobile) throws ApiException {
		// Starts as a zero-length array, so a successful response that carries no item list still
		// returns a non-null, empty array.
		TaobaokeItem[] taobaokeItems = new TaobaokeItem[0];
		// Left null unless the response includes an item list, so callers must handle a null total
		// next to an empty array.
		Long totalNum = null;
		TaobaokeItemsConvertRequest req = new TaobaokeItemsConvertRequest();
		// A null, empty or whitespace-only value such as "  ", which trims to "", is replaced by
		// the default list below. Any other value is sent exactly as given, surrounding spaces
		// included.
		if (fields == null || fields.trim().equals(""))
			req.setFields("num_iid,title,nick,pic_url,price,click_url," +
					"commission,commission_rate,commission_num,commission_volume,shop_click_url" +
					",seller_credit_score,item_location,volume");
		else
			req.setFields(fields);
		// Each optional argument is set only when non-null, so an omitted value is left off the
		// request rather than sent as null. Nothing here checks that at least one of numIids or
		// outerCode was supplied; that is left to the service.
		if (nick != null)
			req.setNick(nick);
		if (outerCode != null)
			req.setOuterCode(outerCode);
		if (numIids != null)
			req.setNumIids(numIids);
		if (pid != null)
			req.setPid(pid);
		// isMobile is the only optional argument given a default here. Null becomes false, so the
		// conversion request carries the flag on every call.
		if (isMobile != null)
			req.setIsMobile(isMobile);
		else
			req.setIsMobile(false);
		// The call returns the parsed response; any ApiException thrown by execute propagates to
		// the caller unchanged.
		TaobaokeItemsConvertResponse resp = OpenServiceClient.getClientAdapter().execute(req);
		// Only a successful response is unpacked. A success with a null item list falls through
		// and returns the empty array and null total set above.
		if (resp.isSuccess()) {
			if (resp.getTaobaokeItems() != null) {
				// The total is read from the response, not counted from the list, so it is
				// whatever the service reports and need not equal the array length.
				totalNum = resp.getTotalResults();
				// Passing the zero-length array makes toArray allocate a new array of the list's
				// exact size. The empty array is only a type hint and is never
				// filled.
				taobaokeItems = resp.getTaobaokeItems().toArray(taobaokeItems);
			}
		} else {
			// The exception text is the sub code when one is present, otherwise the general
			// message. Code that matches on the message sees one or the other, never both.
			if (resp.getSubCode() == null)
				throw new ApiException(resp.getMsg());
			else
				throw new ApiException(resp.getSubCode());
		}
		// On a success without items the result is the pair (empty array, null).
		return new TwoTuples<TaobaokeItem[], Long>(taobaokeItems, totalNum);
	}

	/**
	 * 淘宝客物品转换api
	 * @param fields 调用方需要显示的淘宝客商品的字段。建议将需要出现的字段全部带上，这样有利于后续新加字段的显示。可选值：url， 
	 * user_type，title，nick，pic_url，cid，price，type，commission，commission_rate，commission_num，
	 * commission_volume，shop_click_url（二合一店铺链接），seller_credit_score（卖家信用），item_location（宝贝
	 * 所在地），volume（30天销售量）必须是一个到多个字段的组合，不能为空，例如：num_iid，title，nick，type，
	 * cid，price，pic_urlcommission，commission_rate，commission_num，commission_volume，shop_click_url，seller_credit_score，
	 * item_location，volume。
	 * @param nick 授权app的卖家昵称
	 * @param numIids num_iid：为整型标示，NUM_IID在淘宝集市和天猫是唯一的。注意：该值和outer_code参数必传一个！格式：num_iid1,num_iid2,num_iid3,...,num_iidN，上限N=40，请求的商品数多于40时，按每40一组拆分，越靠前的商品将被轮询。格式：num_iid1,num_iid2,num_iid3,...,num_iidN，上限N=40，请求的商品数多于40时，按每40一组拆分，越靠前的商品将被轮询。
	 * @return 淘宝客商品数组及总数
	 * @throws ApiException
	 */
	public static TwoTuples<TaobaokeItem[], Long> getTaobaokeItemsConvert(String fields, String nick,
			String numIids) throws ApiException {
		// outerCode, pid and isMobile are passed as null. The full method leaves the first two
		// unset and turns isMobile into false.
		return getTaobaokeItemsConvert(fields, nick, null, numIids, null, null);
	}

	/**
	 * 淘宝客物品转换api
	 * @param fields 调用方需要显示的淘宝客商品的字段。建议将需要出现的字段全部带上，这样有利于后续新加字段的显示。可选值：url， 
	 * user_type，title，nick，pic_url，cid，price，type，commission，commission_rate，commission_num，
	 * commission_volume，shop_click_url（二合一店铺链接），seller_credit_score（卖家信用），item_location（宝贝
	 * 所在地），volume（30天销售量）必须是一个到多个字段的组合，不能为空，例如：num_iid，title，nick，type，
	 * cid，price，pic_urlcommission，commission_rate，commission_num，commission_volume，shop_click_url，seller_credit_score，
	 * item_location，volume。
	 * @param numIids num_iid：为整型标示，NUM_IID在淘宝集市和天猫是唯一的。注意：该值和outer_code参数必传一个！格式：num_iid1,num_iid2,num_iid3,...,num_iidN，上限N=40，请求的商品数多于40时，按每40一组拆分，越靠前的商品将被轮询。格式：num_iid1,num_iid2,num_iid3,...,num_iidN，上限N=40，请求的商品数多于40时，按每40一组拆分，越靠前的商品将被轮询。
	 * @param pid 推广位id，mm_xxx_xxx_xxx的第三段
	 * @return 淘宝客商品数组及总数
	 * @throws ApiException
	 */
	public static TwoTuples<TaobaokeItem[], Long> getTaobaokeItemsConvert(String fields, String numIids, Long pid)
			throws ApiException {
		// nick and outerCode are passed as null, so only fields, numIids, pid and the default
		// isMobile of false reach the request.
		return getTaobaokeItemsConvert(fields, null, null, numIids, pid, null);
	}
	
	/**
	 * 淘宝客物品详情api
	 * @param fields 必须是一个到多个字段的组合，不能为空，注意该字段大小写敏感。可选值：url,user_type,nick,cid,pic_url,title,price,type,commission,
	 * commission_rate,commission_num,commission_volume,shop_click_url （二合一店铺链接）,seller_credit_score （卖家信用）,
	 * relate_item （店铺三品）,props_name（属性名称）,detail_url（详情地址）,item_location（宝贝所在地）,desc（描述）,
	 * has_invoice（有发票）,has_warranty（有保修）,one_station（有同城货到付款）,file_id（file_id）,has_discount、
	 * has_showcase（橱窗推荐）,item_id,valid_score（有效期）,total_num（总库存）,multi_img（附图）,max_buyer（可购买数量）,
	 * min_buyer（起购数量）,seller_id（卖家id）,stuff_status,commission_url（佣金地址）,sold_quantity（销售总数量）,
	 * vertical_market（商品标示，多个以逗号分隔）,auction_increment（加价幅度）,after_sale_id(售后ID)点击可查看详细内容。
	 * 建议将需要出现的字段全部带上，这样有利于后续新加字段的显示。
	 * @param numIids num_iid:为整型标示，NUM_IID在淘宝集市和天猫是唯一的；格式：num_iid1,num_iid2,num_iid3,...,num_iidN，上限N=40，请求的商品数多于40时，按每40一组拆分，越靠前的商品将被轮询。
	 * @param nick 卖家昵称
	 * @param outerCode 外部网店自定义的CODE
	 * @param pid 推广位id，mm_xxx_xxx_xxx的第三段
	 * @return 淘宝客详情数组及总数
	 * @throws ApiException
	 */
	public static TwoTuples<TaobaokeItemDetail[], Long> getTaobaokeItemDetail(String fields, String numIids,
			String nick, String outerCode, Long pid) throws ApiException {
		// Same empty-array start as the conversion call, so a success with no detail list returns
		// a zero-length array.
		TaobaokeItemDetail[] taobaokeItemDetails = new TaobaokeItemDetail[0];
		// Null unless the response includes a detail list.
		Long totalNum = null;
		TaobaokeItemsDetailGetRequest req = new TaobaokeItemsDetailGetRequest();
		// The default field list for detail requests differs from the one used by conversion and
		// search. The same null-or-blank test decides when it is applied.
		if (fields == null || fields.trim().equals(""))
			req.setFields("click_url,shop_click_url,seller_credit_score," +
					"detail_url,num_iid,title,nick,type,desc," +
					"props_name," +
					"pic_url,num,valid_thru,list_time,delist_time," +
					"location," +
					"price,post_fee,express_fee,ems_fee," +
					"has_invoice,has_showcase," +
					"item_img,prop_img," +
					"volume");
		else
			req.setFields(fields);
		// Unlike the conversion call, the detail request gets no isMobile value, so only these
		// four optional arguments are ever copied onto it.
		if (numIids != null)
			req.setNumIids(numIids);
		if (nick != null)
			req.setNick(nick);
		if (outerCode != null)
			req.setOuterCode(outerCode);
		if (pid != null)
			req.setPid(pid);
		// Sent through the same shared adapter as the other calls.
		TaobaokeItemsDetailGetResponse resp = OpenServiceClient.getClientAdapter().execute(req);
		// The unpacking mirrors the conversion call: items and total are read only when the detail
		// list is non-null.
		if (resp.isSuccess()) {
			if (resp.getTaobaokeItemDetails() != null) {
				totalNum = resp.getTotalResults();
				taobaokeItemDetails = resp.getTaobaokeItemDetails().toArray(taobaokeItemDetails);
			}
		} else {
			// Failure handling matches the other calls: the sub code when present, otherwise the
			// message.
			if (resp.getSubCode() == null)
				throw new ApiException(resp.getMsg());
			else
				throw new ApiException(resp.getSubCode());
		}
		// For example, a success response with a null detail list yields (empty array, null).
		return new TwoTuples<TaobaokeItemDetail[], Long>(taobaokeItemDetails, totalNum);
	}

	/**
	 * 淘宝客物品详情api
	 * @param fields 必须是一个到多个字段的组合，不能为空，注意该字段大小写敏感。可选值：url,user_type,nick,cid,pic_url,title,price,type,commission,
	 * commission_rate,commission_num,commission_volume,shop_click_url （二合一店铺链接）,seller_credit_score （卖家信用）,
	 * relate_item （店铺三品）,props_name（属性名称）,detail_url（详情地址）,item_location（宝贝所在地）,desc（描述）,
	 * has_invoice（有发票）,has_warranty（有保修）,one_station（有同城货到付款）,file_id（file_id）,has_discount、
	 * has_showcase（橱窗推荐）,item_id,valid_score（有效期）,total_num（总库存）,multi_img（附图）,max_buyer（可购买数量）,
	 * min_buyer（起购数量）,seller_id（卖家id）,stuff_status,commission_url（佣金地址）,sold_quantity（销售总数量）,
	 * vertical_market（商品标示，多个以逗号分隔）,auction_increment（加价幅度）,after_sale_id(售后ID)点击可查看详细内容。
	 * 建议将需要出现的字段全部带上，这样有利于后续新加字段的显示。
	 * @param numIid num_iid:为整型标示，NUM_IID在淘宝集市和天猫是唯一的；格式：num_iid1,num_iid2,num_iid3,...,num_iidN，上限N=40，请求的商品数多于40时，按每40一组拆分，越靠前的商品将被轮询。
	 * @param nick 卖家昵称
	 * @return 淘宝客详情数组及总数
	 * @throws ApiException
	 */
	public static TwoTuples<TaobaokeItemDetail[], Long> getTaobaokeItemDetail(String fields, String numIid, String nick)
			throws ApiException {
		// The numIid argument is forwarded as the numIids list, so a comma-separated list of ids
		// works here just as in the full method.
		return getTaobaokeItemDetail(fields, numIid, nick, null, null);
	}

	/**
	 * 淘宝客物品详情api
	 * @param fields 必须是一个到多个字段的组合，不能为空，注意该字段大小写敏感。可选值：url,user_type,nick,cid,pic_url,title,price,type,commission,
	 * commission_rate,commission_num,commission_volume,shop_click_url （二合一店铺链接）,seller_credit_score （卖家信用）,
	 * relate_item （店铺三品）,props_name（属性名称）,detail_url（详情地址）,item_location（宝贝所在地）,desc（描述）,
	 * has_invoice（有发票）,has_warranty（有保修）,one_station（有同城货到付款）,file_id（file_id）,has_discount、
	 * has_showcase（橱窗推荐）,item_id,valid_score（有效期）,total_num（总库存）,multi_img（附图）,max_buyer（可购买数量）,
	 * min_buyer（起购数量）,seller_id（卖家id）,stuff_status,commission_url（佣金地址）,sold_quantity（销售总数量）,
	 * vertical_market（商品标示，多个以逗号分隔）,auction_increment（加价幅度）,after_sale_id(售后ID)点击可查看详细内容。
	 * 建议将需要出现的字段全部带上，这样有利于后续新加字段的显示。
	 * @param numIid num_iid:为整型标示，NUM_IID在淘宝集市和天猫是唯一的；格式：num_iid1,num_iid2,num_iid3,...,num_iidN，上限N=40，请求的商品数多于40时，按每40一组拆分，越靠前的商品将被轮询。
	 * @param pid 推广位id，mm_xxx_xxx_xxx的第三段
	 * @return 淘宝客详情数组及总数
	 * @throws ApiException
	 */
	public static TwoTuples<TaobaokeItemDetail[], Long> getTaobaokeItemDetail(String fields, String numIid, Long pid)
			throws ApiException {
		// nick and outerCode are passed as null, so the lookup is keyed only by the ids and the
		// pid.
		return getTaobaokeItemDetail(fields, numIid, null, null, pid);
	}
	
	/**
	 * 淘宝客的物品搜索api
	 * @param fields 调用方需要显示的淘宝客商品的字段。建议将需要出现的字段全部带上，这样有利于后续新加字段的显示。可选值：url， 
	 * user_type，title，nick，pic_url，cid，price，type，commission，commission_rate，commission_num，
	 * 
	 * （二合一店铺链接），item_location（宝贝所在地），volume（30天销售量）必须是一个到多个字段的组合，不能为空，例如：num_iid，
	 * title，nick，type，cid，price，pic_urlcommission，commission_rate，commission_num，commission_volume，shop_click_url，seller_credit_score，
	 * item_location，volume。
	 * @param nick 授权app的卖家昵称
	 * @param pid 推广位id，mm_xxx_xxx_xxx的第三段
	 * @param keyword 搜索关键字，商品标题（关键字必须使用UTF8编码）
	 * @param cid 淘客商品目录id，和keyword不能同时为空
	 * @param params 可选的参数，可选参数名及所对应的参数值。
	 * <br>可选参数名为：
	 * <p>startPrice 商品的起始价格，单位为：元
	 * <p>endPrice 商品的结束价格，单位为：元
	 * <p>startCredit 所查询商品的卖家等级，大于此级别
	 * <p>endCredit 所查询商品的卖家等级，小于此级别
	 * <p>sort 排序方式，可用：sort_commissionrate 、sort_price 
	 * <p>guarantee 设置消费者保障必选参数，可用：True（是）False（否）
	 * <p>startCommissionRate 增加对搜索商品的筛选，默认空，表示不管比例有多少的商品都显示。设置后会按设置的参数，查找佣金比例大于该设置值的商品。
	 * 取值为0-100，值得格式为20表示佣金比例大于20%的商品，19.5表示佣金比例大于19.5%的商品，最多一位小数。
	 * 该参数与endCommissionRate一起使用可查询一段区间。
	 * <p>endCommissionRate 增加对搜索商品的筛选，默认空，表示不管比例有多少的商品都显示。设置该值后会按设置的参数，
	 * 查找佣金比例小于该设置值的商品。取值0-100，值得格式为50表示佣金比例低于50%的商品，47.5表示佣金比例低于47.5%
	 * 的商品，最多一位小数。该参数与startCommissionRate一起使用可查询一段区间。
	 * <p>startCommissionNum 可以增加对搜索商品的筛选，默认空，表示商品无论销售量有多少，都进行显示。设置该项后，指定
	 * 在最近一个月内取值值在1-600000之间，如，设置为20-（注意，这里的-是连接符号），将仅显示从搜索查询进入并且交易
	 * 成功的商品数大于20个的所有推广商品。您也可以 只设置其中的一个值来查询一段区间。
	 * <p>endCommissionNum 可以增加对搜索商品的筛选，默认空，表示商品无论销售量有多少，都进行显示。设置该项后，指
	 * 定在最近一个月内取 值值在1-600000之间，如，设置为20-，将仅显示从搜索查询进入并且交易成功的商品数小于20个的 所
	 * 有推广商品。您也可以只设置其中的一个值来查询一段区间。
	 * <p>startTotalnum 剩下的库存量的最小值，默认为空，如果设置，范围在大于0-600000之间
	 * <p>endTotalnum 剩下的库存量的最大值，默认为空，如果设置，范围在大于0-600000之间
	 * <p>vipCard 消费者保障服务,1:加入vip 2:加入vip+
	 * <p>cashOndelivery  是否全国货到付款0:不需要货到付款 1:需要货到付款
	 * <p>mallItem free不限 0天猫 1：淘宝，默认为0
	 * <p>outerCode 外部CODE（站长自定义渠道名称），大小写敏感。
	 * <p>pageNo 页码，参数类型为Long
	 * <p>pageSize 每页数量，参数类型为Long，默认40
	 * @return 淘宝客商品数组及总数
	 * @throws ApiException
	 */
	public static TwoTuples<TaobaokeItem[], Long> getTaobaokeItems(String fields, String nick,
			String pid, String keyword, Long cid, Map<String, Object> params) throws ApiException {
		// Zero-length start, so a successful search with no item list returns an empty array
		// rather than null.
		TaobaokeItem[] taobaokeItems = new TaobaokeItem[0];
		Long totalNum = null;
		TaobaokeItemsGetRequest req = new TaobaokeItemsGetRequest();
		// The default search field list is the same one the conversion call uses.
		if (fields == null || fields.trim().equals(""))
			req.setFields("num_iid,title,nick,pic_url,price,click_url," +
					"commission,commission_rate,commission_num,commission_volume,shop_click_url" +
					",seller_credit_score,item_location,volume");
		else
			req.setFields(fields);
		// nick, pid, keyword and cid are each set only when non-null. Which of keyword or cid must
		// be present is not checked here.
		if (nick != null)
			req.setNick(nick);
		if (pid != null)
			req.setPid(pid);
		if (keyword != null)
			req.setKeyword(keyword);
		if (cid != null)
			req.setCid(cid);
		// All map keys are read only when params is non-null. With a null map, as every shorter
		// overload passes, the defaults for overseasItem, pageSize and isMobile below are not
		// applied and those fields stay unset.
		if (params != null) {
			// Values are cast to String here, so a numeric price such as a Double 9.9 throws
			// ClassCastException; pass "9.9" instead. Each key is looked up twice, once to test
			// and once to read.
			if (params.get("startPrice") != null)
				req.setStartPrice((String) params.get("startPrice"));
			if (params.get("endPrice") != null)
				req.setEndPrice((String) params.get("endPrice"));
			// autoSend and area are read even though the method's parameter notes do not list
			// them. The same is true for cashCoupon, overseasItem, sevendaysReturn, realDescribe,
			// onemonthRepair and isMobile.
			if(params.get("autoSend")!=null){
				req.setAutoSend((String) params.get("autoSend"));
			}
			if(params.get("area")!=null){
				req.setArea((String) params.get("area"));
			}
			// Credit bounds are passed through as strings without checking their range or order.
			if (params.get("startCredit") != null)
				req.setStartCredit((String) params.get("startCredit"));
			if (params.get("endCredit") != null)
				req.setEndCredit((String) params.get("endCredit"));
			if (params.get("sort") != null)
				req.setSort((String) params.get("sort"));
			if (params.get("guarantee") != null)
				req.setGuarantee((String) params.get("guarantee"));
			// Commission-rate bounds are forwarded as given, for example "19.5". Any range or
			// decimal-place rule is left to the service.
			if (params.get("startCommissionRate") != null)
				req.setStartCommissionRate((String) params.get("startCommissionRate"));
			if (params.get("endCommissionRate") != null)
				req.setEndCommissionRate((String) params.get("endCommissionRate"));
			if (params.get("startCommissionNum") != null)
				req.setStartCommissionNum((String) params.get("startCommissionNum"));
			if (params.get("endCommissionNum") != null)
				req.setEndCommissionNum((String) params.get("endCommissionNum"));
			if (params.get("startTotalnum") != null)
				req.setStartTotalnum((String) params.get("startTotalnum"));
			if (params.get("endTotalnum") != null)
				req.setEndTotalnum((String) params.get("endTotalnum"));
			if (params.get("cashCoupon") != null)
				req.setCashCoupon((String) params.get("cashCoupon"));
			if (params.get("vipCard") != null)
				req.setVipCard((String) params.get("vipCard"));
			// overseasItem defaults to the string "false", not a Boolean, whenever the map lacks
			// the key.
			if (params.get("overseasItem") != null)
				req.setOverseasItem((String) params.get("overseasItem"));
			else
				req.setOverseasItem("false");
			if (params.get("sevendaysReturn") != null)
				req.setSevendaysReturn((String) params.get("sevendaysReturn"));
			if (params.get("realDescribe") != null)
				req.setRealDescribe((String) params.get("realDescribe"));
			if (params.get("onemonthRepair") != null)
				req.setOnemonthRepair((String) params.get("onemonthRepair"));
			if (params.get("cashOndelivery") != null)
				req.setCashOndelivery((String) params.get("cashOndelivery"));
			if (params.get("mallItem") != null)
				req.setMallItem((String) params.get("mallItem"));
			// pageNo must be a Long. An Integer 2 fails the cast, so callers must pass 2L.
			if (params.get("pageNo") != null)
				req.setPageNo((Long) params.get("pageNo"));
			// pageSize must also be a Long and defaults to 40L. For example, a map holding only
			// "pageNo" -> 3L requests page 3 with 40 items per page.
			if (params.get("pageSize") != null)
				req.setPageSize((Long) params.get("pageSize"));
			else
				req.setPageSize(40L);
			if (params.get("outerCode") != null)
				req.setOuterCode((String) params.get("outerCode"));
			// isMobile must be a Boolean and defaults to false, matching the conversion call's
			// default.
			if (params.get("isMobile") != null)
				req.setIsMobile((Boolean) params.get("isMobile"));
			else
				req.setIsMobile(false);
		}
		// Executed through the same shared adapter as the other two calls.
		TaobaokeItemsGetResponse resp = OpenServiceClient.getClientAdapter().execute(req);
		// A success with a null item list returns the empty array and null total.
		if (resp.isSuccess()) {
			if (resp.getTaobaokeItems() != null) {
				// The total is the service's count of matches, which can exceed the items in this
				// page. For example, a total of 120 with pageSize 40 spans three pages.
				totalNum = resp.getTotalResults();
				taobaokeItems = resp.getTaobaokeItems().toArray(taobaokeItems);
			}
		} else {
			// Failure text is the sub code when present, otherwise the message.
			if (resp.getSubCode() == null)
				throw new ApiException(resp.getMsg());
			else
				throw new ApiException(resp.getSubCode());
		}
		// The caller gets this page's items together with the overall total.
		return new TwoTuples<TaobaokeItem[], Long>(taobaokeItems, totalNum);
	}

	/**
	 * 淘宝客的物品搜索api
	 * @param fields 调用方需要显示的淘宝客商品的字段。建议将需要出现的字段全部带上，这样有利于后续新加字段的显示。可选值：url， 
	 * user_type，title，nick，pic_url，cid，price，type，commission，commission_rate，commission_num，
	 * 
	 * commission_volume，shop_click_url
	 * （二合一店铺链接），seller_credit_score（卖家信用），item_location（宝贝所在地），volume（30天销售量）必须是一
	 * 个到多个字段的组合，不能为空，例如：num_iid，
	 * title，nick，type，cid，price，pic_urlcommission，commission_rate，commission_num，commission_volume，
	 * shop_click_url，seller_credit_score，item_location，volume。
	 * @param nick 授权app的卖家昵称
	 * @param pid 推广位id，mm_xxx_xxx_xxx的第三段
	 * @param keyword 搜索关键字，商品标题（关键字必须使用UTF8编码）
	 * @return 淘宝客商品数组及总数
	 * @throws ApiException
	 */
	public static TwoTuples<TaobaokeItem[], Long> getTaobaokeItems(String fields, String nick, String pid, String keyword)
			throws ApiException {
		// Keyword-only search with a null params map, so no page size, isMobile or overseasItem
		// default is sent.
		return getTaobaokeItems(fields, nick, pid, keyword, null, null);
	}

	/**
	 * 淘宝客的物品搜索api
	 * @param fields 调用方需要显示的淘宝客商品的字段。建议将需要出现的字段全部带上，这样有利于后续新加字段的显示。可选值：url， 
	 * user_type，title，nick，pic_url，cid，price，type，commission，commission_rate，commission_num，
	 * 
	 * commission_volume，shop_click_url
	 * （二合一店铺链接），seller_credit_score（卖家信用），item_location（宝贝所在地），volume（30天销售量）必须是一
	 * 个到多个字段的组合，不能为空，例如：num_iid，
	 * title，nick，type，cid，price，pic_urlcommission，commission_rate，commission_num，commission_volume，
	 * shop_click_url，seller_credit_score，item_location，volume。
	 * @param nick 授权app的卖家昵称
	 * @param pid 推广位id，mm_xxx_xxx_xxx的第三段
	 * @param cid 淘客商品目录id，和keyword不能同时为空
	 * @return 淘宝客商品数组及总数
	 * @throws ApiException
	 */
	public static TwoTuples<TaobaokeItem[], Long> getTaobaokeItems(String fields, String nick, String pid, Long cid)
			throws ApiException {
		// Category search with a null params map, so the same map defaults are skipped.
		return getTaobaokeItems(fields, nick, pid, null, cid, null);
	}
	
	/**
	 * 淘宝客的物品搜索api
	 * @param fields 调用方需要显示的淘宝客商品的字段。建议将需要出现的字段全部带上，这样有利于后续新加字段的显示。可选值：url， 
	 * user_type，title，nick，pic_url，cid，price，type，commission，commission_rate，commission_num，
	 * 
	 * commission_volume，shop_click_url
	 * （二合一店铺链接），seller_credit_score（卖家信用），item_location（宝贝所在地），volume（30天销售量）必须是一
	 * 个到多个字段的组合，不能为空，例如：num_iid，
	 * title，nick，type，cid，price，pic_urlcommission，commission_rate，commission_num，commission_volume，
	 * shop_click_url，seller_credit_score，item_location，volume。
	 * @param nick 授权app的卖家昵称
	 * @param keyword 搜索关键字，商品标题（关键字必须使用UTF8编码）
	 * @return 淘宝客商品数组及总数
	 * @throws ApiException
	 */
	public static TwoTuples<TaobaokeItem[], Long> getTaobaokeItems(String fields, String nick, String keyword)
			throws ApiException {
		// pid, cid and params are passed as null, leaving only fields, nick and keyword on the
		// request.
		return getTaobaokeItems(fields, nick, null, keyword, null, null);
	}

	/**
	 * 淘宝客的物品搜索api
	 * @param fields 调用方需要显示的淘宝客商品的字段。建议将需要出现的字段全部带上，这样有利于后续新加字段的显示。可选值：url， 
	 * user_type，title，nick，pic_url，cid，price，type，commission，commission_rate，commission_num，
	 * 
	 * commission_volume，shop_click_url
	 * （二合一店铺链接），seller_credit_score（卖家信用），item_location（宝贝所在地），volume（30天销售量）必须是一
	 * 个到多个字段的组合，不能为空，例如：num_iid，
	 * title，nick，type，cid，price，pic_urlcommission，commission_rate，commission_num，commission_volume，
	 * shop_click_url，seller_credit_score，item_location，volume。
	 * @param nick 授权app的卖家昵称
	 * @param cid 淘客商品目录id，和keyword不能同时为空
	 * @return 淘宝客商品数组及总数
	 * @throws ApiException
	 */
	public static TwoTuples<TaobaokeItem[], Long> getTaobaokeItems(String fields, String nick, Long cid)
			throws ApiException {
		// pid, keyword and params are passed as null, so the search is driven by the category id
		// alone.
		return getTaobaokeItems(fields, nick, null, null, cid, null);
	}
	
}
