/*
 * Wraps the trade-rating SDK calls: adding a rating, listing ratings by type and role, and
 * searching an item's rating history. Each method puts its arguments into a map under the string
 * keys held in the constants, then passes that map with a new request to CommonRequest.doRequest,
 * which returns the typed response. Success yields the payload, and failure throws ApiException
 * with a present sub-code, otherwise the message, as its first argument. The search method uses
 * the doRequest overload that takes no session key.
 */
package com.torsavio.api.core;

import com.torsavio.api.domain.TwoTuples;
import com.taobao.api.ApiException;
import com.taobao.api.domain.TradeRate;
import com.taobao.api.request.TraderateAddRequest;
import com.taobao.api.request.TraderatesGetRequest;
import com.taobao.api.request.TraderatesSearchRequest;
import com.taobao.api.response.TraderateAddResponse;
import com.taobao.api.response.TraderatesGetResponse;
import com.taobao.api.response.TraderatesSearchResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
public class TradeRateDomainApi {

    /**
     * Keys for the map passed to CommonRequest.doRequest. Callers of getTraderates use the same
     * strings in their params map, for example startDate and endDate.
     */
    private static final String NUMIID = "numIid";                     //商品的数字ID
    private static final String SELLER_NICK = "sellerNick";            //卖家昵称
    private static final String PAGE_NO = "pageNo";                    //页码
    private static final String PAGE_SIZE = "pageSize";                //每一页大小
    private static final String TID = "tid";                           //交易号
    private static final String OID = "oid";                           //子交易号
    private static final String RESULT = "result";                     //评价结果
    private static final String ROLE = "role";                         //评价者角色
    private static final String CONTENT = "content";                   //评价内容
    private static final String ANONY = "anony";                       //匿名
    private static final String FIELDS = "fields";                     //字段列表
    private static final String RATE_TYPE = "rateType";                //评价类型
    private static final String START_DATE = "startDate";              //开始时间
    private static final String END_DATE = "endDate";                  //结束时间


    /**
     * 淘宝入口：添加评价
     */
    public static TradeRate addTraderates(Long tid, Long oid, String result, String role, String content, Boolean anony, String sessionKey) throws ApiException {

        // All six arguments are stored even when null, so the short overload produces a map whose
        // oid and anony entries are null.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(TID, tid);
        params.put(OID, oid);
        params.put(RESULT, result);
        params.put(ROLE, role);
        params.put(CONTENT, content);
        params.put(ANONY, anony);

        TraderateAddRequest request = new TraderateAddRequest();
        TraderateAddResponse response = CommonRequest.doRequest(request, params, sessionKey);

        if (response.isSuccess()) {
            return response.getTradeRate();
        } else {
            if (response.getSubCode() == null) {
                throw new ApiException(response.getMsg(), response.getSubMsg());
            } else {
                throw new ApiException(response.getSubCode(), response.getSubMsg());
            }
        }
    }

    /**
     * 淘宝入口：添加评价
     */
    public static TradeRate addTraderates(Long tid, String result, String role, String content, String sessionKey) throws ApiException {
        // Short form for rating a whole trade: oid and anony are passed as null.
        return addTraderates(tid, null, result, role, content, null, sessionKey);
    }

    /**
     * 淘宝入口： 根据指定参数获取评价记录
     *
     * @param fields     定制输出字段，以半角逗号(,)分隔（必选）
     * @param rateType   获取"得到/给出"的评价（必选）
     * @param role       评价者角色（必选）
     * @param sessionKey 用户SessionKey（必选）
     * @param params     请求参数（可选）
     */
    public static TwoTuples<TradeRate[], Long> getTraderates(String fields, String rateType, String role, Map<String, Object> params, String sessionKey) throws ApiException {
        // The required values go in first, and putAll then lets caller params override them on
        // matching keys; for example, a params entry for role replaces the role argument.
        Map<String, Object> allParams = new HashMap<String, Object>();
        allParams.put(FIELDS, fields);
        allParams.put(RATE_TYPE, rateType);
        allParams.put(ROLE, role);
        if (params != null) {
            allParams.putAll(params);
        }
        // After the merge, startDate and endDate must be strings in yyyy-MM-dd HH:mm:ss, and they
        // are replaced by parsed Date objects before the request is built. A non-string value
        // fails the cast with ClassCastException. A bad string surfaces as a RuntimeException
        // wrapping the ParseException, not as ApiException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (allParams.get(START_DATE) != null) {
            Date startDate;
            try {
                startDate = sdf.parse((String) allParams.get(START_DATE));
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }

            allParams.put(START_DATE, startDate);
        }
        if (allParams.get(END_DATE) != null) {
            Date endDate;
            try {
                endDate = sdf.parse((String) allParams.get(END_DATE));
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            allParams.put(END_DATE, endDate);
        }

        TraderatesGetRequest request = new TraderatesGetRequest();
        TraderatesGetResponse response = CommonRequest.doRequest(request, allParams, sessionKey);
        // Stays null when the response has no rate list, so a successful call can return null
        // instead of an empty tuple. The element order, array first and total second, is the
        // reverse of TradeDomainApi's list results.
        TwoTuples<TradeRate[], Long> tuples = null;
        if (response.isSuccess()) {

            if (response.getTradeRates() != null) {
                tuples = new TwoTuples<TradeRate[], Long>(response.getTradeRates().toArray(new TradeRate[0]), response.getTotalResults());
            }

            return tuples;
        } else {
            if (response.getSubCode() == null) {
                throw new ApiException(response.getMsg(), response.getSubMsg());
            } else {
                throw new ApiException(response.getSubCode(), response.getSubMsg());
            }
        }
    }

    /**
     * 淘宝入口： 根据指定参数获取评价记录
     *
     * @param fields     定制输出字段，以半角逗号(,)分隔（必选）
     * @param rateType   获取"得到/给出"的评价（必选）
     * @param role       评价者角色（必选）
     * @param sessionKey 用户SessionKey（必选）
     */
    public static TwoTuples<TradeRate[], Long> getTraderates(String fields, String rateType, String role, String sessionKey) throws ApiException {
        return getTraderates(fields, rateType, role, null, sessionKey);
    }

    /**
     * 淘宝入口：根据商品ID和卖家昵称获取评价历史记录
     *
     * @param numIid     商品的数字ID
     * @param sellerNick 卖家昵称
     * @param pageNo     页码
     * @param pageSize   每一页大小
     */
    public static TwoTuples<TradeRate[], Long> searchTraderates(Long numIid, String sellerNick, Long pageNo, Long pageSize) throws ApiException {
        // Search takes no session key. pageNo and pageSize may be null, as the two-argument
        // overload passes them.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(NUMIID, numIid);
        params.put(SELLER_NICK, sellerNick);
        params.put(PAGE_NO, pageNo);
        params.put(PAGE_SIZE, pageSize);

        TraderatesSearchRequest request = new TraderatesSearchRequest();
        // Uses the doRequest overload without a session key.
        TraderatesSearchResponse response = CommonRequest.doRequest(request, params);
        TwoTuples<TradeRate[], Long> tuples = null;
        if (response.isSuccess()) {
            if (response.getTradeRates() != null) {
                tuples = new TwoTuples<TradeRate[], Long>(response.getTradeRates().toArray(new TradeRate[0]), response.getTotalResults());
            }
            return tuples;
        } else {
            if (response.getSubCode() == null) {
                throw new ApiException(response.getMsg(), response.getSubMsg());
            } else {
                throw new ApiException(response.getSubCode(), response.getSubMsg());
            }
        }
    }

    /**
     * 淘宝入口：根据商品ID和卖家昵称获取评价历史记录
     *
     * @param numIid     商品的数字ID
     * @param sellerNick 卖家昵称
     */
    public static TwoTuples<TradeRate[], Long> searchTraderates(Long numIid, String sellerNick) throws ApiException {
        // Passes null for both paging values, so the map carries null page number and page size.
        return searchTraderates(numIid, sellerNick, null, null);
    }

}
